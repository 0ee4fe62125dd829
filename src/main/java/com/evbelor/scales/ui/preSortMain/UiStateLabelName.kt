/*
 * Carries a nullable error message and a nullable GetLabelInfo; both default to null and are
 * independent.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.bean.GetLabelInfo

data class UiStateLabelName(
    val errorMsg: String? = null,
    val getLabelInfo : GetLabelInfo?=null
)
