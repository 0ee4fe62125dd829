/*
 * Data class with an optional error message and a nullable FlowRecordEntity list, both null by
 * default.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity

data class UiStateGetFrLastData(
    val errorMsg: String? = null,
    val flowRecordList: List<FlowRecordEntity>? = null
)
