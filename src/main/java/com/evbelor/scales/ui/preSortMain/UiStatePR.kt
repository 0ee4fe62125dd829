/*
 * Carries a nullable error message and a nullable ProcessingRecordEntity; nothing prevents both
 * being null together.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.entity.ProcessingRecordEntity

data class UiStatePR(
    val errorMsg: String? = null,
    val processingRecordData : ProcessingRecordEntity?=null
)
