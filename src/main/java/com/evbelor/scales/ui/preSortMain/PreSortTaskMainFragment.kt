/*
 * Runs the pre-sort weighing screen: it binds to HPRTScaleService for label printing, takes scale
 * readings from the event bus, checks them against per-product weight limits, confirms a weight
 * into a PsgPrintInfo, prints a label and records a flow entry through the shared view model.
 * Control starts in the task observer, which resets confirmation, requests processed and related
 * counts, and requests PLU data. The PLU observer then sets the weight limits and loads the label
 * template. Weight events, manual or automatic confirmation, printing and flow insertion follow,
 * and each insertion refreshes the processed count that drives isProcLimit and the task status.
 * The flags weightIsCheck, weightIsQualified and isProcLimit, with mPsgPrintInfo, are shared by
 * the click handlers, the observers and the bus handler, and a weight must be confirmed before it
 * can be printed.
 */
package com.evbelor.scales.ui.preSortMain

import NorneZo.LabelMoudel.LabelCanvas
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.databinding.FragmentPresortTaskMainBinding
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.ext.logState
import com.evbelor.scales.ext.logStateIfChanged
import com.evbelor.scales.ext.resetLogDedup
import com.evbelor.scales.model.bean.PsgPrintInfo
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.entity.PreSortFlowRecordEntity
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.model.loacal.CustomBarcodeDao
import com.evbelor.scales.model.loacal.PreSortTaskDao
import com.evbelor.scales.service.HPRTScaleService
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.utils.WeightCtrlUtils
import com.evbelor.scales.widget.PrintMutipleLabelsPopup
import com.evbelor.scales.widget.PromptPopup
import com.evbelor.wm.model.entity.PluEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent
import razerdp.basepopup.BasePopupWindow
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Its lifecycle pairs are initView, which binds the service and registers on the bus, and
 * onDestroy, which unregisters and unbinds; startObserve wires the view model results.
 */
class PreSortTaskMainFragment :
    BaseVBFragment<FragmentPresortTaskMainBinding>(R.layout.fragment_presort_task_main) {
    /**
     * Holds the count picked in the multiple-label popup, written only by that popup's callback.
     */
    var printMultpleLabelsNum: Int = 0
    /**
     * Null until onServiceConnected runs and again after a disconnect, so every print call goes
     * through a safe call on it.
     */
    internal var binder: HPRTScaleService.HPRTScaleBinder? = null
    internal var TAG: String = "PreSortTaskMainFragment -->"
    private val gson: Gson = Gson()
    /**
     * Holds the result of bindService, so onDestroy unbinds only a connection that was actually
     * bound; Android throws IllegalArgumentException when unbinding a connection that is not
     * registered.
     */
    private var serviceBinded: Boolean = false
    /**
     * Set from the processed-count observer and checked by both the print button and
     * checkPrintOrNot before anything is printed.
     */
    private var isProcLimit: Boolean = false
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so other fragments of
     * that activity see the same instance and its LiveData.
     */
    private val mTaskMainVM: PreSortMainViewModel by sharedViewModel()

    // 自定义条码类型 数据库DAO
    private val customBarcodeDao: CustomBarcodeDao by KoinJavaComponent.inject(CustomBarcodeDao::class.java)

    internal val preSortTaskDao: PreSortTaskDao by KoinJavaComponent.inject(PreSortTaskDao::class.java)

    internal var taskData: SubTaskItemInfo? = null

    internal var mPsgTask: PsgTaskEntity? = null
    private var poTaskData: PurchaseOrderDto? = null
    private var mPsgPluData: PluEntity? = null

    private val DEFAULT_STANDARD_WEIGHT = "500"
    private val DEFAULT_STANDARD_WEIGHT_UNIT = "g"

    /**
     * Fallback PLU limits used when the PLU data has 0 or is missing; they are scaled by
     * coeffFLtoS, the g-to-display factor, so they are in grams.
     */
    private val DEFAULT_FORWARD_WEIGHT = 1000
    private val DEFAULT_NAVIGATE_WEIGHT = 100

    /**
     * Limits in standardWeightUnit used to classify each reading; these start values apply until
     * the PLU observer first runs.
     */
    private var maxWeight = 1000f
    private var minWeight = 100f

    /**
     * coeffNtoS multiplies sensor readings, which arrive in kg, and coeffFLtoS multiplies the PLU
     * limits, which are in g; the start values, 1000 and 1, are the kg-to-g and g-to-g factors for
     * the default g unit.
     */
    private var coeffNtoS = 1000.0f
    private var coeffFLtoS = 1.0f

    private var standardWeight = "0.00"
    /**
     * Chooses how readings are formatted: "g" shows whole numbers, any other unit shows three
     * decimals.
     */
    private var standardWeightUnit = "g"

    internal var unSubmitted: Int = 0

    /**
     * weightIsCheck means a weight has been confirmed for the current item and blocks a second
     * confirmation; weightIsQualified means the last stable reading fell within the limits and is
     * required for manual confirmation.
     */
    private var weightIsCheck = false
    private var weightIsQualified = false

    /**
     * Snapshot of task, product and weight taken at confirmation; tare clears it, and both
     * setLabelInfoBeforePrint and insertFlowAfterPrint require it.
     */
    private var mPsgPrintInfo: PsgPrintInfo? = null
    /**
     * Lazy so the one instance passed to bindService is also the one passed to unbindService,
     * which Android matches by identity.
     */
    private val serviceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The safe cast leaves binder null if the service returns a different binder type.
                binder = service as? HPRTScaleService.HPRTScaleBinder
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                binder = null
            }
        }
    }

    /**
     * Created on first use because it needs the activity; its dismiss listener does nothing.
     */
    private val mPrintMutipleLabelsPopup by lazy {
        PrintMutipleLabelsPopup(requireActivity()) { num ->
            printMultpleLabelsNum = num
        }.apply {
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                }
            })
        }
    }

    private val mPromptPopup by lazy {
        PromptPopup(requireContext()) {}
    }

    /**
     * Binds the scale service and subscribes to the bus, then wires the print-mode, tare, print
     * and confirm buttons.
     */
    override fun initView() {
        logOp(
            tag = TAG,
            content = "加工执行页初始化"
        )
        // Binding is asynchronous, so binder stays null until the connection callback fires; a
        // print before that fails inside the print handlers' try blocks.
        bindService()
        // Registration is what routes MessageEvent posts to onMessageEvent; onDestroy undoes it.
        BusUtils.register(this)
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 1000

        // 切换手动打印、自动打印
        mBinding.ivSwitchModel.clickWithTrigger {
            logOp(TAG, "点击切换标签打印模式 当前=" + mBinding.tvLabelPrintModel.text)
            // The print mode is kept only as this TextView text, and checkPrintOrNot compares the
            // same literal, so changing the wording here means changing it there too.
            if (mBinding.tvLabelPrintModel.text == "手动打印") {
                mBinding.tvLabelPrintModel.text = "自动打印"
            } else {
                mBinding.tvLabelPrintModel.text = "手动打印"
            }
        }

        // 去皮操作
        mBinding.tvDoTare.clickWithTrigger {
            // Tare clears the range indicators, the bubble, the confirmation and the print
            // snapshot, so the next item has to be weighed and confirmed again before it can be
            // printed.
            mBinding.tvLowWeight.isSelected = false
            mBinding.tvCorrectWeight.isSelected = false
            mBinding.tvOverWeight.isSelected = false
            isVisible(mBinding.llBubble, false)

            WeightCtrlUtils.DoTare()

            weightIsCheck = false

            mPsgPrintInfo = null
            logOp(TAG, "去皮成功")
            ToastHolder.WARN.show("去皮成功")
        }

        // 打印标签，打印完成后生成流水记录实体类
        mBinding.tvPrint1Label.clickWithTrigger {
            logOp(
                tag = TAG,
                content = "点击打印标签"
            )
            // Printing requires a confirmed weight; without one only an error is logged and a
            // toast shown.
            if (weightIsCheck) {
                try {
                    // 检查是否超过加工上限，超过上限不能继续打印
                    if (isProcLimit) {
                        logErr(
                            tag = TAG,
                            content = "超出加工上限，拒绝打印"
                        )
                        ToastHolder.WARN.show("超出加工上限，不能再进行加工")
                        return@clickWithTrigger
                    }

                    setLabelInfoBeforePrint()
                    // If the service is not connected, binder is null and the !! throws; the catch
                    // below reports that as a print failure.
                    val printed = binder?.printLabel()!!
                    // 打印成功生成流水记录
                    if (printed) {
                        insertFlowAfterPrint()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    logErr(TAG, "打印标签异常 error=${e.message}")
                    ToastHolder.WARN.show("打印标签失败:${e.message}")
                }
            } else {
                logErr(
                    tag = TAG,
                    content = "称重未确认，拒绝打印"
                )
                ToastHolder.WARN.show("称重未确认")
            }

        }

        // 稳定重量确认
        mBinding.tvConfirm.clickWithTrigger {
            // Confirmation needs three things in order: no weight confirmed yet, a qualified
            // stable reading and a loaded task; each failed check only shows a toast.
            if (!weightIsCheck) {
                if (weightIsQualified) {
                    if (mPsgTask != null) {
                        weightIsCheck = true
                        // 生成打印数据实体类
                        mPsgPrintInfo =
                            PsgPrintInfo(
                                psgTaskId = mPsgTask!!.taskId,
                                psgPlu = mPsgTask!!.psgPlu.toString(),
                                psgName = mPsgTask!!.psgName,
                                actualWeight = mBinding.tvWeight.text.toString(),
                                actualWeightUnit = standardWeightUnit
                            )
                        logState(
                            tag = TAG,
                            content = "手动称重确认成功 重量=${mBinding.tvWeight.text} 单位=$standardWeightUnit taskId=${mPsgTask!!.taskId} 生鲜码=${mPsgTask!!.psgPlu}"
                        )
                        resetLogDedup("稳定重量") // 手动确认后，后续相同稳定重量需要重新打印日志
                        ToastHolder.WARN.show("称重确认成功")
                        // 检查自动打印
                        checkPrintOrNot()

                    } else {
                        logErr(
                            tag = TAG,
                            content = "确认重量失败：加工单信息为空"
                        )
                        ToastHolder.WARN.show("缺少加工单信息")
                    }
                } else {
                    ToastHolder.WARN.show("称重重量不合格")
                }

            } else {
                ToastHolder.WARN.show("请勿重复确认一件商品的重量")
            }
        }
    }

    // 初始化数据
    override fun initData() {
        // 加载自定义条码类型数据
        setCustomBarCode()

        WeightCtrlUtils.ExitTare()
    }

    /**
     * Unregisters first so no bus event reaches a fragment being destroyed, and unbinds only when
     * binding succeeded.
     */
    override fun onDestroy() {
        BusUtils.unregister(this)
        if (serviceBinded) {
            activity?.unbindService(serviceConnection)
        }
        super.onDestroy()
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; a false return means no connection will
     * arrive and binder stays null.
     */
    fun bindService() {
        serviceBinded = requireContext().bindService(
            Intent(requireContext(), HPRTScaleService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Each observer uses the fragment lifecycle; a task update starts the count and PLU requests,
     * and a successful insert, delete or related update triggers a fresh count, so the counts and
     * limit flags follow every change.
     */
    override fun startObserve() {
        // 获取预分拣任务
        mTaskMainVM.uiStateNoticePsgTaskInfo.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣加工界面 获取与分拣任务单信息失败: ${it.errorMsg}")
                logErr(TAG, "获取预分拣任务单信息失败 errorMsg=${it.errorMsg}")
            }
            // A new task clears both weight flags so a weight confirmed under the previous task
            // cannot be printed for this one.
            if (it.psgTask != null) {
                mPsgTask = it.psgTask
                resetLogDedup("稳定重量")
                logState(TAG, "获取预分拣任务单信息 taskId=${mPsgTask?.taskId} 生鲜码=${mPsgTask?.psgPlu} 名称=${mPsgTask?.psgName} 数量=${mPsgTask?.psgNum}")
                weightIsCheck = false
                weightIsQualified = false

                mBinding.tvPurchaseOrder.text = mPsgTask!!.taskId
                mBinding.tvProcessingGoods.text = mPsgTask!!.psgName
                mBinding.tvProcGoodsSum.text = mPsgTask!!.psgNum.toString()
                // The related total shows the same task quantity as the processing total.
                mBinding.tvUploadedGoodsSum.text = mPsgTask!!.psgNum.toString()

                mBinding.tvProcessingGoodsItemBarCode.text = mPsgTask!!.psgPlu.toString()

                // 传感器重量单位固定为kg
                coeffNtoS = WeightCtrlUtils.getConversionFacto("kg", standardWeightUnit)
                coeffFLtoS = WeightCtrlUtils.getConversionFacto("g", standardWeightUnit)

                // 根据盒马单位来设置
                mBinding.tvWeightUnit.text = standardWeightUnit

                logState(
                    tag = TAG,
                    content = "商品信息解析 盒马单位=$standardWeightUnit 传感器→盒马比率=$coeffNtoS 上下限→盒马比率=$coeffFLtoS"
                )
                // 获取该预分拣任务下已存在流水记录条数
                mTaskMainVM.getPsgProcdFlowCountByTp(
                    psgTaskId = mPsgTask!!.taskId,
                    psgPlu = mPsgTask!!.psgPlu.toString()
                )
                mTaskMainVM.getPsgRelatedFlowCountByTp(
                    psgTaskId = mPsgTask!!.taskId,
                    psgPlu = mPsgTask!!.psgPlu.toString()
                )

                // If the request throws, the PLU lookup is retried with code 0 so the PLU observer
                // still runs and sets limits and a template.
                try {
                    // 根据生鲜码去获取相关商品信息
                    mTaskMainVM.updatePluDataByLfcode(mPsgTask!!.psgPlu)
                } catch (e: Exception) {
                    logErr(TAG, "商品生鲜码异常，使用默认PLU数据 taskId=${mPsgTask?.taskId} 生鲜码=${mPsgTask?.psgPlu}")
                    ToastHolder.WARN.show("商品生鲜码异常：预分拣商品信息=${gson.toJson(mPsgTask)},请修改生鲜码")
                    mTaskMainVM.updatePluDataByLfcode(0)
                }
            }
        }

        // 根据生鲜码获取商品mPsgTask psg数据
        mTaskMainVM.uiStateUpdatePsgPluDataByLfcode.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣加工界面获取指定商品plu数据失败: 预分拣商品信息=${gson.toJson(mPsgTask)} error=${it.errorMsg}")
                logErr(TAG, "获取指定商品PLU数据失败 taskId=${mPsgTask?.taskId} 生鲜码=${mPsgTask?.psgPlu} errorMsg=${it.errorMsg}")
            }
            // 判空更新PLU数据
            if (it.psgPluInfo != null) {
                mPsgPluData = it.psgPluInfo
                logState(TAG, "获取商品PLU数据成功 lfCode=${it.psgPluInfo!!.lfCode} 名称=${it.psgPluInfo!!.name1} 标签=${it.psgPluInfo!!.label1} 上限=${it.psgPluInfo!!.maxWeight} 下限=${it.psgPluInfo!!.minWeight}")
                // The defaults are written into the PLU entity itself, so later users of
                // mPsgPluData, such as the label data sent before printing, see the corrected
                // values.
                if (mPsgPluData!!.maxWeight == 0) {
                    mPsgPluData!!.maxWeight = DEFAULT_FORWARD_WEIGHT
                    logState(TAG, "PLU 最大重量为 0，修正为 $DEFAULT_FORWARD_WEIGHT")
                }
                if (mPsgPluData!!.minWeight == 0) {
                    mPsgPluData!!.minWeight = DEFAULT_NAVIGATE_WEIGHT
                    logState(TAG, "PLU 最小重量为 0，修正为 $DEFAULT_NAVIGATE_WEIGHT")
                }
                if (mPsgPluData!!.label1 == 0) {
                    mPsgPluData!!.label1 = 0
                    logState(TAG, "PLU 标签编号为 0，修正为 0")
                }
            } else {
                // 调用默认PLU数据
                mPsgPluData = getGoodsPluDataWithDefaults()
                logErr(TAG, "PLU 补充资料为空，使用默认PLU数据 taskId=${mPsgTask?.taskId} 生鲜码=${mPsgTask?.psgPlu}")
            }
            // Computed after both branches so the limits come from whichever entity was chosen.
            maxWeight = mPsgPluData!!.maxWeight * coeffFLtoS
            minWeight = mPsgPluData!!.minWeight * coeffFLtoS
            mBinding.tvMinWeight.text = "${minWeight}($standardWeightUnit)"
            mBinding.tvMaxWeight.text = "${maxWeight}($standardWeightUnit)"
            logState(TAG, "当前商品 名称=${mPsgTask?.psgName} 生鲜码=${mPsgTask?.psgPlu} 上限=$maxWeight 下限=$minWeight 单位=$standardWeightUnit")


            // The label template file is named after label1, e.g. label1 3 loads "3.lbl" from the
            // resource directory; if that file is missing, "0.lbl" is loaded.
            val labelNameStr = "${mPsgPluData?.label1}" + ".lbl"
            var filePath: String
            if (File(DirHolder.resourceDir, labelNameStr).exists()) {
                filePath = File(DirHolder.resourceDir, "${mPsgPluData!!.label1}" + ".lbl").absolutePath
                LabelCanvas.opoMoudelLoadFromFile(filePath)
                logState(TAG, "标签模板存在 名称=${mPsgTask?.psgName} 生鲜码=${mPsgTask?.psgPlu} 模板=${mPsgPluData!!.label1}.lbl")
            } else {
                filePath = File(DirHolder.resourceDir, "0.lbl").absolutePath
                LabelCanvas.opoMoudelLoadFromFile(filePath)
                logState(TAG, "标签模板不存在，使用默认标签0.lbl 名称=${mPsgTask?.psgName} 生鲜码=${mPsgTask?.psgPlu} 期望模板=${mPsgPluData!!.label1}.lbl")
            }
        }

        // A successful flow insert only refreshes the processed count, which in turn updates the
        // display, isProcLimit and the task status.
        mTaskMainVM.uiStateInsertPsgFLow.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣加工界面 流水插入失败: 预分拣商品信息=${gson.toJson(mPsgTask)}， error=${it.errorMsg}")
                logErr(TAG, "流水插入失败 taskId=${mPsgTask?.taskId} 生鲜码=${mPsgTask?.psgPlu} errorMsg=${it.errorMsg}")
            }
            if (it.success) {
                // 插入流水成功后，刷新商品已加工数量
                mTaskMainVM.getPsgProcdFlowCountByTp(
                    psgTaskId = mPsgTask!!.taskId,
                    psgPlu = mPsgTask!!.psgPlu.toString()
                )
            }
        }

        // 获取已加工 存在的商品流水记录数 且维护打印标签机状态
        mTaskMainVM.uiStateGetPsgProcedFrCount.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣加工界面 获取当前商品已加工数量失败 : 预分拣商品信息=${gson.toJson(mPsgTask)} error=${it.errorMsg}")
                logErr(TAG, "获取当前商品已加工数量失败 errorMsg=${it.errorMsg}")
            }
            if (it.count != null) {
                mBinding.tvProcGoodsCount.text = it.count.toString()
                // 已加工数量达到待加工数量时，不再允许打印
                isProcLimit = it.count!! >= mPsgTask!!.psgNum
                // The task moves to status 1 (分拣中) once at least one item has been processed, on
                // the IO dispatcher so the DAO call stays off the main thread.
                if (it.count!! > 0) {
                    // The status write is launched again on every refresh with a count above zero,
                    // not only on the first.
                    lifecycleScope.launch(Dispatchers.IO) {
                        // 保存预分拣任务状态
                        setTaskStatusOne()
                    }
                }
                logState(TAG, "当前商品已加工数量 count=${it.count} 是否达加工上限=$isProcLimit")
            }
        }

        // The try block turns any exception here, including from mPsgTask!! when no task is
        // loaded, into a toast and a log entry.
        mTaskMainVM.uiStateGetPsgRelatedFrCount.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣加工界面 获取当前商品已关联数量失败: 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${it.errorMsg}")
                logErr(TAG, "获取当前商品已关联数量失败 errorMsg=${it.errorMsg}")
            }
            if (it.count != null) {
                try {
                    mBinding.tvUploadedGoodsCount.text = it.count.toString()
                    // The task moves to status 2 (已完成) once the related count reaches the task
                    // quantity.
                    if (it.count!! >= mPsgTask!!.psgNum) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            // 保存预分拣任务状态
                            setTaskStatusTwo()
                        }
                    }
                    logState(TAG, "当前商品已关联数量 count=${it.count}")
                } catch (e: Exception) {
                    ToastHolder.WARN.show("预分拣加工界面 获取当前商品已关联数量失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${e.message}")
                    logErr(TAG, "获取当前商品已关联数量异常 error=${e.message}")
                }
            }
        }

        // A successful delete only re-reads the processed count, which can lower it below psgNum
        // and clear isProcLimit.
        mTaskMainVM.uiStateSetFRDeleted.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣加工界面 删除流水记录失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${it.errorMsg}")
                logErr(TAG, "删除流水记录失败 errorMsg=${it.errorMsg}")
            }
            if (it.success) {
                try {
                    mTaskMainVM.getPsgProcdFlowCountByTp(
                        psgTaskId = mPsgTask!!.taskId,
                        psgPlu = mPsgTask!!.psgPlu.toString()
                    )
                } catch (e: Exception) {
                    ToastHolder.WARN.show("预分拣加工界面 删除流水失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${e.message}")
                    logErr(TAG, "删除流水失败 error=${e.message}")
                }
            }
        }

        // A successful related update only re-reads the related count, whose observer may then
        // mark the task finished.
        mTaskMainVM.uiStateSetPsgFlowRelated.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣加工界面 设置流水已关联状态失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${it.errorMsg}")
                logErr(TAG, "设置流水已关联状态失败 errorMsg=${it.errorMsg}")
            }
            if (it.success) {
                try {
                    mTaskMainVM.getPsgRelatedFlowCountByTp(
                        psgTaskId = mPsgTask!!.taskId,
                        psgPlu = mPsgTask!!.psgPlu.toString()
                    )
                } catch (e: Exception) {
                    ToastHolder.WARN.show("预分拣加工界面 设置流水已关联状态失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${e.message}")
                    logErr(TAG, "设置流水已关联状态失败 error=${e.message}")
                }
            }
        }
    }

    // 打印标签前把生成的PsgPrintInfo和PLU数据设置到标签中
    private fun setLabelInfoBeforePrint() {
        if (mPsgPrintInfo != null) {
            binder?.preSortSetLabelInfo(
                mPsgPrintInfo!!,
                mPsgPluData!!
            )
        } else {
            logErr(TAG, "未确认重量，无法生成打印数据 mPsgPrintInfo=$mPsgPrintInfo")
            ToastHolder.WARN.show("未确认重量: mPsgPrintInfo = $mPsgPrintInfo")
        }
    }

    // 打印完生成一条流水
    private fun insertFlowAfterPrint() {
        if (mPsgPrintInfo != null) {
            val preSortFlowRecordEntity = PreSortFlowRecordEntity(
                uniqueKey = UUID.randomUUID().toString(), // 唯一键
                itemLabelBarCode = LabelCanvas.opoMoudelGetBarcode(
                    mPsgPluData!!.barcodeType1
                ), // 默认条码
                psgTaskId = mPsgPrintInfo!!.psgTaskId, // 加工单信息
                psgPlu = mPsgPrintInfo!!.psgPlu, // 生鲜码
                psgName = mPsgPrintInfo!!.psgName, // 商品名
                actualWeight = mPsgPrintInfo!!.actualWeight, // 商品重量
                operatorTime = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), // 操作时间
                supplierName = App.supplierInfo.supplierName, // 供应商名称
                supplierCode = App.supplierInfo.supplierCode, // 供应商代码
                warehouseCode = App.supplierInfo.warehouseCode, // 仓库代码
                deviceUttCode = Build.SERIAL, // 称重机编号
            )
            // The insert result comes back through uiStateInsertPsgFLow, whose observer refreshes
            // the counts.
            mTaskMainVM.insertPsgFlow(preSortFlowRecordEntity)
            logState(
                tag = TAG,
                content = "生成流水记录 唯一键=${preSortFlowRecordEntity.uniqueKey} taskId=${preSortFlowRecordEntity.psgTaskId} 生鲜码=${preSortFlowRecordEntity.psgPlu} 重量=${preSortFlowRecordEntity.actualWeight} 时间=${preSortFlowRecordEntity.operatorTime}"
            )
        } else {
            logErr(TAG, "未确认重量，无法生成打印数据 mPsgPrintInfo=$mPsgPrintInfo")
            ToastHolder.WARN.show("未确认重量: mPsgPrintInfo = $mPsgPrintInfo")
        }
    }

    // 自动打印模式下直接打印标签
    private fun checkPrintOrNot() {
        if (mBinding.tvLabelPrintModel.text != "手动打印") {
            try {
                // 检查是否超过加工上限，超过上限不能继续打印
                if (isProcLimit) {
                    logErr(
                        tag = TAG,
                        content = "超出加工上限，拒绝自动打印"
                    )
                    ToastHolder.WARN.show("超出加工上限，不能再进行加工")
                    return
                }

                setLabelInfoBeforePrint()
                val printed = binder?.printLabel()!!
                if (printed) {
                    insertFlowAfterPrint()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logErr(TAG, "自动打印标签异常 error=${e.message}")
                ToastHolder.WARN.show("打印标签失败:${e.message}")
            }
        }
    }

    /**
     * MAIN thread mode has EventBus deliver on the main thread, so the handler can update views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // 稳定重量后显示数据，并根据限制重量显示框颜色
            "KEY_MAIN_WEIGHT_STABLE" -> {
                // A null string ends handling; otherwise kg is scaled, e.g. "0.532" times 1000
                // gives 532.0, shown as "532" in g.
                val valueWeight = (event.string ?: return).toFloat() * coeffNtoS
                val stabilityKey = "稳定重量"
                val stabilityDesc = "收到稳定重量 净重=$valueWeight 单位=$standardWeightUnit 上限=$maxWeight 下限=$minWeight"
                logStateIfChanged(stabilityKey, TAG, stabilityDesc, valueWeight)
                if (standardWeightUnit == "g") {
                    mBinding.tvWeight.text = String.format("%.0f", valueWeight)
                    mBinding.tvBubbleWeight.text = String.format("%.0f", valueWeight)
                } else {
                    mBinding.tvWeight.text = String.format("%.3f", valueWeight)
                    mBinding.tvBubbleWeight.text = String.format("%.3f", valueWeight)
                }
                // Both bounds count as in range: with limits 100 and 1000, 100 and 1000 qualify,
                // while 99.9 is low and 1000.5 is over.
                if (valueWeight == 0f) {
                    weightIsQualified = false
                    mBinding.tvLowWeight.isSelected = false
                    mBinding.tvCorrectWeight.isSelected = false
                    mBinding.tvOverWeight.isSelected = false
                    isVisible(mBinding.llBubble, false)
                } else if (valueWeight < minWeight) {
                    weightIsQualified = false
                    mBinding.tvLowWeight.isSelected = true
                    mBinding.tvCorrectWeight.isSelected = false
                    mBinding.tvOverWeight.isSelected = false
                    isVisible(mBinding.llBubble, false)
                } else if (valueWeight > maxWeight) {
                    weightIsQualified = false
                    mBinding.tvLowWeight.isSelected = false
                    mBinding.tvCorrectWeight.isSelected = false
                    mBinding.tvOverWeight.isSelected = true
                    isVisible(mBinding.llBubble, false)
                } else {
                    // 重量在限制范围内
                    weightIsQualified = true
                    mBinding.tvLowWeight.isSelected = false
                    mBinding.tvCorrectWeight.isSelected = true
                    mBinding.tvOverWeight.isSelected = false
                    isVisible(mBinding.llBubble, true)

                    // 检查自动打印
                    if (mBinding.cbAuto.isChecked && !weightIsCheck) { // 自动打印情况下，判断称重确认状态
                        // Set before the task check so this branch runs once per item; the else
                        // branch restores it when nothing was confirmed.
                        weightIsCheck = true
                        if (mPsgTask != null) {
                            weightIsCheck = true
                            // 生成打印数据实体类
                            mPsgPrintInfo = PsgPrintInfo(
                                psgTaskId = mPsgTask!!.taskId,
                                psgPlu = mPsgTask!!.psgPlu.toString(),
                                psgName = mPsgTask!!.psgName,
                                actualWeight = mBinding.tvWeight.text.toString(),
                                actualWeightUnit = standardWeightUnit
                            )
                            logState(
                                tag = TAG,
                                content = "自动称重确认成功 重量=${mBinding.tvWeight.text} 单位=$standardWeightUnit taskId=${mPsgTask!!.taskId} 生鲜码=${mPsgTask!!.psgPlu}"
                            )
                            resetLogDedup("稳定重量") // 自动确认后，后续相同稳定重量需要重新打印日志
                            ToastHolder.WARN.show("称重确认成功")
                            // 检查自动打印
                            checkPrintOrNot()
                        } else {
                            logErr(TAG, "确认重量失败：加工单信息为空")
                            ToastHolder.WARN.show("缺少加工单信息")
                            // Nothing was confirmed, so a later confirmation is not a repeat.
                            weightIsCheck = false
                        }
                    }
                }
            }
            // 刷新瞬时重量
            "KEY_MAIN_WEIGHT_INSTANTANEOUS" -> {
                // Safe call skips a null string; readings are scaled and formatted the same way as
                // stable ones.
                val valueWeight = event.string?.toFloat()

                if (valueWeight != null) {
                    val actualVal = valueWeight * coeffNtoS

                    if (standardWeightUnit == "g") {
                        mBinding.tvWeight.text = String.format("%.0f", actualVal)
                        mBinding.tvBubbleWeight.text = String.format("%.0f", actualVal)
                    } else {
                        mBinding.tvWeight.text = String.format("%.3f", actualVal)
                        mBinding.tvBubbleWeight.text = String.format("%.3f", actualVal)
                    }

                    // Instantaneous readings only ever clear weightIsQualified, so only a stable
                    // reading can enable confirmation; the zero branch leaves the bubble as it is
                    // and posts nothing.
                    if (actualVal == 0f) {
                        weightIsQualified = false
                        mBinding.tvLowWeight.isSelected = false
                        mBinding.tvCorrectWeight.isSelected = false
                        mBinding.tvOverWeight.isSelected = false
                    } else if (actualVal < minWeight) {
                        weightIsQualified = false
                        mBinding.tvLowWeight.isSelected = true
                        mBinding.tvCorrectWeight.isSelected = false
                        mBinding.tvOverWeight.isSelected = false
                        isVisible(mBinding.llBubble, false)

                        // Posts KEY_MAIN_WEIGHT_NOT_CHECK for other subscribers; this handler has
                        // no case for that type.
                        BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                    } else if (actualVal > maxWeight) {
                        weightIsQualified = false
                        mBinding.tvLowWeight.isSelected = false
                        mBinding.tvCorrectWeight.isSelected = false
                        mBinding.tvOverWeight.isSelected = true
                        isVisible(mBinding.llBubble, false)

                        BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                    } else { // 重量在限制范围内
                        weightIsQualified = false
                        mBinding.tvLowWeight.isSelected = false
                        mBinding.tvCorrectWeight.isSelected = true
                        mBinding.tvOverWeight.isSelected = false
                        isVisible(mBinding.llBubble, true)

                        BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                    }

                }
            }
            "KEY_PRINTER_PRINT_STATUS_ERROR" -> {
                ToastHolder.WARN.show("打印机状态异常:${event.string}")
            }

            "KEY_MAIN_WEIGHT_CHANGE_GOODS" -> {
                val status = event.string
                // Clears the confirmation so a new product has to be confirmed again before
                // printing.
                if (weightIsCheck) {
                    weightIsCheck = false
                }
            }
            "UDP_IMPORT_DATA" -> { // 重新拉取商品生鲜码，并维护界面上相关数据
                // Reloads PLU data only when a task with a non-zero code is loaded; the PLU
                // observer then resets the limits and reloads the label template.
                if (event.boolean) {
                    // 根据生鲜码去获取相关商品信息,商品生鲜码不符合不去获取
                    if (mPsgTask != null && mPsgTask!!.psgPlu != 0) {
                        mTaskMainVM.updatePluDataByLfcode(mPsgTask!!.psgPlu)
                    }
                    ToastHolder.WARN.show("上位机下发数据已更新")
                }
            }
        }
    }

    // 默认PLU数据，上下限使用默认重量
    private fun getGoodsPluDataWithDefaults(): PluEntity {
        return PluEntity(
            0, "", 0, "", "", "", 0, 0, 100, 0, 0f, 0, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, "",
            "", 0, 0f, 0f, "", 0, 0, DEFAULT_NAVIGATE_WEIGHT, DEFAULT_FORWARD_WEIGHT, 0, 0f, ""
        )
    }

    /**
     * On the IO dispatcher, registers each stored custom barcode type with the label canvas; a
     * null list does nothing, and a failing item is logged while the loop goes on to the next one.
     */
    fun setCustomBarCode() {
        lifecycleScope.launch(Dispatchers.IO) {
            val customBarcodeTypeList = customBarcodeDao.getCustomBarcodeList()
            if (customBarcodeTypeList != null) {
                for (item in customBarcodeTypeList) {
                    try {
                        val result = LabelCanvas.opoMoudelSetBarcodeType(
                            item.id,
                            item.type1,
                            item.value1,
                            item.type2,
                            item.value2,
                            item.type3,
                            item.value3,
                            item.type4,
                            item.value4,
                            item.type5,
                            item.value5,
                            item.type6,
                            item.value6,
                            item.type7,
                            item.value7,
                            item.type8,
                            item.value8
                        )
                        logState(TAG, "设置自定义条码类型 id=${item.id} 结果=${result}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        logErr(TAG, "加载自定义条码失败 error=${e.message}")
                    }
                }
            }
        }
    }

}
