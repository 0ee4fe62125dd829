/*
 * Carries a nullable error message and a nullable SubTaskItemInfo, each defaulting to null
 * independently.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.bean.SubTaskItemInfo

data class UiStateSelect(
    val errorMsg: String? = null,
    val TaskInfo : SubTaskItemInfo?=null
)
