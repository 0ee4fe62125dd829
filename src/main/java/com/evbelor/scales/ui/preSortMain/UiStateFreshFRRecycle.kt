/*
 * Holds a flow-record list for a refresh, or an error message; both default to null.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.entity.PreSortFlowRecordEntity

data class UiStateFreshFRRecycle(
    val errorMsg: String? = null,
    val flowRecordList: List<PreSortFlowRecordEntity>? = null,
)
