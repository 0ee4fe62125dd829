package com.evbelor.scales.model.entity

// A row of DetailsRecordTbl; id 0 lets the table assign the key on insert.
data class DetailsRecordEntity(
    val id: Int = 0,
    val taskId: Long = 0,
    var isUploaded: Boolean = false
)
