@file:JvmName("CustomBarcodeEntityKt")

package com.evbelor.scales.model.entity

/**
 * Builds a tab-separated line ending in tab plus CRLF; a null name becomes empty. For id 3, name
 * "A" and all zeros: "3\tA\t0\t…0\t\r\n".
 */
fun CustomBarcodeEntity.toFormatString(): String {
    return (id.toString() + '\t'
            + (name ?: "") + '\t'
            + Type1 + '\t'
            + Value1 + '\t'
            + Type2 + '\t'
            + Value2 + '\t'
            + Type3 + '\t'
            + Value3 + '\t'
            + Type4 + '\t'
            + Value4 + '\t'
            + Type5 + '\t'
            + Value5 + '\t'
            + Type6 + '\t'
            + Value6 + '\t'
            + Type7 + '\t'
            + Value7 + '\t'
            + Type8 + '\t'
            + Value8 + '\t'
            + "\r\n")
}
