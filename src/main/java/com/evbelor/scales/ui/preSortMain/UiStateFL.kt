/*
 * Holds an optional error message and a success flag; by default there is no error and it is not
 * successful.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateFL(
    val errorMsg: String? = null,
    val success: Boolean = false,
)
