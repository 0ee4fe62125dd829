package com.evbelor.scales.ui.setServerAddress

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.databinding.ActivitySetServerAddressBinding
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.bean.AddDevicePostInfo
import com.evbelor.scales.utils.DESCrypt
import com.evbelor.scales.utils.ToastHolder
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetServerAddressActivity : BaseVBActivity<ActivitySetServerAddressBinding>(R.layout.activity_set_server_address) {
    private val mSetServerVM: SetServerViewModel by viewModel()

    override fun initView() {
        // 隐藏导航栏
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()


        val setUrl = MMKV.defaultMMKV().decodeString("MMKV_CHANGE_BASE_URL", "")
        if (setUrl != ""){
            mBinding.etRegCode.setText(setUrl!!.replace("http://","").replace("/",""))
        }else{
            mBinding.etRegCode.setText(App.CHANGE_BASEURL.replace("http://","").replace("/",""))
        }
        mBinding.tvConfirm.clickWithTrigger{
            if (mBinding.etRegCode.text.isNotEmpty()) {
                try {
                    val address = mBinding.etRegCode.text.toString()
                    val toolPort = address.substring(address.indexOf(":") + 1, address.length)
                    val toolAddr = address.substring(0, address.indexOf(":"))
                    LogUtils.d("port = $toolPort")
                    LogUtils.d("addr  = $toolAddr")
                    if (!(isNetPort(toolPort.toInt()) && isIpAddr(toolAddr))) {
                        LogToFile("设置服务器地址失败：地址不合法!")
                        ToastHolder.WARN.show("设置服务器地址失败：地址不合法!")
                        return@clickWithTrigger
                    }
                    // Stores the raw input wrapped as a full URL. It then registers that stored
                    // value with RetrofitUrlManager under the App.CHANGE_BASEURL domain name
                    // before device registration is sent.
                    MMKV.defaultMMKV().encode("MMKV_CHANGE_BASE_URL", "http://${mBinding.etRegCode.text}/")
                    RetrofitUrlManager.getInstance().putDomain(App.CHANGE_BASEURL,
                        MMKV.defaultMMKV().decodeString("MMKV_CHANGE_BASE_URL", App.CHANGE_BASEURL))
                    addDevice()
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHolder.WARN.show("设置服务器地址失败：地址不合法!")
                    LogToFile("setUrlError -> ${e.message}")
                    return@clickWithTrigger
                }
            } else {
                ToastHolder.WARN.show("输入内容不可为空")
            }
        }

        mBinding.llBackToLogin.clickWithTrigger {
            onBackPressed()
        }
    }

    /**
     * 判断字符串是否是一个IP
     */
    private fun isIpAddr(ipString: String): Boolean {
        if (ipString.length < 7 || ipString.length > 15) return false
        val cells = ipString.split(".")
        if (cells.size != 4) return false
        // Each of the four parts must parse as an integer in 0..255. An empty part, as in
        // "10..2.30", fails parsing and returns false.
        cells.forEach {
            try {
                val n = it.toInt()
                if (n !in 0..255) return false
            } catch (e: Exception) {
                return false
            }
        }
        return true
    }

    private fun addDevice() {
        // The entered address also serves as the device name. The signature is an MD5 of the
        // serial, the address text and a fixed suffix. Each timestamp is read separately in the
        // same format.
        val addDevicePostInfo = AddDevicePostInfo(
            devName = mBinding.etRegCode.text.toString(),
            devType = 1,
            devSN = Build.SERIAL,
            addr = NetworkUtils.getIpAddressByWifi().toString(),
            groupId = 0,
            ossurl = "123",
            effectDate = TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss")),
            salveDate = TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss")),
            bindTime = TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss")),
            setTime = TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss")),
            osPath = "123",
            signature =  DESCrypt.md5crypt(Build.SERIAL + mBinding.etRegCode.text + "YYDS")
        )
        LogToFile("addDevicePostInfo: $addDevicePostInfo")
        mSetServerVM.addDevice(addDevicePostInfo)
    }

    /**
     * 判断端口是否合法
     */
    private fun isNetPort(port: Int): Boolean = port in 0..65535

    override fun initData() {
    }

    override fun startObserve() {
        // The three checks are independent, so one state can show the error, the already-exists
        // warning and the success toast together. Success also finishes this activity.
        mSetServerVM.uiState.observe(this) {state ->
            state.errorMsg?.let {
                ToastHolder.showLong(ToastHolder.WARN, "部署失败:$it")
            }
            if (state.exeist) {
                ToastHolder.WARN.show("1.服务器地址修改成功\n2.设备SN已存在")
            }
            if (state.success) {
                ToastHolder.SUCCESS.show("部署成功,返回登录界面")
                lifecycleScope.launch {
                    finish()
                }
            }
        }
    }
}
