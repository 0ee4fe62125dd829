/*
 * Turns repository flows for login, device registration and app-update lookup into UI state for
 * the view. Each public method starts a coroutine, collects one repository flow and posts a state
 * object to its own private MutableLiveData, which the view reads through a read-only LiveData
 * getter. Response codes decide the state. A thrown exception is logged and turned into a message
 * by dispatchNetExceptionMsg using App.CONTEXT. login also stores the returned user info in
 * App.userInfo before it posts success.
 */
package com.evbelor.scales.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.manage.store.model.remote.response.doError
import com.evbelor.manage.store.model.remote.response.doSuccess
import com.evbelor.scales.app.App
import com.evbelor.scales.model.bean.AppUpdateRequestInfo
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.respository.ResourceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {
    /**
     * Only this class writes to these backing fields. Observers get read-only views, so state
     * changes only through the three request methods.
     */
    private val _uiState = MutableLiveData<UiState>()
    private val _uiStateAddDevice = MutableLiveData<UiStateAddDevice>()

    private val _uiStateAppUpdateAddress = MutableLiveData<UiStateAppUpdateAddress>()

    val uiState: LiveData<UiState>
        get() = _uiState
    val uiStateAddDevice: LiveData<UiStateAddDevice>
        get() = _uiStateAddDevice

    val uiStateAppUpdateAddress: LiveData<UiStateAppUpdateAddress>
        get() = _uiStateAppUpdateAddress

    /**
     * 登录
     */
    fun login(account: String, passWord: String) {
        // The collector runs on Dispatchers.IO, so state must go out through postValue, because
        // LiveData allows setValue only on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.login(account, passWord)
                .catch {
                    it.printStackTrace()
                    // A failed flow posts a state carrying only an error message. loginSuccess
                    // stays at its default.
                    _uiState.postValue(UiState(errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT)))
                }
                .collectLatest {
                    //返回码 1006 直接视为登录成功
                    if (it.code == 1006) {
                        _uiState.postValue(UiState(loginSuccess = true))
                        return@collectLatest
                    }
                    // The doSuccess and doError helpers decide which branch runs, and the success
                    // branch assigns App.userInfo before posting, so observers see the user
                    // already stored.
                    it.doSuccess { userInfo ->
                        App.userInfo = userInfo
                        //成功回调
                        _uiState.postValue(UiState(loginSuccess = true))
                    }.doError {
                        //失败回调
                        _uiState.postValue(UiState(errorMsg = it))
                    }

                }

        }
    }


    fun regDevice(regDeviceInfo: RegDeviceInfo) {
        launchOnUI {
            resourceRepository.regDevice(regDeviceInfo)
                .catch {
                    it.printStackTrace()
                    _uiStateAddDevice.postValue(UiStateAddDevice(it.dispatchNetExceptionMsg(App.CONTEXT)))
                }
                .collectLatest {
                    // Codes 200, 201 and 203 count as success. Codes 202, 204 and 500 fail and add
                    // a hint to activate the device in settings. Any other code fails with the
                    // bare server message. For example, code 203 with msg "ok" and data D posts
                    // success = true and message "ok，到期时间 D".
                    when (it.code) {
                        200 -> _uiStateAddDevice.postValue(UiStateAddDevice(success = true))
                        // 201 passes the server message along, while 200 posts success with no
                        // message.
                        201 -> _uiStateAddDevice.postValue(UiStateAddDevice(success = true, message = it.msg))
                        202 -> _uiStateAddDevice.postValue(
                            UiStateAddDevice(
                                success = false,
                                message = "${it.msg}，请到设置中激活设备"
                            )
                        )

                        203 -> _uiStateAddDevice.postValue(
                            UiStateAddDevice(
                                success = true,
                                message = "${it.msg}，到期时间 ${it.data}"
                            )
                        )
                        204 -> _uiStateAddDevice.postValue(
                            UiStateAddDevice(
                                success = false,
                                message = "${it.msg}，请到设置中激活设备"
                            )
                        )
                        500 -> _uiStateAddDevice.postValue(
                            UiStateAddDevice(
                                success = false,
                                message = "${it.msg}，请到设置中激活设备"
                            )
                        )
                        else -> _uiStateAddDevice.postValue(UiStateAddDevice(success = false, message = it.msg))
                    }
                }
        }
    }


    fun getAppUpdateInfo(appUpdateRequestInfo: AppUpdateRequestInfo) {
        launchOnUI {
            resourceRepository.getAppUpdateInfo(appUpdateRequestInfo)
                .catch {
                    it.printStackTrace()
                    _uiStateAppUpdateAddress.postValue(UiStateAppUpdateAddress(it.dispatchNetExceptionMsg(App.CONTEXT), success = false))
                }
                .collectLatest {
                    // Only 200 counts as success; every other code posts success = false with
                    // the server message and no update info.
                    if (it.code == 200) {
                        _uiStateAppUpdateAddress.postValue(UiStateAppUpdateAddress(success = true, data = it.data))
                    } else {

                        // The code goes out with the failure so observers can tell the cases
                        // apart, and a null msg becomes an empty string.
                        _uiStateAppUpdateAddress.postValue(UiStateAppUpdateAddress(code = it.code, success = false, message = it.msg ?: ""))
                    }


                }
        }
    }


}
