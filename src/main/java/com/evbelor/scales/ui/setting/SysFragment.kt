/*
 * Shows the device model, the manufacturer, and the Android release with its API level in one text
 * view, read from Build.
 */
package com.evbelor.scales.ui.setting

import android.os.Build
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.scales.R
import com.evbelor.scales.databinding.FragmentSysBinding

/**
 * Operating system information.
 */
class SysFragment : BaseVBFragment<FragmentSysBinding>(R.layout.fragment_sys) {

    override fun initView() {
        // For example, a device on Android 11 shows "Android版本:11 (API 30)".
        mBinding.tvSysInfo.text = "型号:${Build.MODEL}\n" +
                "厂商:${Build.MANUFACTURER}\n" +
                "Android版本:${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
    }

    override fun initData() {
    }

    override fun startObserve() {
    }
}
