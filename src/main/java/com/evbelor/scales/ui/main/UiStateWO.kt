/*
 * Carries an optional error message and an optional list of subtasks.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.SubTaskItemInfo

data class UiStateWO(
    val errorMsg: String? = null,
    val processingRecordData: List<SubTaskItemInfo>? = null
)
