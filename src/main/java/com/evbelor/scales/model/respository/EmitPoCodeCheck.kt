/*
 * Emits, as one Boolean value, the result of checking the given PO codes for a supplier through
 * AlSdkOpenApi.
 */
package com.evbelor.scales.model.respository

import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.utils.AlSdkOpenApi
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitPoCodeCheck(
    supplierInfo: SupplierInfo,
    poCodeList: List<String>,
) {
    emit(AlSdkOpenApi.checkPoCodeList(supplierInfo, poCodeList))
}
