/*
 * Holds an optional error message and optional PsgTaskEntity list, both null by default.
 */
package com.evbelor.scales.ui.preSortTaskList

import com.evbelor.scales.model.entity.PsgTaskEntity

data class UiStateUpdatePsgTaskList(
    val errorMsg: String? = null, // 错误信息
    val psgTaskList: List<PsgTaskEntity>? = null // 查询到的订单
)
