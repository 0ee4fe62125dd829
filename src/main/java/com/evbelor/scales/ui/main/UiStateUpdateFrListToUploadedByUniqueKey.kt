/*
 * Immutable UI state carrying an optional error message and a success flag, both unset by default.
 */
package com.evbelor.scales.ui.main

data class UiStateUpdateFrListToUploadedByUniqueKey(
    val errorMsg: String? = null,
    val success: Boolean = false,
)
