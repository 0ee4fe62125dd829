/*
 * Exposes the main weighing screen's data operations to the UI. Each public method starts a
 * coroutine that collects one Flow from ResourceRepository and turns its outcome into a state
 * object. Every operation owns a MutableLiveData paired with a read-only LiveData getter, so
 * observers see only the latest state posted for that operation. Success and failure use the same
 * state type and are told apart by errorMsg versus the data field. Selection fields such as
 * selectTask and workOrderList are public vars that no method here writes, so callers set them
 * directly.
 */
package com.evbelor.scales.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.bean.InsertFlowSheetInputs
import com.evbelor.scales.model.bean.PurchaseOrderDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.entity.MainEntity
import com.evbelor.scales.model.entity.ProcessingRecordEntity
import com.evbelor.scales.model.respository.ResourceRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The repository is the only data source. Each method maps one repository call to one LiveData
 * pair, and viewModelScope cancels any running collection when the ViewModel is cleared.
 */
class MainViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {

    /**
     * 当前界面状态
     * */
    private val _uiStateDR = MutableLiveData<UiStateDR>()
    /**
     * Exposed as LiveData so observers cannot post to it; the backing MutableLiveData stays
     * writable only where its visibility allows.
     */
    val uiState: LiveData<UiStateDR> get() = _uiStateDR


    private val _uiStateDeleteDR = MutableLiveData<UiStateDeleteDR>()
    val uiStateDeleteDR: LiveData<UiStateDeleteDR> get() = _uiStateDeleteDR



    private val _uiStateInsertDR = MutableLiveData<UiStateInsertDR>()
    val uiStateInsertDR: LiveData<UiStateInsertDR> get() = _uiStateInsertDR

    private val _uiStateInsertDRList = MutableLiveData<UiStateInsertDRList>()
    val uiStateInsertDRList: LiveData<UiStateInsertDRList> get() = _uiStateInsertDRList

    private val _uiStatePR = MutableLiveData<UiStatePR>()
    val uiStatePR: LiveData<UiStatePR> get() = _uiStatePR

    private val _uiStateWO = MutableLiveData<UiStateWO>()
    val uiStateWO: LiveData<UiStateWO> get() = _uiStateWO

    private val _uiStateFL = MutableLiveData<UiStateFL>()
    val uiStateFL: LiveData<UiStateFL> get() = _uiStateFL

    /**
     * Internal rather than private, so other code in the same module can post LDR states directly,
     * not only getDRLimit.
     */
    internal val _uiStateLDR = MutableLiveData<UiStateLDR>()
    val uiStateLDR: LiveData<UiStateLDR> get() = _uiStateLDR

    private val _uiStateSelect = MutableLiveData<UiStateSelect>()
    val uiStateSelect: LiveData<UiStateSelect> get() = _uiStateSelect


    /**
     * Uses the same UiStateSelect type as uiStateSelect but is a separate stream, so posting here
     * does not notify uiStateSelect observers.
     */
    internal val _uiStateStart = MutableLiveData<UiStateSelect>()
    val uiStateStart: LiveData<UiStateSelect> get() = _uiStateStart

    private val _uiStateDownLoad = MutableLiveData<UiStateDownLoad>()
    val uiStateDownLoad: LiveData<UiStateDownLoad> get() = _uiStateDownLoad
    private val _uiStateLabelName = MutableLiveData<UiStateLabelName>()
    val uiStateLabelName: LiveData<UiStateLabelName> get() = _uiStateLabelName
    private val _uiStateSelectPoInfo = MutableLiveData<UiStateSelectPoInfo>()
    val uiStateSelectPoInfo: LiveData<UiStateSelectPoInfo> get() = _uiStateSelectPoInfo
    private val _uiStateSelectGoodsInfo = MutableLiveData<UiStateSelectGoodsInfo>()
    val uiStateSelectGoodsInfo: LiveData<UiStateSelectGoodsInfo> get() = _uiStateSelectGoodsInfo

    internal val _uiStateGetGoodsPluData = MutableLiveData<UiStateGetGoodsPluData>()
    val uiStateGetGoodsPluData: LiveData<UiStateGetGoodsPluData> get() = _uiStateGetGoodsPluData

    internal val _uiStateInsertFLow = MutableLiveData<UiStateInsertFLow>()
    val uiStateInsertFLow: LiveData<UiStateInsertFLow> get() = _uiStateInsertFLow

    internal val _uiStateFreshFRRecycle = MutableLiveData<UiStateFreshFRRecycle>()
    val uiStateFreshFRRecycle: LiveData<UiStateFreshFRRecycle> get() = _uiStateFreshFRRecycle

    internal val _uiStateGetFrLastData = MutableLiveData<UiStateGetFrLastData>()
    val uiStateGetFrLastData: LiveData<UiStateGetFrLastData> get() = _uiStateGetFrLastData

    internal val _uiStateGetFRUploadedGFCount = MutableLiveData<UiStateGetFRUploadedGFCount>()
    val uiStateGetFRUploadedGFCount: LiveData<UiStateGetFRUploadedGFCount> get() = _uiStateGetFRUploadedGFCount

    internal val _uiStateGetFRProcGFCount = MutableLiveData<UiStateGetFRProcGFCount>()
    val uiStateGetFRProcGFCount: LiveData<UiStateGetFRProcGFCount> get() = _uiStateGetFRProcGFCount

    private val _uiStateGetFRUploadePFCount = MutableLiveData<UiStateGetFRUploadePFCount>()
    val uiStateGetFRUploadePFCount: LiveData<UiStateGetFRUploadePFCount> get() = _uiStateGetFRUploadePFCount

    internal val _uiStateGetFrListByNotUploaded = MutableLiveData<UiStateGetFrListByNotUploaded>()
    val uiStateGetFrListByNotUploaded: LiveData<UiStateGetFrListByNotUploaded> get() = _uiStateGetFrListByNotUploaded

    internal val _uiStateSetFRDeleted = MutableLiveData<UiStateSetFRDeleted>()
    val uiStateSetFRDeleted: LiveData<UiStateSetFRDeleted> get() = _uiStateSetFRDeleted

    internal val _uiStateUpdateFrListToUploadedByUniqueKey = MutableLiveData<UiStateUpdateFrListToUploadedByUniqueKey>()
    val uiStateUpdateFrListToUploadedByUniqueKey: LiveData<UiStateUpdateFrListToUploadedByUniqueKey> get() = _uiStateUpdateFrListToUploadedByUniqueKey

    @Volatile
    var selectTask: SubTaskItemInfo? = null

    @Volatile
    var workOrderList: List<SubTaskItemInfo>? = null

    @Volatile
    var selectTaskInfo: SubTaskItemInfo? = null

    private var mDeviceSerialNumber: String = ""

    private var mProcessingTask: ProcessingRecordEntity? = null//存了进行中的流程对象
    /**
     * Starts as an empty list, never null. The declared type is the read-only List, so changes
     * come from reassigning the var.
     */
    var flowList: List<InsertFlowSheetInputs> = ArrayList()

    /**
     * 获取主页面列表数据
     */
    val dataList = arrayListOf<MainEntity>()

    /**
     * Appends to the shared dataList on every call instead of rebuilding it. The first call
     * returns one entry, and a second call returns two identical entries.
     */
    fun getData(): ArrayList<MainEntity> {
        dataList.add(MainEntity("加工流水", true))
        return dataList

    }

    /*获取历史流程最近的N条数据*/
    fun getDRLimit(num: Int) {
        // viewModelScope with no dispatcher argument starts on the main thread. postValue still
        // delivers the state to observers on a later main-loop pass.
        viewModelScope.launch {
            resourceRepository.getLastDetailsRecord(num)
                .catch {
                    // catch only intercepts failures thrown upstream by the repository flow.
                    // it.message can be null, which gives an error state with no text.
                    _uiStateLDR.postValue(UiStateLDR(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateLDR.postValue(UiStateLDR(LDRData = data))
                }
        }
    }



    /*开始任务*/
    fun startTask(id: Long) {
        // Unlike the other loaders, this one passes failures and results to handleStartTaskError
        // and handleStartTaskResponse instead of posting a state itself.
        launchOnUI {
            resourceRepository.selectTask(id)
                .catch {
                    handleStartTaskError(it)
                }
                .collectLatest { data ->
                    handleStartTaskResponse(data)
                }
        }
    }

    /**
     * 设置 选择的PO
     */
    fun setSelectPoInfo(data: PurchaseOrderDto) {
        launchOnUI {
            // Only wraps the chosen PO in a state; nothing is read from the repository.
            _uiStateSelectPoInfo.postValue(UiStateSelectPoInfo(poInfo = data))
        }
    }


    /**
     * 设置 选择的Goods
     */
    fun setSelectGoodsInfo(data: PurchaseOrderDetailDto) {
        launchOnUI {
            _uiStateSelectGoodsInfo.postValue(UiStateSelectGoodsInfo(goodsInfo = data))

        }
    }



    /**
     * 获取产品的Plu信息
     */
    fun getGoodsPluData(lfCode: Int) {
        // Runs on Dispatchers.IO, so every post must use postValue; setValue called off the main
        // thread throws.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getPluDataByLfcode(lfCode)
                    .catch {
                        _uiStateGetGoodsPluData.postValue(UiStateGetGoodsPluData(errorMsg = it.message))
                    }
                    .collectLatest { data ->
                        _uiStateGetGoodsPluData.postValue(UiStateGetGoodsPluData(goodsPluInfo = data))
                    }
        }
        launchOnUI {
        }
    }
    /**
     *
     * 保存 数据
     */
    fun insertFlow(flowRecordEntity: FlowRecordEntity) {
        // On success the emitted value is ignored. The state carries flowRecordEntity.uniqueKey
        // instead, so the result can be matched to the record that was stored.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.insertFlow(flowRecordEntity)
                .catch {
                    _uiStateInsertFLow.postValue(UiStateInsertFLow(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateInsertFLow.postValue(UiStateInsertFLow(null, true, flowRecordEntity.uniqueKey))
                }
        }
    }
    /**
     *
     * 刷新废料的列表
     */
    fun freshFRRecycle(poCode:String,itemCode:String){
        // Narrows the not-uploaded records by both poCode and itemCode; getFrNotUploadedList asks
        // for the same kind of list with no filter.
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest posts one state per emission, so a repository flow that keeps emitting
            // keeps refreshing the list. LiveData may drop posts that arrive before the main
            // thread delivers the previous one, leaving only the newest.
            resourceRepository.getFrNotUploadedListByPG(poCode,itemCode)
                .catch {
                    _uiStateFreshFRRecycle.postValue(UiStateFreshFRRecycle(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateFreshFRRecycle.postValue(UiStateFreshFRRecycle(flowRecordList = data))
                }
        }
    }


    /**
     *
     * 获取 废料的最新一条数据
     */
    fun getFrLastData(frUniqueKey:String){
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getFrLastData(frUniqueKey)
                .catch {
                    _uiStateGetFrLastData.postValue(UiStateGetFrLastData(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateGetFrLastData.postValue(UiStateGetFrLastData(flowRecordList = data))
                }
        }
    }
    /**
     *
     * 根据 uniqueKey  删除 ，废料的数据
     */
    fun deleteFrDataByUniqueKey(uniqueKey:String){
        // Whatever the repository emits, the success state is the same fixed flag, so observers
        // learn only that the flow completed an emission without error.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.deleteFrDataByUniqueKey(uniqueKey)
                .catch {
                    _uiStateSetFRDeleted.postValue(UiStateSetFRDeleted(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateSetFRDeleted.postValue(UiStateSetFRDeleted(null, true))
                }
        }

    }
    /**
     *
     * 根据 uniqueKey  设置 废料的为上传
     */
    fun updateFrListToUploadedByUniqueKey(uniqueKey:List<String>){
        // Sends the whole key list in one repository call, so states are posted per emission of
        // that call, not one per key.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.updateFrListToUploadedByUniqueKey(uniqueKey)
                .catch {
                    _uiStateUpdateFrListToUploadedByUniqueKey.postValue(UiStateUpdateFrListToUploadedByUniqueKey(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateUpdateFrListToUploadedByUniqueKey.postValue(UiStateUpdateFrListToUploadedByUniqueKey(success = true))
                }
        }
    }

    /**
     * 根据 采购单单头号，和商品单头 获取已上传废料数据的长度
     */
    fun getFrUploadedListSizeByPG(poCode:String,itemCode:String){
        // Posts the emitted count as uploadedGFCount. getFrProcdListSizeByPG posts its count into
        // a separate LiveData, so a screen that shows both must observe both streams.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getFrUploadedListSizeByPG(poCode,itemCode)
                .catch {
                    _uiStateGetFRUploadedGFCount.postValue(UiStateGetFRUploadedGFCount(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateGetFRUploadedGFCount.postValue(UiStateGetFRUploadedGFCount(uploadedGFCount = data))
                }
        }
    }

    /**
     * 根据 采购单单头号，和商品单头 获取加工废料数据的长度
     */
    fun getFrProcdListSizeByPG(poCode:String,itemCode:String){
        // Takes the same poCode and itemCode pair as getFrUploadedListSizeByPG but reads the
        // processing count, which is posted as procGFCount.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getFrProcdListSizeByPG(poCode,itemCode)
                .catch {
                    _uiStateGetFRProcGFCount.postValue(UiStateGetFRProcGFCount(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateGetFRProcGFCount.postValue(UiStateGetFRProcGFCount(procGFCount = data))
                }
        }
    }

    /**
     * 获取  废料未上传的列表
     */
    fun getFrNotUploadedList(){
        // Takes no arguments, unlike freshFRRecycle, and posts into its own LiveData, so the two
        // lists never overwrite each other.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getFrNotUploadedList()
                .catch {
                    _uiStateGetFrListByNotUploaded.postValue(UiStateGetFrListByNotUploaded(errorMsg = it.message))
                }
                .collectLatest { data ->
                    _uiStateGetFrListByNotUploaded.postValue(UiStateGetFrListByNotUploaded(flowRecordList = data))
                }
        }
    }

}
