package com.evbelor.scales.model.entity

// A row of ProcessingRecordTbl.
data class ProcessingRecordEntity(
    val taskId: String
)
