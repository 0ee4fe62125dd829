package com.evbelor.scales.model.bean

/**
 * 工单子任务
 */
data class SubTaskItemInfo(
    val id: Long = 0,
    val status: Int = 0,
    val createdUserName: String? = null,
    val workOrderDetailNumber: String? = null,
    val createdTime: String? = null,
    val sortAmount: Int? = null,
    val finishedAmount: Int? = null,
    val standardWeight: Double? = null,
    val unitPrice: Double? = null,
)
