/*
 * UI state carrying an optional error message and an optional list of DetailsRecordEntity.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.DetailsRecordEntity

data class UiStateDR(
    val errorMsg: String? = null,
    val detailsRecordList: List<DetailsRecordEntity>? = null,
)
