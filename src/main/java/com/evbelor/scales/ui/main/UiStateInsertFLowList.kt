/*
 * Immutable state holding an optional error message and a success flag that starts false.
 */
package com.evbelor.scales.ui.main

data class UiStateInsertFLowList(
    val errorMsg: String? = null,
    val success: Boolean = false
)
