/*
 * Answers a Flutter method-channel call with one custom barcode record, copying the entity's id,
 * name and eight type/value pairs into a map under those same key names.
 */
package com.evbelor.scales.service

import com.evbelor.scales.model.entity.CustomBarcodeEntity
import io.flutter.plugin.common.MethodChannel

/**
 * Replies exactly once through success, so the caller must not answer the same result again.
 */
fun sendCustomBarcode(result: MethodChannel.Result, barcode: CustomBarcodeEntity) {
    barcode.apply {
        result.success(
            mapOf(
                "id" to id,
                "name" to name,
                "type1" to type1,
                "value1" to value1,
                "type2" to type2,
                "value2" to value2,
                "type3" to type3,
                "value3" to value3,
                "type4" to type4,
                "value4" to value4,
                "type5" to type5,
                "value5" to value5,
                "type6" to type6,
                "value6" to value6,
                "type7" to type7,
                "value7" to value7,
                "type8" to type8,
                "value8" to value8,
            )
        )
    }
}
