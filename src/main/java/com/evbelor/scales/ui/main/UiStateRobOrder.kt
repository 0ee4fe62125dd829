/*
 * Immutable UI result holding an optional error message and a success flag.
 */
package com.evbelor.scales.ui.main

data class UiStateRobOrder(
    val errorMsg: String? = null,
    val success: Boolean = false
)
