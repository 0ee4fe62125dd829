/*
 * Carries a Long count result, zero by default, or an error message.
 */
package com.evbelor.scales.ui.preSortMain

data class UiStateGetFRProcGFCount(
    val errorMsg : String ?=null,
    val procGFCount : Long =0L
)
