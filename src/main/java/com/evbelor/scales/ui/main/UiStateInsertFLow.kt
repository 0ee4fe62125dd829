/*
 * Immutable state pairing an optional error message and success flag with an frUniqueKey string.
 */
package com.evbelor.scales.ui.main

data class UiStateInsertFLow(
    val errorMsg: String? = null,
    val success: Boolean = false,
    val frUniqueKey: String = ""
)
