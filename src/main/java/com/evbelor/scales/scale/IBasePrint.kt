/*
 * Defines print operations for a scale; only doPrintData is required, and the others default to
 * doing nothing, 0 or false.
 */
package com.evbelor.scales.scale

import NorneZo.LabelMoudel.LabelElement
import android.graphics.Bitmap
import com.evbelor.scales.model.entity.CustomBarcodeEntity
import java.io.File

interface IBasePrint : IScale {
    fun getPrinterStatus(): Int {
        return 0
    }

    fun doPrintData(data: ByteArray)

    fun doPrintBitmap(bitmap: Bitmap) {}

    /**
     * Default returns false, so callers see a test print as failed unless an implementation
     * overrides it.
     */
    fun doPrintTest(labelElement: LabelElement): Boolean = false

    fun setBarcode(id: Int, barcodeEntity: CustomBarcodeEntity): Boolean = false

    fun loadLabelModel(
        previewModel: File,
        labelElement: LabelElement,
        previewPath: String,
    ) {
    }
}
