/*
 * Carries an optional error message and an uploadedPFCount Long, defaulting to zero.
 */
package com.evbelor.scales.ui.main

data class UiStateGetFRUploadePFCount(
    val errorMsg: String? = null,
    val uploadedPFCount: Long = 0L
)
