/*
 * Shows the flow records of the selected purchase order and goods item, and uploads the ones not
 * yet uploaded in batches through AlSdkOpenApi. The shared MainViewModel sends order info, goods
 * info, record lists and status results to the LiveData observers in startObserve. Those observers
 * store poTaskData and goodsTaskData and ask the view model to reload the list; the goods observer
 * reads poTaskData with !!, so it relies on order info arriving first. The commit button checks
 * that records, an order and a goods item exist, shows a loading dialog and runs uploadFrListByPG
 * on the IO dispatcher. That method reads pending rows from FlowRecordDao, converts them to SDK
 * DTOs, sends them 200 at a time and asks the view model to mark the sent keys as uploaded.
 * EventBus messages, subscribed from initData to onDestroy, set a list limit or refresh the list
 * after an automatic upload.
 */
package com.evbelor.scales.ui.main

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.DRfragmentRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.databinding.FragmentDetailRecordBinding
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.bean.FlowResultDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.loacal.FlowRecordDao
import com.evbelor.scales.utils.AlSdkOpenApi
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.ErrorMsgPopup
import com.evbelor.scales.widget.ProgressDialog
import com.taobao.top.defaultability.domain.WdkUmsMesFlowCallbackFHFlowResultDto
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

/**
 * initView, initData and startObserve override BaseVBFragment hooks, and mBinding is the
 * FragmentDetailRecordBinding for fragment_detail_record.
 */
class DetailedRecordFragment : BaseVBFragment<FragmentDetailRecordBinding>(R.layout.fragment_detail_record) {

    companion object {
        /**
         * index is ignored and each call returns a fresh fragment; the order and goods reach it
         * only through the shared view model.
         */
        fun newInstance(index: Int) = DetailedRecordFragment()
    }

    /**
     * 当前采购单信息
     */
    internal var poTaskData: PurchaseOrderDto? = null

    /**
     * 当前商品信息
     */
    internal var goodsTaskData: PurchaseOrderDetailDto? = null

    /**
     * 流水记录适配器
     */
    private val mDRfragmentRvAdapter: DRfragmentRvAdapter by lazy {
        // Called with the adapter, the row index and the record's unique key when a row is
        // deleted. The database delete is requested first and the row is then dropped locally; the
        // uiStateSetFRDeleted observer later reloads the whole list from the database.
        DRfragmentRvAdapter { adapter, index, uniqueKey ->
            // 删除当前流水记录
            mDRFragmentVM.deleteFrDataByUniqueKey(uniqueKey)
            // 删除 rv 当前数据
            try {
                // Any exception from removeAt is only printed, so the delete already requested
                // from the view model still goes ahead.
                adapter.removeAt(index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 滚动到顶部位置
            mBinding.rvRecycle.scrollToPosition(0)
        }
    }

    /**
     * Binds the adapter to the list and wires the commit button, whose handler runs on the main
     * thread.
     */
    override fun initView() {
        mBinding.run {
            rvRecycle.adapter = mDRfragmentRvAdapter
            tvCommitRecord.clickWithTrigger {
                // A second debounce on top of clickWithTrigger. Taps at 10000 ms and 11500 ms
                // differ by 1500, which is not above 2000, so the second tap is rejected;
                // lastClickTime starts at 0, so the first tap always passes.
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > MIN_CLICK_INTERVAL) {
                    // lastClickTime moves only on accepted taps, so rejected taps do not extend
                    // the window.
                    lastClickTime = currentTime
                    // 判断有无流水记录, 有无采购单信息，有无当前商品信息
                    if (mDRfragmentRvAdapter.data.isEmpty()) {
                        ToastHolder.WARN.show("暂无任务流水可上传")
                        return@clickWithTrigger
                    }
                    if (poTaskData == null) {
                        ToastHolder.WARN.show("缺少采购单信息")
                        return@clickWithTrigger
                    }
                    if (goodsTaskData == null) {
                        ToastHolder.WARN.show("缺少商品信息")
                        return@clickWithTrigger
                    }
                    // 打开流水上传loading动画
                    mProgressDialog.showLoading("正在上传流水...")
                    // The !! here follow the null checks just above.
                    LogToFile(
                        TAG +
                                " 用户手动上传商品流水：" +
                                "采购单号=${poTaskData!!.poCode} " +
                                "商品码=${goodsTaskData!!.itemCode}"
                    )
                    // The upload runs on the IO dispatcher. On the normal path uploadFrListByPG
                    // hides the loading dialog itself; when it finds nothing to send (false) it is
                    // hidden here. This catch handles only exceptions that escape it, and hides
                    // the dialog the same way.
                    lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // 上传当前流水列表
                            if (!uploadFrListByPG(
                                poCode = poTaskData!!.poCode,
                                itemCode = goodsTaskData!!.itemCode
                            )) lifecycleScope.launch { mProgressDialog.hideLoading() }
                        } catch (e: Exception) {
                            // 处理异常
                            LogToFile(TAG + " 流水上传异常，结束动画：error=" + e.message)
                            // 刷新图标标记、界面数据
                            lifecycleScope.launch {
                                // 设置最小等待
                                delay(1000)
                                // 释放流水上传loading动画
                                mProgressDialog.hideLoading()
                                //隐藏底部导航栏
                                ImmersionBar.with(this@DetailedRecordFragment)
                                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                            }
                        }
                    }
                } else {
                    // Reached when the tap falls inside the 2000 ms window.
                    ToastHolder.WARN.show("请勿重复点击")
                }
            }
        }
    }

    /**
     * 控件防抖延迟时间
     */
    private val MIN_CLICK_INTERVAL = 2000L

    /**
     * 最后一次点击按钮的时间
     */
    private var lastClickTime: Long = 0

    /**
     * 日志 TAG
     */
    internal val TAG = "DetailedRecordFragment -->"

    override fun initData() {
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, not only while its view is visible.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    /**
     * 切换页面后关闭循环动画
     */
    override fun onStop() {
        // Writes false to the MMKV_MAIN_TASK_START key in the default MMKV store each time the
        // fragment stops.
        super.onStop()
        // 结束开始动画
        MMKV.defaultMMKV().encode("MMKV_MAIN_TASK_START", false)
    }

    /**
     * 共享 ViewModel
     */
    internal val mDRFragmentVM: MainViewModel by sharedViewModel()

    /**
     * 消息事件监听：流水条数限制、自动上传流水完成后刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        mBinding.apply {
            // The branch is chosen by the event's type string; any other type is ignored.
            when (event.type) {
                "KEY_MAIN_FLOW_RECORD" -> {
                    // The limit comes in event.int; a zero value is skipped and any other value
                    // goes to getDRLimit.
                    val limit = event.int
                    LogUtils.d("get -> $limit")
                    if (limit != 0){
                        mDRFragmentVM.getDRLimit(limit)
                    }
                }
                "KEY_MAIN_AUTO_UPLOAD_FLOW_OVER" -> {
                    // Nothing to refresh until an order and its goods are selected.
                    if (poTaskData == null || goodsTaskData == null) return
                    // 刷新图标标记、界面数据
                    mDRFragmentVM.freshFRRecycle(
                        poTaskData!!.poCode,
                        goodsTaskData!!.itemCode
                    )
                    // 获取当前商品已上传流水条数
                    mDRFragmentVM.getFrUploadedListSizeByPG(
                        poCode = poTaskData!!.poCode,
                        itemCode = goodsTaskData!!.itemCode
                    )

                }
            }
        }

    }

    /**
     * Each observer is bound to the fragment itself, not to its view lifecycle. The error and
     * success checks are separate, so a state with both an errorMsg and a payload shows the toast
     * and still applies the payload.
     */
    override fun startObserve() {
        // 流水记录页获取采购单信息观察者
        mDRFragmentVM.uiStateSelectPoInfo.observe(this@DetailedRecordFragment) { poInfo ->
            // error
            if (poInfo.errorMsg != null) {
                // On error poTaskData keeps its previous value.
                ToastHolder.WARN.show("流水页获取采购单信息失败 -> ${poInfo.errorMsg}")
                LogToFile(
                    TAG + " 流水页获取采购单信息失败 -> " + poInfo.errorMsg
                )
            }
            // success
            if (poInfo.poInfo != null) {
                // Storing the order does not reload the list; the reload happens when goods info
                // arrives.
                mBinding.apply {
                    // 采购单信息
                    poTaskData = poInfo.poInfo
                    LogToFile(
                        TAG + " 流水页获取采购单信息 : poInfo = " + gson.toJson(poInfo.poInfo)
                    )
                }
            }
        }
        // 流水页获取商品信息观察者
        mDRFragmentVM.uiStateSelectGoodsInfo.observe(this@DetailedRecordFragment) { goodsInfo ->
            // error
            if (goodsInfo.errorMsg != null) {
                ToastHolder.WARN.show("流水页获取指定商品信息失败 -> ${goodsInfo.errorMsg}")
                LogToFile(
                    TAG + " 流水页获取指定商品信息失败 -> " + goodsInfo.errorMsg
                )
            }
            // success
            if (goodsInfo.goodsInfo != null) {
                mBinding.apply {
                    // Setting the goods triggers freshFRRecycle with poTaskData!!, so a null order
                    // at this point throws inside the observer.
                    goodsTaskData = goodsInfo.goodsInfo
                    LogToFile(
                        TAG + " 流水页获取指定商品信息 : goodsInfo = " + gson.toJson(goodsInfo.goodsInfo)
                    )
                    // 获取当前商品流水列表至布局
                    mDRFragmentVM.freshFRRecycle(
                        poTaskData!!.poCode,
                        goodsTaskData!!.itemCode
                    )
                }
            }
        }
        // 刷新当前商品记录观察者
        mDRFragmentVM.uiStateFreshFRRecycle.observe(this@DetailedRecordFragment) { result ->
            // error
            when {
                // A when with a single branch, used like an if.
                result.errorMsg != null -> {
                    ToastHolder.WARN.show("流水页获取指定商品加工流水失败: itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}")
                    LogToFile(
                        "${TAG} 流水页获取指定商品加工失败: itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}"
                    )
                }
            }
            // 结果成功回调
            if (result.flowRecordList != null) {
                mBinding.apply {
                    try {
                        // Clearing and re-adding replaces the whole list, then it scrolls to the
                        // last row, where the newest record sits.
                        mDRfragmentRvAdapter.data.clear()
                        mDRfragmentRvAdapter.addData(result.flowRecordList!!)
                        mBinding.rvRecycle.scrollToPosition(mDRfragmentRvAdapter.itemCount - 1)
                    } catch (e: Exception) {
                        ToastHolder.WARN.show("流水页加载流水到布局失败： itemCode=${goodsTaskData?.itemCode}，error=${e.message}")
                        LogToFile(
                            "$TAG 流水页加载流水到布局失败： itemCode=${goodsTaskData?.itemCode}，error=${e.message}"
                        )
                    }
                }
            }
        }
        // 插入加工流水流水工序观察者
        mDRFragmentVM.uiStateInsertFLow.observe(this@DetailedRecordFragment) { result ->
            // error
            when {
                // The toast and log report a failed insert of a processed record.
                result.errorMsg != null -> {
                    ToastHolder.WARN.show("流水页插入加工流水流水到数据库失败： itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}")
                    LogToFile(
                        "$TAG 流水页插入加工流水到数据库失败： itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}"
                    )
                }
            }
            // On success with a key, the new record is fetched by uniqueKey and appended through
            // uiStateGetFrLastData, and the processed count is refreshed; an empty key takes the
            // warning branch.
            if (result.success) {
                try {
                    // 判断数据库是否插入成功
                    if (result.frUniqueKey != "") {
                        // 当前创建的数据刷新至界面
                        mDRFragmentVM.getFrLastData(
                            frUniqueKey = result.frUniqueKey
                        )
                        // 获取当前商品流水条数
                        mDRFragmentVM.getFrProcdListSizeByPG(
                            poCode = poTaskData!!.poCode,
                            itemCode = goodsTaskData!!.itemCode
                        )
                    } else {
                        ToastHolder.WARN.show("流水页加载最新已加工流水出错： itemCode=${goodsTaskData?.itemCode}，")
                        LogToFile(
                            "$TAG 流水页加载最新已加工流水出错： itemCode=${goodsTaskData?.itemCode}，"
                        )
                    }
                } catch (e: Exception) {
                    ToastHolder.WARN.show("流水页加载获取最新已加工流水出错： itemCode=${goodsTaskData?.itemCode}，error=${e.message}")
                    LogToFile(
                        "$TAG 流水页加载最新已加工流水出错： itemCode=${goodsTaskData?.itemCode}，error=${e.message}"
                    )
                }
            }
        }
        // 获取当前商品最新流水观察者
        mDRFragmentVM.uiStateGetFrLastData.observe(this@DetailedRecordFragment) { result ->
            // error
            when {
                // Same error reporting as the other observers, for the single latest record.
                result.errorMsg != null -> {
                    ToastHolder.WARN.show("获取当前商品最新流水失败： itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}")
                    LogToFile(
                        "$TAG 获取当前商品最新流水失败： itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}"
                    )
                }
            }
            //成功后流水添加至布局
            if (result.flowRecordList != null) {
                // Appends rather than replaces, so the new record lands after the rows already
                // shown and the view scrolls down to it.
                mBinding.apply {
                    // 刷新 rv
                    try {
                        // 发送至 rv
                        mDRfragmentRvAdapter.addData(result.flowRecordList!!)
                        // 定义滚动到底部位置
                        mBinding.rvRecycle.scrollToPosition(mDRfragmentRvAdapter.itemCount - 1)
                    } catch (e: Exception) {
                        ToastHolder.WARN.show("流水页加载最新一条流水到布局失败： itemCode=${goodsTaskData?.itemCode}，error=${e.message}")
                        LogToFile(
                            "$TAG 流水页加载最新一条流水到布局失败： itemCode=${goodsTaskData?.itemCode}，error=${e.message}"
                        )
                    }
                }
            }
        }
        // 删除还原重置当前流水记录观察者
        mDRFragmentVM.uiStateSetFRDeleted.observe(this@DetailedRecordFragment) { result ->
            // error
            when {
                result.errorMsg != null -> {
                    ToastHolder.WARN.show("删除流水记录失败： itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}")
                    LogToFile(
                        "$TAG 删除流水记录失败： itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}"
                    )
                }
            }
            // After a delete succeeds, both the list and the processed count are reloaded from the
            // database, replacing the row removed locally in the adapter callback.
            if (result.success) {
                try {
                    // 获取当前商品流水列表至布局
                    mDRFragmentVM.freshFRRecycle(
                        poTaskData!!.poCode,
                        goodsTaskData!!.itemCode
                    )
                    // 获取当前商品流水条数
                    mDRFragmentVM.getFrProcdListSizeByPG(
                        poCode = poTaskData!!.poCode,
                        itemCode = goodsTaskData!!.itemCode
                    )
                } catch (e: Exception) {
                    ToastHolder.WARN.show("流水页删除流水失败： itemCode=${goodsTaskData?.itemCode}，error=${e.message}")
                    LogToFile(
                        "$TAG 流水页删除流水失败： itemCode=${goodsTaskData?.itemCode}，error=${e.message}"
                    )
                }
            }
        }
        // 更新加工流水记录到已回传观察者
        mDRFragmentVM.uiStateUpdateFrListToUploadedByUniqueKey.observe(this){ result ->
            // error
            when {
                result.errorMsg != null -> {
                    ToastHolder.WARN.show("设置流水记录状态为已上传失败： itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}")
                    LogToFile(
                        "$TAG 设置流水记录状态为已上传失败： itemCode=${goodsTaskData?.itemCode}，error=${result.errorMsg}"
                    )
                }
            }
           // success
            if (result.success) {
                // Runs once for each successful upload batch that uploadFrListByPG reports to the
                // view model; it reloads the list and the uploaded count.
                try {
                    // 刷新 rv
                    mDRFragmentVM.freshFRRecycle(
                        poCode = poTaskData!!.poCode,
                        itemCode = goodsTaskData!!.itemCode
                    )
                    // 获取当前商品已上传流水条数
                    mDRFragmentVM.getFrUploadedListSizeByPG(
                        poCode = poTaskData!!.poCode,
                        itemCode = goodsTaskData!!.itemCode
                    )
                } catch (e: Exception) {
                    ToastHolder.WARN.show("流水页设置流水上传状态失败： itemCode=${goodsTaskData?.itemCode}，error=${e.message}")
                    LogToFile(
                        "$TAG 流水页设置流水上传状态失败： itemCode=${goodsTaskData?.itemCode}，error=${e.message}"
                    )
                }
            }
        }
    }

    /**
     * 流水表 dao -> 用于组装上传数据
     */
    private val flowRecordDao: FlowRecordDao by KoinJavaComponent.inject(FlowRecordDao::class.java)

    /**
     * Gson
     */
    private val gson = Gson()

    /**
     * 弹出框 -> 当前商品未完成所有工序
     */
    private val mErrorMsgPopup: ErrorMsgPopup by lazy {
        ErrorMsgPopup(context = requireActivity(), clickConfirmListener = {})
    }

    /**
     * 流水加载框
     */
    internal val mProgressDialog: ProgressDialog by lazy {
        // Built lazily from requireActivity, so its first use must come while the fragment is
        // attached; it is shown from the click handler and hidden from lifecycleScope coroutines.
        ProgressDialog(requireActivity())
    }

    /**
     * 流水上传逻辑
     */
    internal suspend fun uploadFrListByPG(
        poCode: String, itemCode: String
    ): Boolean {
        // Called from the click handler on the IO dispatcher. It returns false only when nothing
        // is sent: no pending records, or none survived conversion. It returns true once all
        // batches have been tried, even if each one failed.
        LogToFile("$TAG 采购单${poCode} 商品编号${itemCode} 正在上传流水")
        // 获取流水
        val goodsFlowRecord = flowRecordDao.getFrNotUploadedListByPG(
            supplierName = App.supplierInfo.supplierName,
            supplierCode = App.supplierInfo.supplierCode,
            warehouseCode = App.supplierInfo.warehouseCode,
            poCode = poCode,
            itemCode = itemCode
        )
        // isNullOrEmpty covers both a null and an empty result from the dao.
        if (goodsFlowRecord.isNullOrEmpty()) {
            ToastHolder.WARN.show("当前商品无未上传流水,当前商品流水列表=$goodsFlowRecord")
            LogToFile(
                "$TAG 采购单${poCode} 商品编号${itemCode} 商品流水上传终止, 无未上传流水, goodsFlowRecord=$goodsFlowRecord "
            )
            return false
        }
        // 盒马流水列表格式
        val flowResultDtoList = getFlowResultDtoListByPG(
            goodsFlowRecord = goodsFlowRecord
        )
        // This can be empty even with pending rows, when every record fails conversion in
        // getFlowResultDtoListByPG.
        if (flowResultDtoList.isNullOrEmpty()) {
            ToastHolder.WARN.show("当前商品无未上传流水,当前商品流水json列表=$flowResultDtoList")
            LogToFile(
                "$TAG 采购单${poCode} 商品编号${itemCode} 商品流水上传终止, 组装后盒马流水列表为空, flowResultDtoList=$flowResultDtoList"
            )
            return false
        }
        // 当前上传流水数量计数，从本地数据库读取已上传流水数
        var uploadedFrNum =
            flowRecordDao.getFrUploadedListSizeByPoCode(
                supplierName = App.supplierInfo.supplierName,
                supplierCode = App.supplierInfo.supplierCode,
                warehouseCode = App.supplierInfo.warehouseCode,
                poCode = poCode,
            )

        // uploadedFrNum starts from the uploaded count for the whole purchase order, since
        // getFrUploadedListSizeByPoCode takes no itemCode, so the running total spans all items of
        // the order.
        LogToFile(
            "$TAG 采购单${poCode} 商品编号${itemCode} " +
                    "盒马流水列表组装完成, 开始上传, 之前已上传流水总数=${uploadedFrNum}, 待上传流水总数=${flowResultDtoList.size}"
        )
        // 每次最多上传 200 条流水
        flowResultDtoList.chunked(200).forEach { uploadList ->
            try {
                // 上传条数接收变量 : 初始 + 已回传 + 单次发送条数
                uploadedFrNum += uploadList.size
                // The counter is raised before each send and passed as the order's running total.
                // With 150 already uploaded and 450 pending, the batches are 200, 200 and 50, sent
                // with totals 350, 550 and 600.
                val isSuccess =
                    AlSdkOpenApi.uploadFlowResultData(
                        poCode,
                        App.supplierInfo.warehouseCode,
                        "FH_QUANTITATIVE",
                        uploadList,
                        uploadedFrNum
                    )

                // On success the batch's uniqueKeys are collected and handed to the view model,
                // whose uploaded-state observer reloads the list. Records from failed batches stay
                // not uploaded and are picked up by the next getFrNotUploadedListByPG call.
                if (isSuccess) {
                    // 上传完成后修改单条流水标志位
                    val uploadedUniqueKeys = arrayListOf<String>()
                        uploadList.forEach { flow ->
                            uploadedUniqueKeys.add(flow.uniqueKey)
                        }
                    // 提交回传状态至流水界面
                    mDRFragmentVM.updateFrListToUploadedByUniqueKey(uploadedUniqueKeys)


                    ToastHolder.WARN.show("回传流水成功")
                    LogToFile(
                        "$TAG 采购单号=${poCode} 流水上传成功, 仓号=${App.supplierInfo.warehouseCode}，当前采购单已回传数量=$uploadedFrNum"
                    )
                } else {
                    // Rolls the counter back so later batches report only accepted records. If the
                    // second batch above fails, it returns to 350 and the third is sent with 400.
                    uploadedFrNum-=uploadList.size
                    ToastHolder.WARN.show("回传流水失败，查看日志了解更多信息")
                    LogToFile(
                        "$TAG 采购单号=${poCode} 流水上传失败, 仓号=${App.supplierInfo.warehouseCode}，当前采购单已回传数量=$uploadedFrNum"
                    )
                }
            } catch (e: Exception) {
                // 上传异常减档计数值，恢复回原始数值
                uploadedFrNum -= uploadList.size
                // An exception rolls the counter back the same way; it stops only its own batch,
                // and the remaining batches are still tried.
                ToastHolder.WARN.show("回传流水异常，查看日志了解更多信息")
                LogToFile(
                    "$TAG 采购单号=${poCode} 流水上传异常, 仓号=${App.supplierInfo.warehouseCode}，当前采购单已回传数量=$uploadedFrNum, error=${e.message}"
                )
            }
        }
        // 刷新图标标记、界面数据
        lifecycleScope.launch {
            // 设置最小等待
            delay(1000)
            // 释放流水上传loading动画
            mProgressDialog.hideLoading()
            //隐藏底部导航栏
            ImmersionBar.with(this@DetailedRecordFragment)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }
        // The dialog hide above runs on lifecycleScope after a one-second delay, and returning
        // true tells the click handler not to hide it again.
        return true
    }

    /**
     * 获取上传流水列表 -> 根据 pg 至少应该有一条不为空
     * 说明 : 上传盒马流水
     */
    private fun getFlowResultDtoListByPG(
        goodsFlowRecord: List<FlowRecordEntity>?
    ): MutableList<WdkUmsMesFlowCallbackFHFlowResultDto>? {
        // Returns null only for null or empty input; otherwise it returns a list that may be
        // shorter than the input.
        if (goodsFlowRecord.isNullOrEmpty()) {
            ToastHolder.WARN.show("当前商品无未上传流水")
            return null
        } else {
            return mutableListOf<WdkUmsMesFlowCallbackFHFlowResultDto>(
            ).let { list ->
                goodsFlowRecord.forEach { fr ->
                    try {
                        // A record whose conversion throws, for example in
                        // BigDecimal(fr.actualWeight), is skipped with a toast and log while the
                        // loop goes on.
                        val flowResultDetailDto =
                            FlowResultDetailDto(
                                itemCode = fr.itemCode,
                                itemLabelBarCode = fr.itemLabelBarCode,
                                itemName = fr.itemName,
                                actualWeight = BigDecimal(fr.actualWeight),
                                operatorTime = fr.operatorTime,
                                supplierName = fr.supplierName,
                                supplierCode = fr.supplierCode,
                                deviceUttCode = fr.deviceUttCode
                            )
                        // The detail goes into the DTO's result field as a JSON string, and
                        // uniqueKey is copied so that successful batches can be matched back to
                        // database rows in uploadFrListByPG.
                        val flowResultDetailDtoString = gson.toJson(flowResultDetailDto)
                        list.add(
                            WdkUmsMesFlowCallbackFHFlowResultDto().apply {
                                uniqueKey = fr.uniqueKey
                                result = flowResultDetailDtoString
                            }
                        )
                    } catch (e: Exception) {
                        ToastHolder.WARN.show("流水组装异常，出现错误的流水=" + gson.toJson(fr) + "，查看日志了解更多信息")
                        LogToFile(
                            "$TAG 流水组装异常，出现错误的流水=" + gson.toJson(fr) + ",error = ${e.message}"
                        )
                    }
                }
                // The filled list is the value of let and so becomes the return value.
                list
            }
        }
    }
}
