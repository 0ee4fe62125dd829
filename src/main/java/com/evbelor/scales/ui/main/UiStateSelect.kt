package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.SubTaskItemInfo

/**
 * TaskInfo and errorMsg both default to null and are independent.
 */
data class UiStateSelect(
    val errorMsg: String? = null,
    val TaskInfo: SubTaskItemInfo? = null
)
