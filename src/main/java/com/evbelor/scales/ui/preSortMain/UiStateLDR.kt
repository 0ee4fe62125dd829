/*
 * Carries a nullable error message and a nullable DetailsRecordEntity list, where null differs
 * from an empty list.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.entity.DetailsRecordEntity

data class UiStateLDR(
    val errorMsg: String? = null,
    val LDRData : List<DetailsRecordEntity>?=null
)
