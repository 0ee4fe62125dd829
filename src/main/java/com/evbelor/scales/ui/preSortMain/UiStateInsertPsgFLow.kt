/*
 * Pairs a nullable error message with a success flag; default construction yields null message and
 * false.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateInsertPsgFLow(
    val errorMsg: String? = null,
    val success: Boolean = false
)
