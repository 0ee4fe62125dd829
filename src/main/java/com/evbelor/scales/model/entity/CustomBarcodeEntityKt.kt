/*
 * Turns a CustomBarcodeEntity into one tab-separated text line ending in CRLF; JvmName fixes the
 * Java class name for these functions.
 */
@file:JvmName("CustomBarcodeEntityKt")

package com.evbelor.scales.model.entity

fun CustomBarcodeEntity.toFormatString(): String {
    // A null name becomes an empty column; a tab follows every field, so the line ends with a tab
    // and then \r\n.
    return (id.toString() + '\t'
            + (name ?: "") + '\t'
            + type1 + '\t'
            + value1 + '\t'
            + type2 + '\t'
            + value2 + '\t'
            + type3 + '\t'
            + value3 + '\t'
            + type4 + '\t'
            + value4 + '\t'
            + type5 + '\t'
            + value5 + '\t'
            + type6 + '\t'
            + value6 + '\t'
            + type7 + '\t'
            + value7 + '\t'
            + type8 + '\t'
            + value8 + '\t'
            + "\r\n")
}
