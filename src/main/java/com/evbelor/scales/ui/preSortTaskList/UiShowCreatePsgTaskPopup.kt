/*
 * Holds an optional error message and optional PluEntity list, both null by default.
 */
package com.evbelor.scales.ui.preSortTaskList

import com.evbelor.wm.model.entity.PluEntity

data class UiShowCreatePsgTaskPopup(
    val errorMsg: String? = null, // 错误信息
    val pluList: List<PluEntity>? = null
)
