/*
 * Immutable add-device result with an optional error, a success flag, a message and string data.
 */
package com.evbelor.scales.ui.LoginSetting

data class UiStateAddDevice constructor(
    val errorMsg: String? = null,
    val success: Boolean = false,
    val message: String? = null,
    val data: String? = null
)
