package com.evbelor.scales.ui.setting

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.entity.MainEntity

class SettingViewModel : BaseViewModel() {

    /**
     * Menu rows in the order of SettingActivity's fragments: info, debug, system.
     */
    val sttingsData: MutableList<MainEntity> = mutableListOf(
        MainEntity("设备信息", true),
        MainEntity("调试", false),
        MainEntity("系统信息", false)
    )
}
