/*
 * Has the same fields and defaults as the LoginSetting variant, but lives in the login package.
 */
package com.evbelor.scales.ui.login

data class UiStateAddDevice constructor(
    val errorMsg: String? = null,
    val success: Boolean = false,
    val message: String? = null,
    val data: String? = null
)
