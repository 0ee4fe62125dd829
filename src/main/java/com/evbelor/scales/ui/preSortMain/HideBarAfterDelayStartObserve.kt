/*
 * Suspends for one second, then closes the fragment's loading dialog and hides only the navigation
 * bar; being suspend, it must run in a coroutine.
 */
package com.evbelor.scales.ui.preSortMain

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay

/**
 * 延迟隐藏底栏
 **/
private suspend fun PreSortFlowRecordFragment.hideBarAfterDelay() {
    delay(1000L); // 延迟1000毫秒
    mProgressDialog.hideLoading()
    ImmersionBar.with(this)
        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        .init()
}
