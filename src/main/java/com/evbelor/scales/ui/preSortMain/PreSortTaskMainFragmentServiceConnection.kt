/*
 * Connects PreSortTaskMainFragment to the scale and printer service. On connection it stores the
 * typed binder on the fragment for later calls such as label printing, and on disconnect it only
 * logs.
 */
package com.evbelor.scales.ui.preSortMain

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logState
import com.evbelor.scales.service.HPRTScaleService

/**
 * PreSortTaskMainFragment 的服务连接类
 */
class PreSortTaskMainFragmentServiceConnection(private val fragment: PreSortTaskMainFragment)
    : ServiceConnection {

    /**
     * 连接成功事件回调
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        logState(fragment.TAG, "秤重打印服务连接成功")
        // No scale initialisation happens here, unlike the activity's connection.
        fragment.binder = service as HPRTScaleService.HPRTScaleBinder
    }

    /**
     * 断连事件回调
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        logErr(fragment.TAG,"秤重打印服务断开连接")
    }
}
