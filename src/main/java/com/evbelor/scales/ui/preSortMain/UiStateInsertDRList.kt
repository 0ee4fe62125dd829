/*
 * Reports an insert outcome: a success flag defaulting to false, or error text.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateInsertDRList(
    val errorMsg : String ?=null,
    val success : Boolean = false
)
