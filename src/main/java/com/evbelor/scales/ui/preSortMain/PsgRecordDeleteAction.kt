/*
 * Deletes one flow record: the view model deletes it by unique key, the adapter drops the row at
 * that position, and the list scrolls back to the top.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.adapter.PsgFrfragmentRvAdapter
import com.evbelor.scales.ext.logOp

/**
 * 点击删除单条流水记录的动作。
 */
internal class PsgRecordDeleteAction(
    private val fragment: PreSortFlowRecordFragment
) : (PsgFrfragmentRvAdapter, Int, String) -> Unit {

    override fun invoke(adapter: PsgFrfragmentRvAdapter, position: Int, uniqueKey: String) {
        logOp(fragment.TAG, "点击删除流水记录 索引=$position 唯一键=$uniqueKey")
        fragment.mDRFragmentVM.deleteFrDataByUniqueKey(uniqueKey)
        // An exception from the row removal is only printed, so the scroll to the top still runs.
        try {
            adapter.removeAt(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fragment.mBinding.rvRecycle.scrollToPosition(0)
    }
}
