/*
 * State with an optional error message and a nullable FlowRecordEntity list; both start null, so
 * null list means none supplied.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity

data class UiStateFreshFRRecycle(
    val errorMsg: String? = null,
    val flowRecordList: List<FlowRecordEntity>? = null
)
