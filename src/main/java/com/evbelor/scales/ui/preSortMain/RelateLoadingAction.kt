/*
 * Shows the fragment's progress dialog with the message for relating purchase order flow records.
 */
package com.evbelor.scales.ui.preSortMain

/** 显示"正在关联采购单流水"加载条。 */
internal class RelateLoadingAction(
    private val fragment: PreSortFlowRecordFragment
) {
    fun show() {
        fragment.mProgressDialog.showLoading("正在关联采购单流水...")
    }
}
