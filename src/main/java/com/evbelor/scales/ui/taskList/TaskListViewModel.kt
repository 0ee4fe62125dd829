/*
 * Loads a work-order list, a purchase-order list and a purchase-order-code check from
 * ResourceRepository, each in its own IO coroutine in viewModelScope, so the coroutines are
 * cancelled when the ViewModel is cleared. Each result goes to its own LiveData through postValue,
 * because the work runs off the main thread. An exception thrown by a flow is printed and turned
 * into a message with dispatchNetExceptionMsg, and that message is posted as the first constructor
 * argument of the matching state object.
 */
package com.evbelor.scales.ui.taskList

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.manage.store.model.remote.response.doError
import com.evbelor.manage.store.model.remote.response.doSuccess
import com.evbelor.scales.app.App
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.model.entity.MainEntity
import com.evbelor.scales.model.respository.ResourceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class TaskListViewModel(private val resourceRepository: ResourceRepository) :
    BaseViewModel() {
    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> get() = _uiState

    private val _uiStateGetPoList = MutableLiveData<UiStateGetPoList>()
    val uiStateGetPoList: LiveData<UiStateGetPoList> get() = _uiStateGetPoList

    private val _uiStateCheckGetPoCodeList = MutableLiveData<UiStateCheckGetPoCodeList>()
    val uiStateCheckGetPoCodeList: LiveData<UiStateCheckGetPoCodeList> get() = _uiStateCheckGetPoCodeList

    /**
     * Public and mutable, and filled only by getData, so it keeps whatever earlier calls added.
     */
    val dataList = ArrayList<MainEntity>()

    /**
     * Each call appends another entry and returns the same list, so calling it twice gives two
     * identical entries.
     */
    fun getData(): ArrayList<MainEntity> {
        dataList.add(MainEntity("采购单列表", true))
        return dataList
    }

    fun getOrderList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Build.SERIAL, the device serial read from the platform, is the only argument sent to
            // identify the request.
            resourceRepository.getWorkOrder(Build.SERIAL)
                .catch { e ->
                    e.printStackTrace()
                    _uiState.postValue(
                        UiState(
                            e.dispatchNetExceptionMsg(App.CONTEXT)
                        )
                    )
                }.collectLatest {
                    // Success posts the payload as orderList, and the error branch posts its value
                    // as the first UiState argument. Repository-level failures can therefore reach
                    // the UI without an exception.
                    it.doSuccess {
                        _uiState.postValue(UiState(orderList = it))
                    }.doError {
                        _uiState.postValue(
                            UiState(
                                it
                            )
                        )
                    }
                }
        }
    }

    fun getPoList(supplierInfo: SupplierInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getPoList(supplierInfo)
                .catch { e ->
                    e.printStackTrace()
                    _uiStateGetPoList.postValue(
                        UiStateGetPoList(
                            e.dispatchNetExceptionMsg(App.CONTEXT)
                        )
                    )
                }.collectLatest {
                    // Every emission replaces the posted state. If several values are posted
                    // before the main thread runs, LiveData delivers only the last one.
                    _uiStateGetPoList.postValue(UiStateGetPoList(poList = it))
                }
        }
    }

    fun checkPoCodeList(supplierInfo: SupplierInfo, poCodeList: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.checkPoCodeList(supplierInfo, poCodeList)
                .catch { e ->
                    e.printStackTrace()
                    _uiStateCheckGetPoCodeList.postValue(
                        UiStateCheckGetPoCodeList(
                            e.dispatchNetExceptionMsg(App.CONTEXT)
                        )
                    )
                }.collectLatest {
                    // The emitted value is posted as success, and failures reach observers only
                    // through the catch above.
                    _uiStateCheckGetPoCodeList.postValue(UiStateCheckGetPoCodeList(success = it))
                }
        }
    }
}
