/*
 * After a one-second suspension, hides the loading dialog and then uses ImmersionBar on the
 * fragment to hide the system navigation bar.
 */
package com.evbelor.scales.ui.preSortMain

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay

/**
 * 延时隐藏加载条，并隐藏系统导航栏。
 */
internal class RelateImmersionAction(
    private val fragment: PreSortFlowRecordFragment
) {
    suspend fun show() {
        delay(1000)
        fragment.mProgressDialog.hideLoading()
        ImmersionBar.with(fragment)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }
}
