/*
 * Holds the result of a check: a success flag or an error message.
 */
package com.evbelor.scales.ui.taskList

data class UiStateCheckGetPoCodeList(
    /**
     * #. 操作出现的错误信息
     */
    val errorMsg: String? = null,
    /**
     * #. 检查是否可以获取工单详情列表成功
     */
    val success: Boolean = false
)
