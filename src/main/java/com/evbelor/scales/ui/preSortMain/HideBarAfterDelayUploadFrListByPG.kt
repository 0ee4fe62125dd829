/*
 * Waits one second, dismisses the loading dialog, then hides the navigation bar, which takes
 * effect when init() is called.
 */
package com.evbelor.scales.ui.preSortMain

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay

private suspend fun PreSortFlowRecordFragment.hideBarAfterDelay() {
    delay(1000L); // 延迟1000毫秒
    mProgressDialog.hideLoading()
    ImmersionBar.with(this)
        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        .init()
}
