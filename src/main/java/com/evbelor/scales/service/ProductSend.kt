/*
 * Answers a Flutter method-channel call with the product at one position of the binder's PLU list,
 * flattened into a map keyed as the Dart side reads it. name3 is sent as text, and several message
 * and piece-count keys are always sent as zero.
 */
package com.evbelor.scales.service

import android.util.Log
import io.flutter.plugin.common.MethodChannel

fun sendProduct(binder: UDPService.UDPBinder, index: Int, result: MethodChannel.Result) {
    // Unlike the note senders, nothing is checked here: a null pluList throws NullPointerException
    // and an index outside 0 until size throws IndexOutOfBoundsException, both before the result
    // is answered.
    binder.pluList!![index].apply {
        // Logs the whole entity at debug level through its toString before replying.
        Log.d("aaa", "product -> $this")
        // Only produceddate and the two discount date strings have every slash replaced by a dash,
        // so 12/31 becomes 12-31; packeddate and packedtime pass unchanged.
        result.success(
            mapOf(
                "id" to lfCode,
                "itemcode" to itemCode,
                "departmentid" to department,
                "name1" to name1,
                "name2" to name2,
                "name3" to name3.toString(),
                "label1id" to label1,
                "label2id" to label2,
                "barcode1id" to barcodeType1,
                "barcode2id" to barcodeType2,
                "price" to unitPrice,
                "unitid" to weightUnit,
                "tareweight" to tareWeight,
                "produceddate" to production_date.replace("/","-"),
                "packeddate" to package_date,
                "packedtime" to package_Time,
                "validdays" to validDays,
                "FreshDays" to freshDays,
                "validdatecountf" to validateCountF,
                "productdatef" to productionDateF,
                "packagedatef" to packageDateF,
                "validdatef" to validDateF,
                "FreshDateF" to freshDateFlag,
                "discountf" to discountFlag,
                "discountprice" to discountUnitPrice,
                "discountdatestart" to discountStartDateTime.replace("/","-"),
                "discountdateend" to discountEndDateTime.replace("/","-"),
                "SpeedCode" to speedCode,
                "ChangePriceFlag" to changePriceFlag,
                "changePriceMax" to changePriceMax,
                "changePriceMin" to changePriceMin,
                "trayId" to trayId,
                "YHMsgNo" to 0,
                "YHMsgDept" to 0,
                "LotNumber" to lotNumber,
                "MaxWeight" to maxWeight,
                "MinWeight" to minWeight,
                "OncePcs" to 0,
                "othermsgNo1" to 0,
                "othermsgNo2" to 0,
                "othermsgNo3" to 0,
                "othermsgNo4" to 0,
                "packageHeight" to packageHeight
            )
        )
    }
}
