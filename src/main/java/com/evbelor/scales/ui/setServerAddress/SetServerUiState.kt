package com.evbelor.scales.ui.setServerAddress

/**
 * Result of deploying the device to the server.
 */
data class SetServerUiState(
    val errorMsg: String? = null,
    val exeist: Boolean = false,
    val success: Boolean = false
)
