package com.evbelor.scales.ui.login

/**
 * Result state of the login.
 */
data class UiState(
    val errorMsg:String? = null,
    val loginSuccess: Boolean = false,
    val code:Int? = null)
