/*
 * Carries an outcome as an optional error message and a success flag that defaults to false.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateSetFRDeleted(
    val errorMsg: String? = null,
    val success: Boolean = false,
)
