package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

fun sendNote2(binder: UDPService.UDPBinder, index: Int?, result: MethodChannel.Result) {
    val note2List = binder.note2List
    // A null or empty list, or a null index, returns without calling result.
    if (note2List.isNullOrEmpty() || index == null) {
        return
    }
    // Only an index below the size is answered. Any other index gets no reply.
    if(note2List.size > index) {
        note2List[index].apply {
            result.success(
                mapOf(
                    "id" to lfCode,
                    "value" to value
                )
            )
        }
    }
}
