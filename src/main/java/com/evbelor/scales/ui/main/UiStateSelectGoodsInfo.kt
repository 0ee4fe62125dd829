/*
 * Holds an optional error message and a nullable PurchaseOrderDetailDto as goodsInfo.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.PurchaseOrderDetailDto

data class UiStateSelectGoodsInfo(
    val errorMsg: String? = null,
    val goodsInfo: PurchaseOrderDetailDto? = null
)
