/*
 * Carries a nullable error message and a nullable PurchaseOrderDetailDto; both default to null and
 * may coexist.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.bean.PurchaseOrderDetailDto

data class UiStateSelectGoodsInfo(
    val errorMsg: String? = null,
    val goodsInfo : PurchaseOrderDetailDto?=null
)
