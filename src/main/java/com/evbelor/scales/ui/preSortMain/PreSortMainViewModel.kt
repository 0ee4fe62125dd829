/*
 * Connects a pre-sort screen to ResourceRepository through one LiveData channel per operation.
 * Most methods start a coroutine on viewModelScope with Dispatchers.IO, collect a repository Flow,
 * and post either the emitted result or an error message to that operation's MutableLiveData,
 * which is exposed only through a read-only LiveData getter. Observers tell failure from success
 * by which field of the posted state object is set. The only shared mutable state is dataList, and
 * no call depends on another having run first.
 */
package com.evbelor.scales.ui.preSortMain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.scales.app.App
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.model.entity.MainEntity
import com.evbelor.scales.model.entity.PreSortFlowRecordEntity
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.model.respository.ResourceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class PreSortMainViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {

    /**
     * Each operation has its own state holder, so results from different requests never overwrite
     * one another; only this class can post, while screens can only observe.
     */
    private val _uiStateNoticePsgTaskInfo = MutableLiveData<UiStateNoticePsgTaskInfo>()
    private val _uiStateUpdatePsgPluDataByLfcode = MutableLiveData<UiStateUpdatePsgPluDataByLfcode>()
    private val _uiStateGetPsgRelatedFrCount = MutableLiveData<UiStateGetPsgRelatedFrCount>()
    private val _uiStateGetPsgProcedFrCount = MutableLiveData<UiStateGetPsgProcedFrCount>()
    private val _uiStateInsertPsgFLow = MutableLiveData<UiStateInsertPsgFLow>()
    private val _uiStateFreshFRRecycle = MutableLiveData<UiStateFreshFRRecycle>()
    private val _uiStateSetFRDeleted = MutableLiveData<UiStateSetFRDeleted>()
    private val _uiStateSetPsgFlowRelated = MutableLiveData<UiStateSetPsgFlowRelated>()
    private val _uiStateGetPoList = MutableLiveData<UiStateGetPoList>()
    private val _uiStateCheckGetPoCodeList = MutableLiveData<UiStateCheckGetPoCodeList>()
    val uiStateNoticePsgTaskInfo: LiveData<UiStateNoticePsgTaskInfo> get() = _uiStateNoticePsgTaskInfo
    val uiStateUpdatePsgPluDataByLfcode: LiveData<UiStateUpdatePsgPluDataByLfcode> get() = _uiStateUpdatePsgPluDataByLfcode
    val uiStateGetPsgRelatedFrCount: LiveData<UiStateGetPsgRelatedFrCount> get() = _uiStateGetPsgRelatedFrCount
    val uiStateGetPsgProcedFrCount: LiveData<UiStateGetPsgProcedFrCount> get() = _uiStateGetPsgProcedFrCount
    val uiStateInsertPsgFLow: LiveData<UiStateInsertPsgFLow> get() = _uiStateInsertPsgFLow
    val uiStateFreshFRRecycle: LiveData<UiStateFreshFRRecycle> get() = _uiStateFreshFRRecycle
    val uiStateSetFRDeleted: LiveData<UiStateSetFRDeleted> get() = _uiStateSetFRDeleted
    val uiStateSetPsgFlowRelated: LiveData<UiStateSetPsgFlowRelated> get() = _uiStateSetPsgFlowRelated
    val uiStateGetPoList: LiveData<UiStateGetPoList> get() = _uiStateGetPoList
    val uiStateCheckGetPoCodeList: LiveData<UiStateCheckGetPoCodeList> get() = _uiStateCheckGetPoCodeList

    /**
     * Public, mutable list that getData refills in place, so a caller holding this reference sees
     * the refreshed contents.
     */
    val dataList = arrayListOf<MainEntity>()

    fun getData(): ArrayList<MainEntity> {
        // Clearing first means repeated calls leave exactly one entry instead of adding a
        // duplicate each time.
        dataList.clear()
        dataList.add(MainEntity("加工流水", true))
        return dataList
    }

    fun noticePsgTaskInfo(data: PsgTaskEntity) {
        launchOnUI {
            // postValue delivers on the main thread; if it is called several times before the main
            // thread runs, observers receive only the last value.
            _uiStateNoticePsgTaskInfo.postValue(UiStateNoticePsgTaskInfo(psgTask = data))
        }
    }

    fun updatePluDataByLfcode(lfCode: Int) {
        // Repository work runs on the IO dispatcher, so results must be posted with postValue;
        // setValue would throw off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getPluDataByLfcode(lfCode)
                .catch {
                    it.printStackTrace()
                    _uiStateUpdatePsgPluDataByLfcode.postValue(UiStateUpdatePsgPluDataByLfcode(errorMsg = it.message))
                }
                .collectLatest {
                    _uiStateUpdatePsgPluDataByLfcode.postValue(UiStateUpdatePsgPluDataByLfcode(psgPluInfo = it))
                }
        }
        launchOnUI {
        }
    }

    fun insertPsgFlow(preSortFlowRecordEntity: PreSortFlowRecordEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.insertPsgFlow(preSortFlowRecordEntity)
                .catch {
                    it.printStackTrace()
                    _uiStateInsertPsgFLow.postValue(UiStateInsertPsgFLow(errorMsg = it.message))
                }
                .collectLatest {
                    // The emitted value is ignored; every emission is reported as success=true.
                    _uiStateInsertPsgFLow.postValue(UiStateInsertPsgFLow(success = true))
                }
        }
    }

    fun getPsgProcdFlowCountByTp(psgTaskId:String,psgPlu: String) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getPsgProcdFlowCountByTp(psgTaskId,psgPlu)
                .catch {
                    it.printStackTrace()
                    _uiStateGetPsgProcedFrCount.postValue(UiStateGetPsgProcedFrCount(errorMsg = it.message))
                }
                .collectLatest {
                    // The count is passed through unchanged, so a count of zero arrives as a
                    // normal result, not as an error.
                    _uiStateGetPsgProcedFrCount.postValue(UiStateGetPsgProcedFrCount(count = it))
                }
        }
    }

    fun getPsgRelatedFlowCountByTp(psgTaskId:String,psgPlu: String) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getPsgRelatedFlowCountByTp(psgTaskId,psgPlu)
                .catch {
                    it.printStackTrace()
                    _uiStateGetPsgRelatedFrCount.postValue(UiStateGetPsgRelatedFrCount(errorMsg = it.message))
                }
                .collectLatest {
                    _uiStateGetPsgRelatedFrCount.postValue(UiStateGetPsgRelatedFrCount(count = it))
                }
        }
    }

    /**
     * The posted list replaces the previous one in full; an empty list is a valid result, separate
     * from an error.
     */
    fun freshFRRecycle(psgTaskId:String,psgPlu: String) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getPsgNotUploadedFlowListByTpOrdTime(psgTaskId,psgPlu)
                .catch {
                    it.printStackTrace()
                    _uiStateFreshFRRecycle.postValue(UiStateFreshFRRecycle(errorMsg = it.message))
                }
                .collectLatest {
                    _uiStateFreshFRRecycle.postValue(UiStateFreshFRRecycle(flowRecordList = it))
                }
        }
    }

    /**
     * A failed delete posts only errorMsg, so observers should not treat a missing success as
     * proof the record is gone.
     */
    fun deleteFrDataByUniqueKey(uniqueKey: String) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.deletePsgFrDataByUniqueKey(uniqueKey)
                .catch {
                    it.printStackTrace()
                    _uiStateSetFRDeleted.postValue(UiStateSetFRDeleted(errorMsg = it.message))
                }
                .collectLatest {
                    _uiStateSetFRDeleted.postValue(UiStateSetFRDeleted(success = true))
                }
        }
    }

    fun setPsgFrRelatedByUniqueKey(uniqueKeyList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.setPsgFrRelatedByUniqueKey(uniqueKeyList)
                .catch {
                    it.printStackTrace()
                    // Unlike the methods above, the error text comes from dispatchNetExceptionMsg
                    // with the application context rather than from the raw exception message.
                    _uiStateSetPsgFlowRelated.postValue(UiStateSetPsgFlowRelated(errorMsg = it.dispatchNetExceptionMsg(
                        App.CONTEXT)))
                }
                .collectLatest {
                    _uiStateSetPsgFlowRelated.postValue(UiStateSetPsgFlowRelated(success = true))
                }
        }
    }

    /**
     * Failures here are reported the same way, through dispatchNetExceptionMsg; each emitted list
     * from the repository is posted as poList.
     */
    fun getPoList(supplierInfo: SupplierInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getPoList(supplierInfo)
                .catch {
                    it.printStackTrace()
                    _uiStateGetPoList.postValue(UiStateGetPoList(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT)))
                }
                .collectLatest {
                    _uiStateGetPoList.postValue(UiStateGetPoList(poList = it))
                }
        }
    }

    /**
     * Both the supplier and the code list go to the repository unchanged; this method adds no
     * validation of its own.
     */
    fun checkPoCodeList(supplierInfo: SupplierInfo,poCodeList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.checkPoCodeList(supplierInfo,poCodeList)
                .catch {
                    it.printStackTrace()
                    _uiStateCheckGetPoCodeList.postValue(UiStateCheckGetPoCodeList(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT)))
                }
                .collectLatest {
                    // The emitted Boolean is passed on as success, so false means the check
                    // finished without failing but did not pass.
                    _uiStateCheckGetPoCodeList.postValue(UiStateCheckGetPoCodeList(success = it))
                }
        }
    }
}
