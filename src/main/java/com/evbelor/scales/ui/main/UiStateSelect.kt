package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.SubTaskItemInfo

/**
 * taskInfo and errorMsg both default to null and are independent.
 */
data class UiStateSelect(
    val errorMsg: String? = null,
    val taskInfo: SubTaskItemInfo? = null
)
