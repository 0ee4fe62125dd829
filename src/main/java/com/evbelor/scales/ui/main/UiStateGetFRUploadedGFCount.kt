/*
 * Holds an optional error message and an uploadedGFCount Long whose default is zero.
 */
package com.evbelor.scales.ui.main

data class UiStateGetFRUploadedGFCount(
    val errorMsg: String? = null,
    val uploadedGFCount: Long = 0L
)
