/*
 * Data class holding an optional error message and a success flag; defaults give null error and
 * false.
 */
package com.evbelor.scales.ui.main

data class UiStateFL(
    val errorMsg: String? = null,
    val success: Boolean = false
)
