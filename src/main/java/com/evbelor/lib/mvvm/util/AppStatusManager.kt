/*
 * Holds the app status for the process; it starts as STATUS_FORCE_KILLED in every new process, and
 * setAppStatusNormal is its only writer.
 */
package com.evbelor.lib.mvvm.util

/*
 * 应用状态：进程被回收后重建时为 STATUS_FORCE_KILLED，启动页将其置为 STATUS_NORMAL
 */
object AppStatusManager {
    const val STATUS_FORCE_KILLED = -1
    const val STATUS_NORMAL = 1

    var appStatus = STATUS_FORCE_KILLED
        private set

    fun setAppStatusNormal() {
        appStatus = STATUS_NORMAL
    }
}
