/*
 * Registers the device through ResourceRepository and turns the outcome into UiStateAddDevice
 * values, which LoginSettingActivity observes. Failures in the repository flow become a state
 * holding only errorMsg. Each response becomes a success flag and a message chosen by its code.
 */
package com.evbelor.scales.ui.LoginSetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.scales.app.App
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.respository.ResourceRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class LoginSettingViewModel(
    private val resourceRepository: ResourceRepository
) : BaseViewModel() {

    // UI状态-设备激活
    private val _uiStateAddDevice = MutableLiveData<UiStateAddDevice>()
    /**
     * Exposed read-only, so only regDevice can post states.
     */
    val uiStateAddDevice: LiveData<UiStateAddDevice> = _uiStateAddDevice

    // 注册设备
    fun regDevice(
        regDeviceInfo: RegDeviceInfo,
    ) {
        // All results go out through postValue, so observers get them on the main thread no matter
        // which thread collects the flow.
        launchOnUI {
            // catch only handles failures upstream of it and converts them with
            // dispatchNetExceptionMsg; after that the flow ends with no response state.
            resourceRepository.regDevice(regDeviceInfo).catch { e ->
                e.printStackTrace()
                _uiStateAddDevice.postValue(UiStateAddDevice(errorMsg = e.dispatchNetExceptionMsg(App.CONTEXT)))
            }.collectLatest { response ->

                if(response.code == 200){
                    _uiStateAddDevice.postValue(UiStateAddDevice(success = true))
                    _uiStateAddDevice.postValue(UiStateAddDevice(success = true, message = "已激活"))
                }else if(response.code == 201){
                    _uiStateAddDevice.postValue(UiStateAddDevice(success = true, message = response.msg))
                }else if(response.code == 202){
                    _uiStateAddDevice.postValue(UiStateAddDevice(success = false, message = response.msg))
                }else if(response.code == 203){
                    _uiStateAddDevice.postValue(UiStateAddDevice(success = true, message = "${response.msg}，到期时间 ${response.data}"))
                }else if(response.code == 204){
                    _uiStateAddDevice.postValue(UiStateAddDevice(success = false, message = response.msg))
                }else if(response.code == 500){
                    _uiStateAddDevice.postValue(UiStateAddDevice(success = false, message = response.msg))
                }else {
                    _uiStateAddDevice.postValue(UiStateAddDevice(success = false, message = response.msg))
                }
            }

        }
    }

}
