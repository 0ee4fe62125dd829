package com.evbelor.scales.ui.splash

/**
 * Result of preparing the app data on the splash screen.
 */
data class SplashUiState(
    val errorMsg: String? = null,
    val prepareAppDataSuccess: Boolean = false
)
