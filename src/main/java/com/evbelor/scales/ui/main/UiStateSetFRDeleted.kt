/*
 * Immutable state carrying an optional error message and a success flag defaulting to false.
 */
package com.evbelor.scales.ui.main

data class UiStateSetFRDeleted(
    val errorMsg: String? = null,
    val success: Boolean = false
)
