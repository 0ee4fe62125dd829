/*
 * Result state for a delete, with an optional error message and a success flag defaulting to
 * false.
 */
package com.evbelor.scales.ui.main

data class UiStateDeleteDR(
    val errorMsg: String? = null,
    val success: Boolean = false
)
