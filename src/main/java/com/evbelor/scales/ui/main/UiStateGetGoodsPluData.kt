/*
 * Holds an optional error message and a nullable PluEntity, both null unless set.
 */
package com.evbelor.scales.ui.main

import com.evbelor.wm.model.entity.PluEntity

data class UiStateGetGoodsPluData(
    val errorMsg: String? = null,
    val goodsPluInfo: PluEntity? = null
)
