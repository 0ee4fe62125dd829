/*
 * Holds an optional error message and a success flag defaulting to false.
 */
package com.evbelor.scales.ui.preSortTaskList

data class UiStateInsertPsgTask(
    val errorMsg: String? = null, // 错误信息
    val success: Boolean = false // 插入成功
)
