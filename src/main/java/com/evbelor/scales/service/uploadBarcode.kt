package com.evbelor.scales.service

import com.blankj.utilcode.util.LogUtils
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UDPService.uploadBarcode(barcodeId: Int?, result: MethodChannel.Result) {
    // A null id is answered with null, as an unknown id is below.
    if (barcodeId == null) return withContext(Dispatchers.Main) { result.success(null) }
    val data = this.customBarcodeDao.getCustomBarcode(barcodeId)
    LogUtils.d("upLoadbarcode--> $data")
    // The result has to be delivered on the main thread, as a map the channel codec can encode
    withContext(Dispatchers.Main){
        if (data != null) sendCustomBarcode(result, data) else result.success(null)
    }
}
