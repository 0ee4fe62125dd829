/*
 * Shows the current pre-sort task's flow records, links them to purchase orders and uploads
 * records that have not been uploaded yet. Task info from the activity-shared view model sets
 * mPsgTask and triggers a record refresh; the refresh result clears and refills the list adapter.
 * Successful insert, delete and link results trigger the same refresh. The link button shows a
 * progress dialog and requests purchase orders; that result dismisses the dialog and starts a
 * two-way confirmation of the PO codes, and confirmation success opens the PO selection popup.
 * uploadFrListByPG converts pending records to upload DTOs and sends them in batches of 200,
 * marking each successful batch as uploaded.
 */
package com.evbelor.scales.ui.preSortMain

import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.PsgFrfragmentRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.databinding.FragmentPresortFlowRecordBinding
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logNet
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.ext.logState
import com.evbelor.scales.model.bean.FlowResultDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.entity.PsgRelatePoRvEntity
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.model.loacal.FlowRecordDao
import com.evbelor.scales.model.loacal.PreSortFlowRecordDao
import com.evbelor.scales.utils.AlSdkOpenApi
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.ErrorMsgPopup
import com.evbelor.scales.widget.ProgressDialog
import com.evbelor.scales.widget.PromptPopup
import com.evbelor.scales.widget.PsgRelatePoListPopup
import com.taobao.top.defaultability.domain.WdkUmsMesFlowCallbackFHFlowResultDto
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

/**
 * Most callbacks rely on the view model's LiveData streams observed in startObserve, so results
 * arrive there rather than as return values of the request calls.
 */
class PreSortFlowRecordFragment : BaseVBFragment<FragmentPresortFlowRecordBinding>
    (R.layout.fragment_presort_flow_record) {
    /**
     * Prefix passed to every logOp/logNet/logState/logErr call in this fragment.
     */
    internal val TAG: String = "PreSortFlowRecordFragment -->"
    private var lastClickTime: Long = 0
    private val MIN_CLICK_INTERVAL: Long = 2000

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments of the
     * same activity see the same streams and state.
     */
    internal val mDRFragmentVM by sharedViewModel<PreSortMainViewModel>()
    /**
     * Stays null until the first task-info result arrives; the refresh calls in the observers
     * dereference it with !!, so they assume task info came first.
     */
    internal var mPsgTask: PsgTaskEntity? = null // 生鲜码信息
    /**
     * Resolved lazily through Koin on first access; used only by uploadFrListByPG for reading
     * pending records, counting uploaded ones and marking batches uploaded.
     */
    internal val flowRecordDao: FlowRecordDao by KoinJavaComponent.inject(FlowRecordDao::class.java)
    internal val psgFlowRecordDao: PreSortFlowRecordDao by KoinJavaComponent.inject(PreSortFlowRecordDao::class.java)
    /**
     * Replaced with a new list on every purchase-order result, so codes from an earlier request
     * never carry over into the next confirmation.
     */
    private var mPoCodeList: MutableList<String> = mutableListOf() // 关联的采购单列表-发起双向确认用
    /**
     * Holds the last purchase-order result; the confirmation observer builds the popup rows from
     * it, so it must be set before confirmation succeeds.
     */
    internal var mPoList: MutableList<PurchaseOrderDto> = mutableListOf()  // 采购单列表  获取采购单列表和双向确认采购单信息用
    internal val gson = Gson()
    private val mErrorMsgPopup: ErrorMsgPopup by lazy {
        ErrorMsgPopup(requireActivity()) { }
    }

    /**
     * Lazy, so the dialog is built on first use and needs the fragment to be attached to an
     * activity at that moment.
     */
    internal val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(requireActivity())
    }
    internal val mPromptPopup: PromptPopup by lazy {
        PromptPopup(requireContext()) { }
    }
    internal val mPsgRelatePoListPopup by lazy {
        // The popup gets a selection handler bound to this fragment, which lets it reach the
        // fragment's members such as the view model and the upload method.
        PsgRelatePoListPopup(requireActivity(), PoSelectHandler(this))
    }

    internal val mPsgFrfragmentRvAdapter: PsgFrfragmentRvAdapter by lazy {
        // The delete action also receives this fragment; a successful delete comes back through
        // uiStateSetFRDeleted and refreshes the list.
        PsgFrfragmentRvAdapter(PsgRecordDeleteAction(this))    //在流水页适配器
    }

    override fun initView() {
        logOp(TAG, "进入加工流水页")
        mBinding.let {
            it.rvRecycle.adapter = mPsgFrfragmentRvAdapter
            // 关联流水，请求采购单
            it.tvCommitRecord.clickWithTrigger {
                logOp(TAG, "点击关联流水，请求采购单")
                // The dialog must be shown on the main thread, so the coroutine switches to Main
                // for it and then calls getPoList on the IO dispatcher; the dialog is closed in
                // the uiStateGetPoList observer.
                lifecycleScope.launch(Dispatchers.IO) {
                    withContext(Dispatchers.Main) { mProgressDialog.show() }
                    mDRFragmentVM.getPoList(App.supplierInfo)
                }
            }
        }
    }

    override fun initData() {
        // Registers for MessageEvent delivery; paired with unregister in onDestroy, so events can
        // still arrive while the view is gone but the fragment is not yet destroyed.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun onStop() {
        super.onStop()
        logState(TAG, "页面 onStop，标记任务已停止")
        // Writes false to the default MMKV store under MMKV_MAIN_TASK_START each time the fragment
        // stops, including when the app only goes to the background.
        MMKV.defaultMMKV().encode("MMKV_MAIN_TASK_START",false)
    }

    override fun startObserve() {
        // In each observer the errorMsg check and the payload check are independent, so a result
        // carrying both an error and data shows the warning and still acts on the data.
        mDRFragmentVM.uiStateNoticePsgTaskInfo.observe(this) {
            // 监听消息，接收预切拣任务单信息
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣 流水界面 获取预分拣任务单信息失败: ${it.errorMsg}")
                logErr(TAG, "获取预分拣任务单信息失败 errorMsg=${it.errorMsg}")
            }
            if (it.psgTask != null) {
                mPsgTask = it.psgTask
                logState(TAG, "获取预分拣任务单信息 taskId=${mPsgTask?.taskId} 生鲜码=${mPsgTask?.psgPlu} 名称=${mPsgTask?.psgName}")
                // 更新流水
                mDRFragmentVM.freshFRRecycle(mPsgTask!!.taskId, mPsgTask!!.psgPlu.toString())
            }
        }

        mDRFragmentVM.uiStateInsertPsgFLow.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣 流水界面 获取当前商品已加工数量失败: 预分拣商品信息=${gson.toJson(mPsgTask)}， error=${it.errorMsg}")
                logErr(TAG, "流水插入失败 errorMsg=${it.errorMsg}")
            }
            if (it.success) {
                mDRFragmentVM.freshFRRecycle(mPsgTask!!.taskId, mPsgTask!!.psgPlu.toString())
            }
        }

        mDRFragmentVM.uiStateFreshFRRecycle.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣 流水界面 获取指定商品加工流水失败: 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${it.errorMsg}")
                logErr(TAG, "获取指定商品加工流水失败 errorMsg=${it.errorMsg}")
            }
            if (it.flowRecordList != null) {
                try {
                    // Replaces the whole list rather than merging, then scrolls to the newest
                    // item; any exception from the adapter or scroll is reported as a warning
                    // instead of crashing.
                    mPsgFrfragmentRvAdapter.data.clear()
                    mPsgFrfragmentRvAdapter.addData(it.flowRecordList!!)
                    mBinding.rvRecycle.scrollToPosition(mPsgFrfragmentRvAdapter.itemCount - 1)
                } catch (e: Exception) {
                    ToastHolder.WARN.show("预分拣 流水界面 加载流水到布局失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${e.message}")
                    logErr(TAG, "加载流水到布局失败 error=${e.message}")
                }
            }
        }

        mDRFragmentVM.uiStateSetFRDeleted.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣 流水界面 删除流水记录失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${it.errorMsg}")
                logErr(TAG, "删除流水记录失败 errorMsg=${it.errorMsg}")
            }
            if (it.success) {
                try {
                    // 更新完成后刷新页面
                    mDRFragmentVM.freshFRRecycle(mPsgTask!!.taskId, mPsgTask!!.psgPlu.toString())
                } catch (e: Exception) {
                    ToastHolder.WARN.show("预分拣 流水界面 删除流水失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${e.message}")
                    logErr(TAG, "删除流水失败 error=${e.message}")
                }
            }
        }

        mDRFragmentVM.uiStateGetPoList.observe(this) {
            // Dismisses the dialog on every result, success or error, on the main thread via
            // lifecycleScope.
            lifecycleScope.launch { mProgressDialog.dismiss() }

            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣 流水界面 采购单列表界面采购单信息失败 -> ${it.errorMsg}")
                logErr(TAG, "获取采购单信息失败 errorMsg=${it.errorMsg}")
            }
            if (it.poList != null) {
                // The list is cast rather than copied, so mPoList refers to the same list object
                // the result holds.
                mPoList = it.poList as MutableList<PurchaseOrderDto>   // poList传入PopupList呈现
                logNet(
                    TAG,
                    "获取采购单成功 条数=${it.poList!!.size} 单号=${it.poList!!.joinToString(",") { x -> x.poCode }}"
                )
                // 采购单数据处理，获取采购单号列表，用于双向确认 mPoCodeList
                mPoCodeList = mutableListOf()
                // Example: POs A and B give mPoCodeList [A, B], which is sent for two-way
                // confirmation below.
                it.poList!!.forEach { dto -> mPoCodeList.add(dto.poCode) }
                // 发起双向确认
                if (mPoCodeList.isNotEmpty()) {
                    mDRFragmentVM.checkPoCodeList(App.supplierInfo, mPoCodeList)
                    ToastHolder.WARN.show("获取采购单成功")
                    logNet(TAG, "发起采购单双向确认 poCodeList=$mPoCodeList")
                } else {
                    // 采购单数量为空
                    ToastHolder.WARN.show("采购单数量为空")
                    logState(TAG, "采购单数量为空，跳过双向确认")
                }

            }
        }

        // When success is false, the second warning in the else branch shows as well, even if the
        // errorMsg warning above already did.
        mDRFragmentVM.uiStateCheckGetPoCodeList.observe(this) {
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣 流水界面 采购单列表界面双向确认采购单信息失败 -> ${it.errorMsg}")
                logErr(TAG, "双向确认采购单信息失败 errorMsg=${it.errorMsg}")
            }
            // 确认采购单信息后，传到下一层selectPOList
            if (it.success) {
                // Every PO row starts unchecked; the rows come from mPoList, not from the codes
                // returned by confirmation.
                val selectPoList: MutableList<PsgRelatePoRvEntity> = mutableListOf()
                mPoList.forEach { dto ->
                    selectPoList.add(
                        PsgRelatePoRvEntity(
                            poCode = dto.poCode,
                            check = false
                        )
                    )
                }
                // Launched on lifecycleScope so the popup is filled and shown on the main thread
                // and not after the lifecycle is destroyed.
                lifecycleScope.launch {
                    mPsgRelatePoListPopup.setPreSortPluList(selectPoList)
                    mPsgRelatePoListPopup.showPopupWindow()
                }
                logNet(TAG, "双向确认采购单信息成功，弹出采购单选择列表 条数=${mPoList.size}")

            } else
             {
                 ToastHolder.WARN.show("预分拣 流水界面 采购单列表界面双向确认采购单信息失败")
                logErr(TAG, "双向确认采购单信息失败")
            }

        }

        // After records are marked as linked, the list is refreshed so their new state shows.
        mDRFragmentVM.uiStateSetPsgFlowRelated.observe(this){
            if(it.errorMsg!=null){
                ToastHolder.WARN.show("预分拣 流水界面 设置流水已关联状态失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${it.errorMsg}")
                logErr(TAG, "设置流水已关联状态失败 errorMsg=${it.errorMsg}")
            }
            if(it.success){
                try {
                    // 更新完成后刷新页面
                    mDRFragmentVM.freshFRRecycle(mPsgTask!!.taskId, mPsgTask!!.psgPlu.toString())
                } catch (e: Exception) {
                    ToastHolder.WARN.show("预分拣 流水界面 设置流水已关联状态失败： 预分拣商品信息=${gson.toJson(mPsgTask)}，error=${e.message}")
                    logErr(TAG, "设置流水已关联状态失败 error=${e.message}")
                }
            }
        }
    }


    /**
     * 按采购单和商品上传未上传的流水，每批最多 200 条
     */
    internal suspend fun uploadFrListByPG(
        poCode: String,
        itemCode: String
    ): Boolean {
        // Returns false only when nothing is pending or the conversion yields no DTOs; once
        // batches start it returns true even if some or all of them fail.
        logNet(TAG, "开始上传流水 poCode=${poCode} itemCode=${itemCode}")
        val goodsFlowRecord: List<FlowRecordEntity> = flowRecordDao.getFrNotUploadedListByPG(
            App.supplierInfo.supplierName,
            App.supplierInfo.supplierCode,
            App.supplierInfo.warehouseCode, poCode, itemCode
        )
        // The DAO filters by the current supplier name, supplier code and warehouse, plus this PO
        // and item.
        if (goodsFlowRecord.isNullOrEmpty()) {
            ToastHolder.WARN.show("当前商品无未上传流水,当前商品流水列表=${goodsFlowRecord}")
            logState(
                TAG,
                "流水上传终止：无未上传流水 poCode=${poCode} itemCode=${itemCode} 条数=${goodsFlowRecord.size}"
            )
            return false
        }

        // Records that fail conversion are skipped, so this list can be shorter than
        // goodsFlowRecord.
        val flowResultDtoList: MutableList<WdkUmsMesFlowCallbackFHFlowResultDto>? =
            getFlowResultDtoListByPG(goodsFlowRecord)
        if (flowResultDtoList.isNullOrEmpty()) {
            ToastHolder.WARN.show("当前商品无未上传流水,当前商品流水json列表=${flowResultDtoList}")
            logState(
                TAG,
                "流水上传终止：组装后盒马流水列表为空 poCode=${poCode} 条数=${flowResultDtoList?.size ?: 0}"
            )
            return false
        }

        // Counts records already uploaded for this PO across all items, as the starting value of
        // the running total sent with each batch.
        var uploadedFrNum: Long =
            flowRecordDao.getFrUploadedListSizeByPoCode(
                App.supplierInfo.supplierName,
                App.supplierInfo.supplierCode, App.supplierInfo.warehouseCode, poCode
            )
        logNet(
            TAG,
            "流水组装完成，开始上传 poCode=${poCode} 已上传=${uploadedFrNum} 待上传=${flowResultDtoList.size}"
        )

        // Example: 450 DTOs split into batches of 200, 200 and 50.
        flowResultDtoList.asSequence().chunked(200).forEach { batch ->
            try {
                // The total is raised before the call so the API receives the count including this
                // batch. Example: 350 already uploaded gives 550 and 750 for the first two
                // batches; if the second fails it drops back to 550 and the last batch sends 600.
                uploadedFrNum += batch.size
                // 将流水信息上传给盒马悟空
                if (!AlSdkOpenApi.uploadFlowResultData(
                        poCode,App.supplierInfo.warehouseCode,
                        "FH_QUANTITATIVE",
                        batch,
                        uploadedFrNum
                    )
                ) {
                    // 上传失败
                    uploadedFrNum -= batch.size
                    ToastHolder.WARN.show("回传流水失败，查看日志了解更多信息")
                    logErr(
                        TAG,
                        "流水上传失败 poCode=${poCode} 仓号=${App.supplierInfo.warehouseCode} 已回传数量=${uploadedFrNum}"
                    )
                } else {
                    // 更新流水上传状态
                    flowRecordDao.updateFrListToUploadedByUniqueKey(batch.map {
                        // Only a successful batch is marked uploaded by uniqueKey; failed batches
                        // stay pending and are picked up again by the next call.
                        it.uniqueKey
                    })
                    ToastHolder.WARN.show("回传流水成功")
                    logNet(
                        TAG,
                        "流水上传成功 poCode=${poCode} 仓号=${App.supplierInfo.warehouseCode} 已回传数量=${uploadedFrNum}"
                    )
                }
            } catch (e: Exception) {
                // 上传异常
                uploadedFrNum -= batch.size
                ToastHolder.WARN.show("回传流水异常，查看日志了解更多信息")
                logErr(
                    TAG,
                    "流水上传异常 poCode=${poCode} 仓号=${App.supplierInfo.warehouseCode} 已回传数量=${uploadedFrNum} error=${e.message}"
                )
            }
        }

        // Dismisses the progress dialog on the main thread after all batches have been attempted.
        lifecycleScope.launch { mProgressDialog.dismiss() }
        return true
    }

    // 将请求到的流水，封装为可回传的对象  【只针对预分拣】
    private fun getFlowResultDtoListByPG(
        goodsFlowRecord: List<FlowRecordEntity>?
    ): MutableList<WdkUmsMesFlowCallbackFHFlowResultDto>? {
        // Null or empty input gives null, which the caller treats the same as an empty result.
        if (goodsFlowRecord.isNullOrEmpty()) {
            ToastHolder.WARN.show("当前商品无未上传流水")
            return null
        }
        val resultList = mutableListOf<WdkUmsMesFlowCallbackFHFlowResultDto>()
        goodsFlowRecord.forEach { item ->
            try {
                // The weight is converted to BigDecimal; if building one record's detail throws,
                // that record is logged and skipped while the rest continue.
                val flowDetail = FlowResultDetailDto(
                    itemCode = item.itemCode,
                    itemLabelBarCode = item.itemLabelBarCode,
                    itemName = item.itemName,
                    actualWeight = item.actualWeight.toBigDecimal(),
                    operatorTime = item.operatorTime,
                    supplierName = item.supplierName,
                    supplierCode = item.supplierCode,
                    deviceUttCode = item.deviceUttCode
                )
                val result = WdkUmsMesFlowCallbackFHFlowResultDto()
                // The record's uniqueKey is carried into the DTO so a successful batch can be
                // mapped back to its stored records.
                result.uniqueKey = item.uniqueKey
                // The payload is the detail object serialized as a JSON string.
                result.result = gson.toJson(flowDetail)
                resultList.add(result)
            } catch (e: Exception) {
                ToastHolder.WARN.show("流水组装异常，出现错误的流水=${gson.toJson(item)}，查看日志了解更多信息")
                logErr(
                    TAG,
                    "流水组装异常 流水=${gson.toJson(item)} error=${e.message}"
                )
            }
        }
        return resultList
    }

    /**
     * 刷新当前任务已关联流水数量（加工页显示）
     */
    internal fun showRelateFlowCount() {
        // Does nothing until task info has arrived; otherwise it requests the linked-record count
        // for the task's id and psgPlu.
        mPsgTask?.let { mDRFragmentVM.getPsgRelatedFlowCountByTp(it.taskId, it.psgPlu.toString()) }
    }

    /**
     * 流水事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Runs on the main thread for each MessageEvent posted while registered, branching on
        // event.type; other types fall through the when with no action.
        val mBinding = this.mBinding
        when (event.type) {
            "KEY_MAIN_FLOW_RECORD" -> {
            }
            "KEY_MAIN_AUTO_UPLOAD_FLOW_OVER" -> {

            }
        }
    }


}
