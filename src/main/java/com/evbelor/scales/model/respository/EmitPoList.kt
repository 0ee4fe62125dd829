/*
 * Emits the supplier's purchase orders, fetched through AlSdkOpenApi, into the flow as one value
 * that may be null.
 */
package com.evbelor.scales.model.respository

import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.utils.AlSdkOpenApi
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<PurchaseOrderDto>?>.emitPoList(supplierInfo: SupplierInfo) {
    emit(AlSdkOpenApi.getPurchaseOrder(supplierInfo))
}
