/*
 * Both fields default, so an instance built with no arguments has no error and success false.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateUpdateFrListToUploadedByUniqueKey(
    val errorMsg: String? = null,
    val success: Boolean = false
)
