/*
 * Popup dismiss listener that hides the navigation bar again on the given fragment through
 * ImmersionBar, so the screen returns to full immersion once a BasePopupWindow closes.
 */
package com.evbelor.scales.ui.preSortMain

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import razerdp.basepopup.BasePopupWindow

class PopupDismissImmersionListener(private val fragment: PreSortTaskMainFragment):
    BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        //弹窗消失时重新隐藏导航栏
        ImmersionBar.with(fragment)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
    }
}
