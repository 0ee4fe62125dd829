package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.entity.PsgTaskEntity

/**
 * psgTask and errorMsg are independent; both may be null or both may be set.
 */
data class UiStateNoticePsgTaskInfo(
    val errorMsg: String? = null,
    val psgTask :  PsgTaskEntity?=null
)
