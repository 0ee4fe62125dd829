/*
 * Immutable app-update result; defaults give code 0, success false, an empty message, and null
 * data and error.
 */
package com.evbelor.scales.ui.login

import com.evbelor.scales.model.bean.AppUpdateResponseInfo

data class UiStateAppUpdateAddress (
    val errorMsg: String? = null,
    val code:Int = 0,
    val success: Boolean = false,
    val message: String = "",
    val data: AppUpdateResponseInfo? = null
)
