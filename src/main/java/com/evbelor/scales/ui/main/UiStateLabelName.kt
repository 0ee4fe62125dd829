/*
 * Holds an optional error message and a nullable GetLabelInfo, both null by default.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.GetLabelInfo

data class UiStateLabelName(
    val errorMsg: String? = null,
    val getLabelInfo: GetLabelInfo? = null
)
