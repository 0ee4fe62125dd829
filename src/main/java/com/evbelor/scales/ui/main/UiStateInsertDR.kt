package com.evbelor.scales.ui.main

/**
 * Immutable state with an optional error message and a success flag defaulting to false.
 */
data class UiStateInsertDR(
    val errorMsg: String? = null,
    val success: Boolean = false
)
