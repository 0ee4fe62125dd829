package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Description : 供应商信息
 *
 */
data class SupplierInfo(
    @SerializedName("supplierCode")
    var supplierCode: String = "",
    @SerializedName("supplierName")
    var supplierName: String = "",
    @SerializedName("warehouseCode")
    var warehouseCode: String = "",
)
