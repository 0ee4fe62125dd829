/*
 * Holds a details-record list or an error message; both default to null.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.entity.DetailsRecordEntity

data class UiStateDR(
    val errorMsg: String? = null,
    val detailsRecordList: List<DetailsRecordEntity>? = null,
)
