/*
 * Feeds a pre-sort task screen through LiveData. Each public method except getTitleList launches
 * an IO coroutine on viewModelScope, collects one repository flow, and posts either the error
 * message or the result to its own LiveData. Because postValue is used, observers get values on
 * the main thread, and several posts made in quick succession may reach them as only the last one.
 */
package com.evbelor.scales.ui.preSortTaskList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.entity.MainEntity
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.model.respository.ResourceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PreSortTaskListViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {
    private val _uiShowCreatePsgTaskPopup = MutableLiveData<UiShowCreatePsgTaskPopup>()
    val uiShowCreatePsgTaskPopup: LiveData<UiShowCreatePsgTaskPopup> = _uiShowCreatePsgTaskPopup

    private val _uiStateInsertPsgTask = MutableLiveData<UiStateInsertPsgTask>()
    val uiStateInsertPsgTask: LiveData<UiStateInsertPsgTask> = _uiStateInsertPsgTask

    private val _uiStateUpdatePsgTaskList = MutableLiveData<UiStateUpdatePsgTaskList>()
    val uiStateUpdatePsgTaskList: LiveData<UiStateUpdatePsgTaskList> = _uiStateUpdatePsgTaskList

    private val _uiStateUpdatePsgTaskPsgName = MutableLiveData<UiStateUpdatePsgTaskPsgName>()
    val uiStateUpdatePsgTaskPsgName: LiveData<UiStateUpdatePsgTaskPsgName> = _uiStateUpdatePsgTaskPsgName

    /**
     * This one list is reused: getTitleList clears and refills it, so every call returns the same
     * instance, and anyone still holding it sees it reset.
     */
    private val dataList = ArrayList<MainEntity>()

    fun getTitleList(): ArrayList<MainEntity> {
        dataList.clear()
        // Three fixed titles are added in this order, and only the first has the flag set to true.
        dataList.add(MainEntity("待分拣", true))
        dataList.add(MainEntity("分拣中", false))
        dataList.add(MainEntity("已完成", false))
        return dataList
    }

    /**
     * This shares getPluList with updatePsgTaskListName but posts to a different LiveData, so the
     * popup observer and the name-refresh observer never see each other's results.
     */
    fun showCreatePsgTaskPopup() {
        viewModelScope.launch(Dispatchers.IO) {
            // catch only intercepts upstream flow failures; the posted message may be null.
            resourceRepository.getPluList().catch {
                it.printStackTrace()
                _uiShowCreatePsgTaskPopup.postValue(UiShowCreatePsgTaskPopup(it.message))
            }.collectLatest {
                _uiShowCreatePsgTaskPopup.postValue(UiShowCreatePsgTaskPopup(null, it))
            }
        }
    }

    fun insertPsgTask(psgTask: PsgTaskEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.insertPsgTask(psgTask).catch {
                it.printStackTrace()
                _uiStateInsertPsgTask.postValue(UiStateInsertPsgTask(it.message))
            }.collectLatest {
                _uiStateInsertPsgTask.postValue(UiStateInsertPsgTask(null, true))
            }
        }
    }

    /**
     * status goes to the repository unchanged.
     */
    fun updatePsgTaskListByStatus(status: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getTaskListByStatus(status).catch {
                it.printStackTrace()
                _uiStateUpdatePsgTaskList.postValue(UiStateUpdatePsgTaskList(it.message))
            }.collectLatest {
                _uiStateUpdatePsgTaskList.postValue(UiStateUpdatePsgTaskList(null, it))
            }
        }
    }

    fun updatePsgTaskListName() {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getPluList().catch {
                it.printStackTrace()
                _uiStateUpdatePsgTaskPsgName.postValue(UiStateUpdatePsgTaskPsgName(it.message))
            }.collectLatest {
                _uiStateUpdatePsgTaskPsgName.postValue(UiStateUpdatePsgTaskPsgName(null, it))
            }
        }
    }
}
