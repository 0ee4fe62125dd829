/*
 * Pairs a nullable error message with a success flag; both defaults mean no error and not
 * successful.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateInsertFLow(
    val errorMsg: String? = null,
    val success: Boolean = false
)
