package com.evbelor.scales.model.entity

// Eight field type/value pairs of a custom bar code, as the printer's setBarcode reads them.
data class CustomBarcodeData(
    val value0: Int = 0, val keyValue0: Int = 0,
    val value1: Int = 0, val keyValue1: Int = 0,
    val value2: Int = 0, val keyValue2: Int = 0,
    val value3: Int = 0, val keyValue3: Int = 0,
    val value4: Int = 0, val keyValue4: Int = 0,
    val value5: Int = 0, val keyValue5: Int = 0,
    val value6: Int = 0, val keyValue6: Int = 0,
    val value7: Int = 0, val keyValue7: Int = 0
)
