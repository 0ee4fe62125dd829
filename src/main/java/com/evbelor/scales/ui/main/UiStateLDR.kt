/*
 * Holds an optional error message and a nullable list of DetailsRecordEntity rows.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.DetailsRecordEntity

data class UiStateLDR(
    val errorMsg: String? = null,
    val LDRData: List<DetailsRecordEntity>? = null
)
