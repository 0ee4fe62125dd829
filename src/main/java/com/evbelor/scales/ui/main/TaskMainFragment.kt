/*
 * Runs one weighing-and-labelling station: it shows the live scale weight for the goods picked in
 * the shared MainViewModel, checks that weight against per-goods limits, and prints labels through
 * the binder of the bound HPRTScaleService. The purchase order, the goods and the PLU record
 * arrive through view-model observers. Each goods selection starts a PLU lookup, and the reply
 * sets minWeight, maxWeight and the label template loaded into LabelCanvas. Scale readings, data
 * imports and print-mode toggles arrive as MessageEvent posts on BusUtils. A weight must be
 * qualified by a stable in-range reading and then confirmed, by the button or automatically, which
 * builds curtPoGoodsPrintInfo; each successful print then stores a FlowRecordEntity through the
 * view model.
 */
package com.evbelor.scales.ui.main

import NorneZo.LabelMoudel.LabelCanvas
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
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
import com.evbelor.scales.databinding.FragmentTaskMainBinding
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.bean.PoGoodsPrintInfo
import com.evbelor.scales.model.bean.PurchaseOrderDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDetailDtoAttrJsonData
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.loacal.CustomBarcodeDao
import com.evbelor.scales.service.HPRTScaleService
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.utils.WeightCtrlUtils
import com.evbelor.scales.widget.PrintMutipleLabelsPopup
import com.evbelor.scales.widget.PromptPopup
import com.evbelor.wm.model.entity.PluEntity
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent
import razerdp.basepopup.BasePopupWindow

/**
 * The overridden hooks divide the setup: initView binds the service and registers on the bus,
 * initData loads custom bar codes, and startObserve wires the view-model observers. onDestroy
 * undoes both the bus registration and the service binding.
 */
class TaskMainFragment : BaseVBFragment<FragmentTaskMainBinding>(R.layout.fragment_task_main) {

    /**
     * Set only in onServiceConnected and cleared in onServiceDisconnected, so it stays null until
     * the asynchronous bind completes.
     */
    var binder: HPRTScaleService.HPRTScaleBinder? = null
    private var TAG = "TaskMainFragment -->"
    private val gson = Gson()
    /**
     * The last purchase order delivered by uiStateSelectPoInfo; both manual confirm and
     * auto-confirm stop with a toast while it is null.
     */
    private var poTaskData: PurchaseOrderDto? = null
    /**
     * Replaced on each goods selection; its itemBarCode picks the PLU record and its fields fill
     * the print snapshot.
     */
    private var goodsTaskData: PurchaseOrderDetailDto? = null
    /**
     * Once the PLU observer has run, this is never null: it holds either the fetched entity, with
     * any zero limits replaced, or the fallback entity.
     */
    private var goodsPluData: PluEntity? = null
    /**
     * A snapshot taken at confirmation, including the weight text at that moment. Printing reads
     * it, and it keeps that value until the next confirmation.
     */
    private var curtPoGoodsPrintInfo: PoGoodsPrintInfo? = null
    /**
     * Parsed from goodsTaskData.attributeJsonStr; only its pickShelfLife is passed on, into the
     * print snapshot.
     */
    private var goodsAttrJsonData: PurchaseOrderDetailDtoAttrJsonData? = null
    private val mTaskMainVM: MainViewModel by sharedViewModel()

    /**
     * True once the current item's weight is confirmed. It blocks a second confirmation and gates
     * the manual print button. It is cleared by a new goods selection, by
     * KEY_MAIN_WEIGHT_CHANGE_GOODS, or by a failed auto-confirm.
     */
    private var weightIsCheck = false
    /**
     * Only a stable reading inside the limits sets this true. Every instantaneous reading, and
     * every zero or out-of-range reading, sets it false, so confirmation works only while the
     * latest reading was stable and in range.
     */
    private var weightIsQualified = false
    var printMultpleLabelsNum = 0
    var unSubmitted = 0
    var taskData: SubTaskItemInfo? = null
    private val customBarcodeDao: CustomBarcodeDao by KoinJavaComponent.inject<CustomBarcodeDao>(CustomBarcodeDao::class.java)
    /**
     * Created lazily and only once, so that bindService and the unbindService in onDestroy get the
     * same connection object, which Android needs in order to release the binding.
     */
    private val serviceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The safe cast leaves binder null if the service hands back an IBinder of another
                // type.
                binder = service as? HPRTScaleService.HPRTScaleBinder
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                binder = null
            }
        }
    }


    private val DEFAULT_STANDARD_WEIGHT = "500"
    private val DEFAULT_STANDARD_WEIGHT_UNIT = "g"
    /**
     * These defaults replace PLU limits that are zero: 1000 for the maximum and 100 for the
     * minimum.
     */
    private val DEFAULT_FORWARD_WEIGHT = 1000
    private val DEFAULT_NAVIGATE_WEIGHT = 100
    /**
     * The limits are in standardWeightUnit and are overwritten each time PLU data arrives.
     */
    private var maxWeight = 1000f
    private var minWeight = 100f

    /**
     * coeffNtoS scales raw scale strings into standardWeightUnit, and coeffFLtoS scales PLU
     * limits. Both are recomputed on each goods selection. With the starting value 1000, a reading
     * of "0.523" becomes 523.
     */
    private var coeffNtoS = 1000f
    private var coeffFLtoS = 1f
    private var standardWeight = "0.00"
    /**
     * Not reassigned in this class. While it is "g", weights are shown as whole numbers; any other
     * unit gets three decimals.
     */
    private var standardWeightUnit = "g"

    /**
     * Holds the result of bindService. onDestroy unbinds only when it is true, because unbinding a
     * connection that never bound throws IllegalArgumentException.
     */
    private var serviceBinded = false

    private val mPrintMutipleLabelsPopup by lazy {
        // The popup's callback stores the chosen label count, and dismissing the popup sets it
        // back to 0, so a count never outlives the popup.
        PrintMutipleLabelsPopup(requireActivity()) { num: Int -> printMultpleLabelsNum = num }
            .apply {
                setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        this@TaskMainFragment.printMultpleLabelsNum = 0
                    }
                })
            }
    }

    private val mPromptPopup by lazy {
        PromptPopup(requireContext()) { }
    }

    override fun initView() {
        // The bind starts here, but binder only arrives later in onServiceConnected, so a print
        // attempted before then finds it null.
        bindService()
        // Registration is what lets onMessageEvent receive scale readings and the other events;
        // onDestroy unregisters.
        BusUtils.register(this)

        val fadeBlink = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 1000
        }


        mBinding.run {
            // The switch does not change the mode itself. It posts KEY_NAVIGATE_SETTINGS_PAGE, and
            // onMessageEvent flips tvLabelPrintModel when that event comes back through the bus.
            ivSwitchModel.clickWithTrigger {
                tvLabelPrintModel.run {
                    BusUtils.post(MessageEvent("KEY_NAVIGATE_SETTINGS_PAGE"))
                }
            }
            tvDoTare.clickWithTrigger {
                WeightCtrlUtils.DoTare()
            }

            // Manual print works only after a confirmation and prints from curtPoGoodsPrintInfo.
            // Two presses after one confirmation give two labels and two flow records with the
            // same weight but different unique keys.
            tvPrint1Label.clickWithTrigger {
                if (weightIsCheck) {
                    try {
                        setLabelInfoBeforePrint()
                        // The Boolean from printLabel decides whether a flow record is written. If
                        // the service is not connected, binder is null, the !! throws
                        // NullPointerException, and the catch shows the failure toast.
                        if (binder?.printLabel()!!) {
                            insertFlowAfterPrint()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastHolder.WARN.show("打印标签失败:${e.message}")
                    }
                } else {
                    ToastHolder.WARN.show("称重未确认")
                }
            }
            tvConfirm.clickWithTrigger {
                /**
                 *
                 * 1.已经点击确认过
                 * 2.重量不合格
                 * 3.不存在打印订单信息poTaskData
                 * 4.不存在商品信息goodsTaskData
                 * 5.通过所有验证，存在打印订单信息 + 存在商品信息
                 */
                if (weightIsCheck) {
                    ToastHolder.WARN.show("请勿重复确认一件商品的重量")
                    return@clickWithTrigger
                }
                if (weightIsQualified.not()) {
                    ToastHolder.WARN.show("称重重量不合格")
                    return@clickWithTrigger
                }
                if (poTaskData == null) {
                    LogToFile("$TAG 确认重量失败:poTaskData = null)")
                    ToastHolder.WARN.show("缺少采购单信息")
                    return@clickWithTrigger
                }
                if (goodsTaskData == null) {
                    LogToFile("$TAG 确认重量失败:goodsTaskData = null)")
                    ToastHolder.WARN.show("缺少商品信息，请选择商品")
                    return@clickWithTrigger
                }

                // The flag is set before the snapshot and the print. Further taps, and later
                // stable readings in auto mode, are then refused until the goods change or
                // KEY_MAIN_WEIGHT_CHANGE_GOODS arrives.
                weightIsCheck = true
                // The recorded weight is the current text of tvWeight in its display format, such
                // as "523" in grams, not the raw sensor value.
                curtPoGoodsPrintInfo = PoGoodsPrintInfo(
                    poTaskData!!.poCode,
                    goodsTaskData!!.itemCode,
                    goodsTaskData!!.itemBarCode,
                    goodsTaskData!!.itemName,
                    tvWeight.text.toString(),
                    standardWeightUnit,
                    goodsAttrJsonData?.pickShelfLife,
                )
                ToastHolder.WARN.show("称重确认成功")

                // In automatic mode this prints at once; in manual mode the confirmation only
                // enables tvPrint1Label.
                checkPrintOrNot()
            }
        }
    }

    override fun initData() {

        // The work runs on Dispatchers.IO, so custom bar code types may still be loading when
        // initData returns.
        setCustomBarCode()

        WeightCtrlUtils.ExitTare()
    }


    override fun onDestroy() {
        BusUtils.unregister(this)
        if (serviceBinded) {
            activity?.unbindService(serviceConnection)
        }
        super.onDestroy()
    }

    /**
     * 绑定服务
     */
    fun bindService() {
        // BIND_AUTO_CREATE starts the service if it is not running. A true result only means the
        // bind request was accepted, not that binder is already set.
        serviceBinded = requireContext().bindService(
            Intent(requireContext(), HPRTScaleService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun startObserve() {
        // An error message and goods data are handled separately, so a state carrying both shows
        // the toast and still applies the goods.
        mTaskMainVM.uiStateSelectGoodsInfo.observe(this) {
            //获取加工界面选中菜单信息异常
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("加工界面获取指定商品信息失败: ${it.errorMsg}")
                LogToFile("$TAG 加工界面获取指定商品信息失败: ${it.errorMsg}")
            }
            if (it.goodsInfo != null)
                mBinding.run {
                    // A new selection clears confirmation and qualification, so the new item needs
                    // a fresh stable in-range reading before it can be confirmed.
                    goodsTaskData = it.goodsInfo
                    weightIsCheck = false
                    weightIsQualified = false

                    LogToFile("$TAG 加工界面获取商品信息 : " + gson.toJson(it.goodsInfo))
                    if (goodsTaskData!!.attributeJsonStr != null) {
                        goodsAttrJsonData = gson.fromJson(
                            goodsTaskData!!.attributeJsonStr,
                            PurchaseOrderDetailDtoAttrJsonData::class.java
                        )
                    } else {
                        // Goods without attributes carry none over from the goods before.
                        goodsAttrJsonData = null
                    }
                    LogToFile("$TAG 当前商品下架日期为 ${goodsAttrJsonData?.pickShelfLife}")

                    // Both sums show the order's num. The processed and uploaded counts beside
                    // them come from the two count observers below.
                    tvProcessingGoods.text = goodsTaskData!!.itemName + ""
                    tvProcGoodsSum.text = goodsTaskData!!.num.toString() + ""
                    tvUploadedGoodsSum.text = goodsTaskData!!.num.toString() + ""
                    tvProcessingGoodsItemCode.text = goodsTaskData!!.itemCode
                    tvProcessingGoodsItemBarCode.text = goodsTaskData!!.itemBarCode
                    // The factors are set before the PLU request below, because that request's
                    // reply multiplies the limits by coeffFLtoS.
                    coeffNtoS = WeightCtrlUtils.getConversionFacto("kg", standardWeightUnit)
                    coeffFLtoS = WeightCtrlUtils.getConversionFacto("g", standardWeightUnit)
                    tvWeightUnit.text = standardWeightUnit
                    LogToFile("$TAG 加工界面选中商品信息最终解析数据: 鲜仓商品编号=${goodsTaskData?.itemCode} 生鲜码=${goodsTaskData?.itemBarCode}，鲜仓的单位$standardWeightUnit,传感器重量到鲜仓重量的比率$coeffNtoS,上下限重量到鲜仓重量的比率$coeffFLtoS")

                    try {
                        // toInt throws NumberFormatException for a bar code with non-digits or one
                        // beyond the Int range, such as "12AB" or "99999999999". The catch then
                        // asks for PLU 0, so limits and a label still get set.
                        mTaskMainVM.getGoodsPluData(it.goodsInfo!!.itemBarCode.toInt())
                    } catch (e: Exception) {
                        LogToFile("$TAG 加工界面选中商品生鲜码异常：生鲜码=${it.goodsInfo!!.itemBarCode},使用默认plu数据")
                        ToastHolder.WARN.show(
                            "商品生鲜码异常：生鲜码=${it.goodsInfo!!.itemBarCode}," +
                                    "生鲜码不能超过7位，请修改生鲜码"
                        )
                        mTaskMainVM.getGoodsPluData(0)
                    }
                }
        }
        // This only stores the order and shows its code. It does not touch weight confirmation, so
        // an already confirmed item stays confirmed.
        mTaskMainVM.uiStateSelectPoInfo.observe(this) {
            //获取加工界面选中采购单信息异常
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("加工界面获取采购单信息失败: ${it.errorMsg}")
                LogToFile("$TAG 加工界面获取采购单信息失败: ${it.errorMsg}")
            }
            if (it.poInfo != null)
                mBinding.run {
                    poTaskData = it.poInfo
                    LogToFile("$TAG 加工界面获取采购单信息 : " + gson.toJson(it.poInfo))
                    tvPurchaseOrder.text = poTaskData!!.poCode + ""
                }
        }
        mTaskMainVM.uiStateGetGoodsPluData.observe(this) {
            if (it.errorMsg != null) {
                // An error toast does not stop the steps below. Without goodsPluInfo, the fallback
                // entity still sets limits and a label.
                ToastHolder.WARN.show("加工界面获取指定商品plu数据失败:  鲜仓商品编号=${goodsTaskData?.itemBarCode} error=${it.errorMsg}")
                LogToFile("$TAG 加工界面获取指定商品plu数据失败:  鲜仓商品编号=${goodsTaskData?.itemBarCode}  error=${it.errorMsg}")
            }

            if (it.goodsPluInfo != null) {
                goodsPluData = it.goodsPluInfo
                LogToFile("$TAG 加工界面获取商品plu数据成功: 鲜仓商品编号=${goodsTaskData?.itemBarCode} plu=${it.goodsPluInfo}")

                // A zero limit is treated as unset and replaced inside the entity itself, so later
                // readers such as setLabelInfoBeforePrint see the substituted value.
                if (goodsPluData!!.maxWeight == 0) {
                    goodsPluData!!.maxWeight = DEFAULT_FORWARD_WEIGHT
                    LogToFile("$TAG  鲜仓商品编号=${goodsTaskData?.itemBarCode} ：plu最大重量为0，修改为200")
                }

                if (goodsPluData!!.minWeight == 0) {
                    goodsPluData!!.minWeight = DEFAULT_NAVIGATE_WEIGHT
                    LogToFile("$TAG  鲜仓商品编号=${goodsTaskData?.itemBarCode} ：plu最小重量为0，修改为200")
                }

                if (goodsPluData!!.label1 == 0) {
                    goodsPluData!!.label1 = 0
                    LogToFile("$TAG  鲜仓商品编号=${goodsTaskData?.itemBarCode} ：标签为0，修改为0")
                }
            } else {
                // A null PLU, whether none was found or the lookup failed, uses the fallback
                // entity, so the code below always has goodsPluData to read.
                goodsPluData = getGoodsPluDataWithDefaults() //使用默认值
                LogToFile("$TAG 加工界面获取plu数据失败： 鲜仓商品编号=${goodsTaskData?.itemBarCode}，添加默认值:" + goodsPluData)
            }

            // Example: a PLU min of 0 and max of 0 become 100 and 1000; with coeffFLtoS 1 they
            // show as "100.0(g)" and "1000.0(g)". Since the checks use strict < and >, stable
            // readings from 100 to 1000 inclusive pass.
            maxWeight = goodsPluData!!.maxWeight * coeffFLtoS
            minWeight = goodsPluData!!.minWeight * coeffFLtoS

            mBinding.run {
                tvMinWeight.text = minWeight.toString() + "(" + standardWeightUnit + ")"
                tvMaxWeight.text = maxWeight.toString() + "(" + standardWeightUnit + ")"
                LogToFile("$TAG 当前商品 生鲜码=${goodsTaskData?.itemBarCode} maxWeight=$maxWeight,minWeight=$minWeight")
                // The label file is <label1>.lbl in resourceDir, falling back to 0.lbl if it is
                // missing. With label1 0, 0.lbl is loaded on either path.
                val filePath = DirHolder.resourceDir
                val lblName = "" + goodsPluData?.label1 + ".lbl"
                if (File(filePath, lblName).exists()) {
                    LabelCanvas.opoMoudelLoadFromFile(File(DirHolder.resourceDir, "" + goodsPluData!!.label1 + ".lbl").absolutePath)
                    LogToFile("$TAG 当前商品 生鲜码=${goodsTaskData?.itemBarCode} 标签${goodsPluData!!.label1}.lbl存在")
                } else {
                    LabelCanvas.opoMoudelLoadFromFile(File(DirHolder.resourceDir, "0.lbl").absolutePath)
                    LogToFile("$TAG 当前商品 生鲜码=${goodsTaskData?.itemBarCode} 标签${goodsPluData!!.label1}.lbl不存在，使用默认标签")
                }
            }

        }

        //获取商品当前上传的数量
        mTaskMainVM.uiStateGetFRUploadedGFCount.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("加工界面获取当前商品已上传数量失败 : 鲜仓编号=${goodsTaskData?.itemCode} error=${it.errorMsg}")
                LogToFile("$TAG 加工界面获取当前商品已上传数量失败: 鲜仓编号=${goodsTaskData?.itemCode} error=${it.errorMsg}")
            }
            // The count is shown even when errorMsg is set, using whatever value the state
            // carries.
            mBinding.tvUploadedGoodsCount.text = it.uploadedGFCount.toString()
        }

        //获取商品当前加工的数量
        mTaskMainVM.uiStateGetFRProcGFCount.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("加工界面获取当前商品已加工数量失败: 鲜仓编号=${goodsTaskData?.itemCode}， error=${it.errorMsg}")
                LogToFile("$TAG 加工界面获取当前商品已加工数量失败: 鲜仓编号=${goodsTaskData?.itemCode}， error=${it.errorMsg}")
            }
            mBinding.tvProcGoodsCount.text = it.procGFCount.toString()
            if (goodsTaskData != null) {
                try {
                    if (it.procGFCount.toDouble() == goodsTaskData!!.num + 1.toDouble()) {
                        ToastHolder.WARN.show("当前商品加工数量已超出订单需求的数量！！")
                    }
                } catch (e: Exception) {
                    LogToFile("$TAG 加工界面弹出加工数量超标异常：鲜仓编号=${goodsTaskData?.itemCode}， error=${e.message}")
                }
            } else {
                LogToFile("$TAG 加工界面弹出加工数量超标提示失败: 采购单商品信息为空：goodsTaskData=$goodsTaskData")
            }
        }

    }


    private fun setLabelInfoBeforePrint() {
        if (curtPoGoodsPrintInfo != null) {
            // Hands the confirmed snapshot and the PLU to the service before printLabel.
            // goodsPluData!! throws if no PLU has arrived, and that exception reaches the caller's
            // catch and toast.
            binder?.fmlSortSetLabelInfo(curtPoGoodsPrintInfo!!, goodsPluData!!)
        } else {
            ToastHolder.WARN.show("未确认重量: curtPoGoodsPrintInfo = $curtPoGoodsPrintInfo")
        }
    }

    /**
     * 打印成功后新增加工记录
     */
    private fun insertFlowAfterPrint() {
        // The callers run this only after printLabel returned true. Each call writes a new record
        // keyed by a fresh random UUID, so repeated prints of one confirmation never share a key.
        if (curtPoGoodsPrintInfo != null) {
            val uuid = UUID.randomUUID().toString()
            val relationOrderCode = curtPoGoodsPrintInfo!!.relationOrderCode
            val itemCode = curtPoGoodsPrintInfo!!.itemCode
            // 本地打印时用的生鲜码
            val itemBarCode = LabelCanvas.opoMoudelGetBarcode(goodsPluData!!.barcodeType1)
            val itemName = curtPoGoodsPrintInfo!!.itemName
            // This is the weight text captured at confirmation, not the reading on the scale at
            // print time.
            val actualWeight = curtPoGoodsPrintInfo!!.actualWeight
            // Local time to the second, formatted as year-month-day hour:minute:second.
            val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
            mTaskMainVM.insertFlow(
                FlowRecordEntity(
                    uniqueKey = uuid,
                    relationOrderCode = relationOrderCode,
                    itemCode = itemCode,
                    itemLabelBarCode = itemBarCode,
                    itemName = itemName,
                    actualWeight = actualWeight,
                    operatorTime = time,
                    supplierName = App.supplierInfo.supplierName,
                    supplierCode = App.supplierInfo.supplierCode,
                    warehouseCode = App.supplierInfo.warehouseCode,
                    deviceUttCode = Build.SERIAL,
                )
            )
        } else {
            ToastHolder.WARN.show("未确认重量: curtPoGoodsPrintInfo = $curtPoGoodsPrintInfo")
        }
    }

    /**
     * Prints unless the mode label reads "手动打印", the text that KEY_NAVIGATE_SETTINGS_PAGE toggles.
     * It uses the same sequence as the manual button: set label info, print, record on success,
     * toast on an exception.
     */
    private fun checkPrintOrNot() {
        if (mBinding.tvLabelPrintModel.text != "手动打印") {
            try {
                setLabelInfoBeforePrint()
                if (binder?.printLabel()!!) {
                    insertFlowAfterPrint()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHolder.WARN.show("打印标签失败:${e.message}")
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers each event on the main thread, so the handlers can update views
     * directly whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val type = event.type
        mBinding.run {
            when (type) {
                "UDP_IMPORT_DATA" -> {
                    // Only an import that reports success through event.boolean refreshes the PLU
                    // and shows the toast.
                    if (event.boolean) {

                        if (goodsTaskData != null) {
                            // The PLU is reloaded so limits and label follow the newly imported
                            // data, except for goods whose itemCode is "0". A bar code that is
                            // not a number loads PLU 0, as the goods observer does.
                            if (goodsTaskData!!.itemCode != "0")
                                mTaskMainVM.getGoodsPluData(
                                    goodsTaskData!!.itemBarCode.toIntOrNull() ?: 0
                                )
                        }
                        ToastHolder.WARN.show("上位机下发数据已更新")

                    }
                }

                "KEY_MAIN_WEIGHT_INSTANTANEOUS" -> {
                    // Instantaneous readings update the display and indicators but always leave
                    // weightIsQualified false, so a moving weight can never be confirmed.
                    val weightString = event.string
                    if (weightString != null) {
                        // Example: "0.523" times coeffNtoS 1000 gives 523.0, shown as "523" in
                        // grams. In another unit it would be shown with three decimals.
                        val printWeight = weightString.toFloat() * coeffNtoS
                        if (standardWeightUnit == "g") {
                            tvWeight.text = String.format("%.0f", printWeight)
                            tvBubbleWeight.text = String.format("%.0f", printWeight)
                        } else {
                            tvWeight.text = String.format("%.3f", printWeight)
                            tvBubbleWeight.text = String.format("%.3f", printWeight)
                        }
                        // A reading of exactly zero clears all three indicators and returns before
                        // the limit checks, without posting KEY_MAIN_WEIGHT_NOT_CHECK.
                        if (printWeight == 0f) {
                            weightIsQualified = false
                            tvLowWeight.isSelected = false
                            tvCorrectWeight.isSelected = false
                            tvOverWeight.isSelected = false
                            return
                        }
                        // The comparisons are strict, so a reading equal to minWeight or maxWeight
                        // falls through to the in-range case.
                        if (printWeight < minWeight) {
                            weightIsQualified = false
                            tvLowWeight.isSelected = true
                            tvCorrectWeight.isSelected = false
                            tvOverWeight.isSelected = false
                            isVisible(llBubble, false)
                            BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                            return
                        }
                        if (printWeight > maxWeight) {
                            weightIsQualified = false
                            tvLowWeight.isSelected = false
                            tvCorrectWeight.isSelected = false
                            tvOverWeight.isSelected = true
                            isVisible(llBubble, false)
                            BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                            return
                        }
                        // Even an in-range moving reading stays unqualified. The bubble and the
                        // correct indicator show, but confirmation waits for a stable event.
                        weightIsQualified = false
                        tvLowWeight.isSelected = false
                        tvCorrectWeight.isSelected = true
                        tvOverWeight.isSelected = false
                        isVisible(llBubble, true)
                        // Every nonzero instantaneous reading posts KEY_MAIN_WEIGHT_NOT_CHECK with
                        // an empty payload, whether it is in range or not.
                        BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                    }
                }

                "KEY_MAIN_WEIGHT_STABLE" -> {
                    val weightString = event.string
                    if (weightString != null) {
                        // Same conversion and display as the instantaneous case. Here, though,
                        // zero also hides the bubble, and an in-range reading is the only way
                        // weightIsQualified becomes true.
                        val printWeight = weightString.toFloat() * coeffNtoS

                        if (standardWeightUnit == "g") {
                            tvWeight.text = String.format("%.0f", printWeight)
                            tvBubbleWeight.text = String.format("%.0f", printWeight)
                        } else {
                            tvWeight.text = String.format("%.3f", printWeight)
                            tvBubbleWeight.text = String.format("%.3f", printWeight)
                        }
                        if (printWeight == 0f) {
                            weightIsQualified = false
                            tvLowWeight.isSelected = false
                            tvCorrectWeight.isSelected = false
                            tvOverWeight.isSelected = false
                            isVisible(llBubble, false)
                            return
                        }
                        if (printWeight < minWeight) {
                            weightIsQualified = false
                            tvLowWeight.isSelected = true
                            tvCorrectWeight.isSelected = false
                            tvOverWeight.isSelected = false
                            isVisible(llBubble, false)
                            return
                        }
                        if (printWeight > maxWeight) {
                            weightIsQualified = false
                            tvLowWeight.isSelected = false
                            tvCorrectWeight.isSelected = false
                            tvOverWeight.isSelected = true
                            isVisible(llBubble, false)
                            return
                        }
                        weightIsQualified = true
                        tvLowWeight.isSelected = false
                        tvCorrectWeight.isSelected = true
                        tvOverWeight.isSelected = false
                        isVisible(llBubble, true)
                        // weightIsCheck is cleared again when the order or goods is missing, so a
                        // later stable reading or a manual confirm can still confirm once they are
                        // there.
                        if (cbAuto.isChecked && (!weightIsCheck)) {
                            // The flag is set before the checks, so repeated stable events for the
                            // same item do not confirm it twice.
                            weightIsCheck = true
                            if (poTaskData == null) {
                                LogToFile("$TAG 自动确认错失败 poTaskData = null)")
                                ToastHolder.WARN.show("缺少采购单信息")
                                weightIsCheck = false
                                return
                            }
                            if (goodsTaskData == null) {
                                LogToFile("$TAG 自动确认错失败 goodsTaskData = null)")
                                ToastHolder.WARN.show("缺少商品信息，请选择商品")
                                weightIsCheck = false
                                return
                            }
                            // This builds the same snapshot as the confirm button, so automatic
                            // and manual confirmation print and record identical data.
                            curtPoGoodsPrintInfo = PoGoodsPrintInfo(
                                poTaskData!!.poCode,
                                goodsTaskData!!.itemCode,
                                goodsTaskData!!.itemBarCode,
                                goodsTaskData!!.itemName,
                                tvWeight.text.toString(),
                                standardWeightUnit,
                                goodsAttrJsonData?.pickShelfLife,
                            )
                            ToastHolder.WARN.show("称重确认成功")
                            checkPrintOrNot()
                        }

                    }

                }

                "KEY_MAIN_WEIGHT_CHANGE_GOODS" -> {
                    val weightChangeString = event.string
                    if (weightIsCheck) {
                        // Clearing the flag allows a new confirmation under the same goods
                        // selection, either automatic or by the button.
                        weightIsCheck = false
                    }
                }

                // The print-mode switch (ivSwitchModel) toggles between manual and automatic printing.
                "KEY_NAVIGATE_SETTINGS_PAGE" -> {
                    // The label text is the mode itself: checkPrintOrNot compares against "手动打印"
                    // to decide whether confirmation prints.
                    tvLabelPrintModel.text = if (tvLabelPrintModel.text == "手动打印") "自动打印" else "手动打印"
                }

                "KEY_PRINTER_PRINT_STATUS_ERROR" -> {
                    // event.string carries the printer status text that is appended to the toast.
                    ToastHolder.WARN.show("打印机状态异常:" + event.string)
                }
            }
        }
    }

    /**
     * The fallback PLU is built from positional arguments, including DEFAULT_NAVIGATE_WEIGHT and
     * DEFAULT_FORWARD_WEIGHT. The order must match PluEntity's constructor, because a shifted
     * argument of the same type compiles and silently fills the wrong field.
     */
    private fun getGoodsPluDataWithDefaults() = PluEntity(
        0, "", 0, "", "", "", 0, 0, 100, 0,
        0f, 0, 0, "", 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0f, "", "", 0, 0f, 0f,
        "", 0, 0, DEFAULT_NAVIGATE_WEIGHT, DEFAULT_FORWARD_WEIGHT, 0, 0f, ""
    )

    fun setCustomBarCode() {
        // The DAO query runs on the IO dispatcher, and lifecycleScope cancels the job when the
        // fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            var barcodeList = customBarcodeDao.getCustomBarcodeList()
            if (barcodeList!= null) {
                for (barcode in barcodeList) {
                    // Each row has its own try, so one failing row is logged and the remaining
                    // rows are still registered.
                    try {
                        // The row id and eight type/value pairs go to LabelCanvas; the returned
                        // value is only logged.
                        val scanCode = LabelCanvas.opoMoudelSetBarcodeType(
                            barcode.id,
                            barcode.type1,
                            barcode.value1,
                            barcode.type2,
                            barcode.value2,
                            barcode.type3,
                            barcode.value3,
                            barcode.type4,
                            barcode.value4,
                            barcode.type5,
                            barcode.value5,
                            barcode.type6,
                            barcode.value6,
                            barcode.type7,
                            barcode.value7,
                            barcode.type8,
                            barcode.value8
                        )
                        Log.d("", "LabelCanvas.opoMoudelSetBarcodeType -> $scanCode")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogToFile("$TAG 加载自定义条码失败 setCustomBarCode--" + e.message)
                    }

                }
            }
        }
    }
}
