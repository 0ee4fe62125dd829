/*
 * Holds one key-value parameter tied to a task ID, work order and task number, with a numeric
 * update time.
 */
package com.evbelor.scales.model.entity

data class TaskLocalParamEntity(
    val taskId: Long,
    val workOrderId: Long,
    val taskNo: String,
    val paramKey: String,
    val paramValue: String,
    val updatedTime: Long,
) {
    companion object {
        const val KEY_PERSONNEL = "personnel"
    }
}
