/*
 * Loads the custom barcode entries through the DAO and passes each entry's id and its eight type
 * and value pairs, in that order, to LabelCanvas.opoMoudelSetBarcodeType, logging the Boolean it
 * returns. An exception for one entry is printed and written to the log file, and the loop then
 * moves on to the next entry.
 */
package com.evbelor.scales.service

import NorneZo.LabelMoudel.LabelCanvas
import android.util.Log
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.loacal.CustomBarcodeDao

/**
 * 设置自定义条形码
 * @param customBarCodeDao CustomBarcodeDao
 */
suspend fun setCustomBarCode(customBarCodeDao: CustomBarcodeDao) {
    val barcodeItemDTOList = customBarCodeDao.getCustomBarcodeList()
    // A null list from the DAO means no entries are sent, and so does an empty one.
    barcodeItemDTOList?.run {
        for (barcodeItemEntity in this) {
            try {
                val opoMoudelSetBarcodeType: Boolean = LabelCanvas.opoMoudelSetBarcodeType(
                    barcodeItemEntity.id,
                    barcodeItemEntity.type1,
                    barcodeItemEntity.value1,
                    barcodeItemEntity.type2,
                    barcodeItemEntity.value2,
                    barcodeItemEntity.type3,
                    barcodeItemEntity.value3,
                    barcodeItemEntity.type4,
                    barcodeItemEntity.value4,
                    barcodeItemEntity.type5,
                    barcodeItemEntity.value5,
                    barcodeItemEntity.type6,
                    barcodeItemEntity.value6,
                    barcodeItemEntity.type7,
                    barcodeItemEntity.value7,
                    barcodeItemEntity.type8,
                    barcodeItemEntity.value8
                )

                // The Boolean is only logged, so a false result does not stop the loop and is not
                // written to the log file.
                Log.d("", "LabelCanvas.opoMoudelSetBarcodeType -> $opoMoudelSetBarcodeType")
            } catch (e: Exception) {
                e.printStackTrace()
                "setCustomBarCode--${e.message}".LogToFile()
            }
        }
    }
}
