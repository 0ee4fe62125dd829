/*
 * Fills one text view with the app version, the device serial, and the supplier code, supplier
 * name and warehouse code read from App.supplierInfo.
 */
package com.evbelor.scales.ui.setting

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.databinding.SettingInformationFragmentBinding

/**
 * Device and login information.
 */
class InfoFragment :
    BaseVBFragment<SettingInformationFragmentBinding>(R.layout.setting_information_fragment) {

    override fun initView() {
        // Values are read when initView runs; nothing in this class refreshes the text if
        // App.supplierInfo changes later.
        mBinding.tvInfo.text = "软件版本:V${AppUtils.getAppVersionName()}\n" +
                "设备号:${Build.SERIAL}\n" +
                "供应商编码:${App.supplierInfo.supplierCode}\n" +
                "供应商名称:${App.supplierInfo.supplierName}\n" +
                "仓号编码:${App.supplierInfo.warehouseCode}"
    }

    override fun initData() {
    }

    override fun startObserve() {
    }
}
