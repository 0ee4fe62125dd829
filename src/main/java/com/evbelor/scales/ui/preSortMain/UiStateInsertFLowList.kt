/*
 * Pairs a nullable error message with a success flag defaulting to false; nothing stops both being
 * set.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateInsertFLowList(
    val errorMsg: String? = null,
    val success: Boolean = false
)
