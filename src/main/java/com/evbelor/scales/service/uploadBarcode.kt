package com.evbelor.scales.service

import com.blankj.utilcode.util.LogUtils
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UDPService.uploadBarcode(barcodeR: Int?, result: MethodChannel.Result) {
    // A null barcodeR returns without calling result, so the caller gets no reply.
    if (barcodeR == null) return
    val data = this.customBarcodeDao.getCustomBarcode(barcodeR)
    LogUtils.d("upLoadbarcode--> $data")
    // The result has to be delivered on the main thread, as a map the channel codec can encode
    withContext(Dispatchers.Main){
        if (data != null) sendCustomBarcode(result, data) else result.success(null)
    }
}
