package com.evbelor.scales.ui.setServerAddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.bean.AddDevicePostInfo

class SetServerViewModel : BaseViewModel() {

    private val _uiState = MutableLiveData<SetServerUiState>()
    val uiState: LiveData<SetServerUiState> get() = _uiState

    /**
     * The ApiService of this version has no device registration call, so deploying always
     * reports that as an error.
     */
    fun addDevice(addDevicePostInfo: AddDevicePostInfo) {
        _uiState.value = SetServerUiState(errorMsg = "服务器不支持设备部署")
    }
}
