/*
 * Gates purchase-order fetching: with no rows in the adapter it only shows a warning toast;
 * otherwise it shows loading and requests the purchase order list.
 */
package com.evbelor.scales.ui.preSortMain

import androidx.lifecycle.lifecycleScope
import com.evbelor.scales.app.App
import com.evbelor.scales.ext.logState
import com.evbelor.scales.utils.ToastHolder
import kotlinx.coroutines.launch

/**
 * 点击后检查是否有可关联的流水：
 * - 无数据时仅 Toast
 * - 有数据时拉取采购单
 */
internal class RelateFlowCheck(
    private val fragment: PreSortFlowRecordFragment
) {
    fun check() {
        if (fragment.mPsgFrfragmentRvAdapter.data.isEmpty()) {
            logState(fragment.TAG, "当前无可关联流水，忽略点击")
            ToastHolder.WARN.show("当前无可关联流水")
        } else {
            // Launched in the fragment's lifecycle scope, so the coroutine is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                fragment.mProgressDialog.showLoading("正在获取采购单...")
                fragment.mDRFragmentVM.getPoList(App.supplierInfo)
            }
        }
    }
}
