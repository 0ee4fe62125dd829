/*
 * Binds the scale and printer service to PreSortMainActivity. On connection it stores the binder
 * on the activity, initialises the scale, and then pushes the activity's pre-sort task entity into
 * the main view model so child pages receive it. A disconnect is only logged, and the binder field
 * keeps its old value.
 */
package com.evbelor.scales.ui.preSortMain

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logState
import com.evbelor.scales.service.HPRTScaleService

/**
 * PreSortMainActivity 的服务连接类
 */
class PreSortMainActivityServiceConnection(private val activity: PreSortMainActivity)
    : ServiceConnection {

    /**
     * 连接成功事件回调
     */
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        logState(activity.TAG, "秤重打印服务连接成功，初始化秤与打印机")
        // The binder must be set before initScale is called; the cast throws if the service
        // returns another binder type.
        activity.binder = service as HPRTScaleService.HPRTScaleBinder

        //初始化
        activity.binder?.initScale()

        //通知数据
        try {
            if(activity.mPsgTaskEntity == null ) {
                logErr(activity.TAG, "预分拣任务单数据为空，未广播给子页面")
            } else {
                // An exception from broadcasting is caught and logged instead of escaping the
                // connection callback.
                activity.mPreSortMainVM.noticePsgTaskInfo(activity.mPsgTaskEntity!!)
                logState(activity.TAG,
                    "广播预分拣任务单数据 taskId=${activity.mPsgTaskEntity?.taskId} " +
                        "生鲜码=${activity.mPsgTaskEntity?.psgPlu} 名称=${activity.mPsgTaskEntity?.psgName}")
            }
        } catch (e: Exception) {
            logErr(activity.TAG, "预分拣任务单数据广播出错 error=${e.message}")
        }
    }

    /**
     * 断连事件回调
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        logErr(activity.TAG,"秤重打印服务断开连接")
    }
}
