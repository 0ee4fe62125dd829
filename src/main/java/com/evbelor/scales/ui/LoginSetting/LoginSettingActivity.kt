/*
 * Lets the user enter an activation code and register this device with it through
 * LoginSettingViewModel. When the page opens, it puts the last saved code back into the input. A
 * confirm click saves the code to MMKV, sends it with Build.SERIAL, and shows a loading dialog.
 * startObserve handles each state the view model posts: it hides the dialog after one second,
 * shows any error or message, and closes the page one second after a success state.
 */
package com.evbelor.scales.ui.LoginSetting

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ActivitySetServerAddressBinding
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logErrAndToast
import com.evbelor.scales.ext.logNet
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.ProgressDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginSettingActivity :
    BaseVBActivity<ActivitySetServerAddressBinding>(R.layout.activity_set_server_address) {

    private val TAG = "LoginSettingActivity -->"
    private val mLoginSettingVM: LoginSettingViewModel by viewModel()
    internal val mProgressDialog: ProgressDialog by lazy { ProgressDialog(this) }

    override fun initView() {
        logOp(TAG, "进入激活码设置页")

        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        // Same key that confirm writes to, so a code entered earlier is prefilled; with nothing
        // stored, the field starts blank.
        val regCode = MMKV.defaultMMKV().decodeString("LOGIN_Setting_REGCODE", "")
        mBinding.etRegCode.setText(regCode)

        // 确认激活
        mBinding.tvConfirm.clickWithTrigger {
            // Only an empty field is rejected; input made only of spaces is still submitted.
            if (mBinding.etRegCode.text.isEmpty()) {
                logOp(TAG, "点击确认，激活码为空，拦截提交")
                ToastHolder.WARN.show("输入内容不可为空")
            } else {
                // The code is saved before the request starts, so it is kept even when activation
                // fails.
                try {
                    // 保存激活码
                    MMKV.defaultMMKV().encode(
                        "LOGIN_Setting_REGCODE",
                        mBinding.etRegCode.text.toString()
                    )

                    val regDeviceInfo =
                        RegDeviceInfo(mBinding.etRegCode.text.toString(), Build.SERIAL)
                    mLoginSettingVM.regDevice(regDeviceInfo)

                    logNet(
                        TAG,
                        "发起激活校验请求 url=http://registerkey.example//api/code_ap/activationValidation SN=${Build.SERIAL} RegCode=${mBinding.etRegCode.text}"
                    )


                    // Nothing here hides the dialog: only a state posted to uiStateAddDevice
                    // dismisses it in startObserve.
                    mProgressDialog.showLoading("正在获取激活状态...")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHolder.WARN.show("软件激活失败!")
                    logErr(
                        TAG,
                        "软件激活失败 url=http://registerkey.example//api/code_ap/activationValidation SN=${Build.SERIAL} RegCode=${mBinding.etRegCode.text} error=${e}"
                    )
                }
            }
        }

        // 返回登录页
        mBinding.llBackToLogin.clickWithTrigger {
            logOp(TAG, "点击返回登录页")
            onBackPressed()
        }

    }

    override fun initData() {

    }

    override fun startObserve() {
        mLoginSettingVM.uiStateAddDevice.observe(this) {
            // The dialog closes one second after any state arrives, while the toasts below show at
            // once.
            lifecycleScope.launch {
                delay(1000)
                mProgressDialog.hideLoading()
            }
            if (it.errorMsg != null) {
                logErrAndToast(TAG, "激活状态获取失败:${it.errorMsg}")
            }
            if (it.success) {
                // Closing is delayed one second so the result message can be seen first.
                lifecycleScope.launch {
                    delay(1000)
                    onBackPressed()
                }
            }

            // Null or empty messages are skipped; error states built in the view model carry only
            // errorMsg, so they show no message here.
            if (it.message != null && it.message != "") {
                ToastHolder.WARN.show(it.message)
                logNet(TAG, "激活结果 message=${it.message}")
            }

        }
    }

}
