package com.evbelor.scales.widget

/**
 * What ZNumberProgressDialog shows: a title and a progress of 0..100.
 */
data class ZProgressInfo(
    val title: String,
    val progress: Int
)
