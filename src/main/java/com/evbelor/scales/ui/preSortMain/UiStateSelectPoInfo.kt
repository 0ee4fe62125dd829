/*
 * Carries a nullable error message and a nullable PurchaseOrderDto; both default to null and may
 * coexist.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.bean.PurchaseOrderDto

data class UiStateSelectPoInfo(
    val errorMsg: String? = null,
    val poInfo : PurchaseOrderDto?=null
)
