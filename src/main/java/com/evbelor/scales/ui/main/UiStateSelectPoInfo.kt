/*
 * Holds an optional error message and a nullable PurchaseOrderDto as poInfo.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.PurchaseOrderDto

data class UiStateSelectPoInfo(
    val errorMsg: String? = null,
    val poInfo: PurchaseOrderDto? = null
)
