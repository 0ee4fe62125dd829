/*
 * Holds a delete outcome as optional error text plus a success flag that defaults to false.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateDeleteDR(
    val errorMsg: String? = null,
    val success: Boolean = false,
)
