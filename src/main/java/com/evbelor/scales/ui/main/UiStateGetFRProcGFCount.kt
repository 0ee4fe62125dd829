/*
 * Carries an optional error message and a procGFCount Long that defaults to zero when not given.
 */
package com.evbelor.scales.ui.main

data class UiStateGetFRProcGFCount(
    val errorMsg: String? = null,
    val procGFCount: Long = 0L
)
