/*
 * Holds an optional error message and an optional PluEntity, both null by default.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.wm.model.entity.PluEntity

data class UiStateUpdatePsgPluDataByLfcode(
    val errorMsg: String? = null,
    val psgPluInfo: PluEntity? = null
)
