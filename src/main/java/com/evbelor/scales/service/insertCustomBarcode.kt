/*
 * Saves a custom barcode through customBarcodeDao, then has the binder apply it.
 */
package com.evbelor.scales.service

import com.evbelor.scales.model.entity.CustomBarcodeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UDPService.insertCustomBarcode(barcodeData: CustomBarcodeEntity,binder: UDPService.UDPBinder) {
    customBarcodeDao.insertCustomBarcode(barcodeData)
    // Runs only after the insert returns, on the IO dispatcher.
    withContext(Dispatchers.IO){
        binder.setCustomBarCode()
    }
}
