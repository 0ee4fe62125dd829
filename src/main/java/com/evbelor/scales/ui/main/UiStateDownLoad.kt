/*
 * Immutable state pairing an optional error message with a success flag that defaults to false.
 */
package com.evbelor.scales.ui.main

data class UiStateDownLoad(
    val errorMsg: String? = null,
    val success: Boolean = false
)
