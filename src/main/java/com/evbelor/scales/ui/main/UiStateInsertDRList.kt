/*
 * Immutable state with an optional error message and a success flag that defaults to false.
 */
package com.evbelor.scales.ui.main

data class UiStateInsertDRList(
    val errorMsg: String? = null,
    val success: Boolean = false
)
