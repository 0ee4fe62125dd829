/*
 * Holds a PO code list check result; defaults mean no error and not successful.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateCheckGetPoCodeList(
    val errorMsg: String? = null,
    val success: Boolean = false,
)
