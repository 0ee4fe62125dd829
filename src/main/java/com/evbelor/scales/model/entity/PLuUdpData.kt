/*
 * Holds one record decoded from JSON by Gson. Each property is bound to a JSON key through its
 * SerializedName annotation, so the Kotlin names can differ from the wire names, as with id to
 * lfCode and id2 to storeId. Gson matches these keys case-sensitively, so mixed-case keys such as
 * FreshDays and SpeedCode must be kept exactly as written. The class only carries data and has no
 * logic of its own.
 */
package com.evbelor.scales.model.entity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property, so
 * two records are equal only when all fields match, including the Float prices, which compare by
 * exact value. Gson fills the fields by reflection, so unless an instance creator is registered, a
 * key missing from the JSON can leave a non-null String property holding null and a number at
 * zero.
 */
data class PLuUdpData(
    @SerializedName("id")
    val lfCode: Int,

    @SerializedName("itemcode")
    val itemCode: String,

    @SerializedName("departmentid")
    val department: Int,

    @SerializedName("name1")
    val name1: String,

    @SerializedName("name2")
    val name2: String,

    @SerializedName("name3")
    val name3: String,

    @SerializedName("label1id")
    val label1: Int,

    @SerializedName("label2id")
    val label2: Int,

    @SerializedName("barcode1id")
    val barcodeType1: Int,

    @SerializedName("barcode2id")
    val barcodeType2: Int,

    @SerializedName("price")
    val unitPrice: Float,

    @SerializedName("unitid")
    val weightUnit: Int,

    @SerializedName("tareweight")
    val tareWeight: Int,

    @SerializedName("produceddate")
    val production_date: String,

    @SerializedName("packeddate")
    val package_date: Int,

    @SerializedName("packedtime")
    val package_Time: Int,

    @SerializedName("validdays")
    val validDays: Int,

    @SerializedName("FreshDays")
    val freshDays: Int,

    @SerializedName("validdatecountf")
    val validateCountF: Int,

    @SerializedName("productdatef")
    val productionDateF: Int,

    @SerializedName("packagedatef")
    val packageDateF: Int,

    @SerializedName("validdatef")
    val validDateF: Int,

    @SerializedName("FreshDateF")
    val freshDateFlag: Int,

    @SerializedName("discountf")
    val discountFlag: Int,

    @SerializedName("discountprice")
    val discountUnitPrice: Float,

    @SerializedName("discountdatestart")
    val discountStartDateTime: String,

    @SerializedName("discountdateend")
    val discountEndDateTime: String,

    @SerializedName("SpeedCode")
    val speedCode: String,

    @SerializedName("ChangePriceFlag")
    val changePriceFlag: Int,

    @SerializedName("changePriceMax")
    val changePriceMax: Float,

    @SerializedName("changePriceMin")
    val changePriceMin: Float,

    @SerializedName("YHMsgNo")
    val yhMsgNO: Int,

    @SerializedName("YHMsgDept")
    val yhMsgDept: Int,

    @SerializedName("LotNumber")
    val lotNumber: String,

    @SerializedName("trayId")
    val trayId: Int,

    @SerializedName("id2")
    val storeId: Int,

    @SerializedName("MaxWeight")
    val maxWeight: Int,

    @SerializedName("MinWeight")
    val minWeight: Int,

    @SerializedName("OncePcs")
    val oncePcs: Int,

    @SerializedName("othermsgNo1")
    val othermsgNo1: Int,

    @SerializedName("othermsgNo2")
    val othermsgNo2: Int,

    @SerializedName("othermsgNo3")
    val othermsgNo3: Int,

    @SerializedName("othermsgNo4")
    val othermsgNo4: Int,

    @SerializedName("packageHeight")
    val packageHeight: Int,

    @SerializedName("pcsPrice")
    val pcsPrice: Float
)
