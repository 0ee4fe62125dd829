/*
 * State pairing an optional error message with a nullable FlowRecordEntity list; equal fields give
 * equal instances.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity

data class UiStateGetFrListByNotUploaded(
    val errorMsg: String? = null,
    val flowRecordList: List<FlowRecordEntity>? = null
)
