/*
 * Holds an optional error message and a nullable ProcessingRecordEntity, both null by default.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.ProcessingRecordEntity

data class UiStatePR(
    val errorMsg: String? = null,
    val processingRecordData: ProcessingRecordEntity? = null
)
