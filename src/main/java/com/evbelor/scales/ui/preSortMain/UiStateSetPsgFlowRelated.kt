/*
 * Result holder: a nullable error message plus a success flag, false unless set.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateSetPsgFlowRelated(
    val errorMsg: String? = null,
    val success: Boolean = false,
)
