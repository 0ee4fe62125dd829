package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

fun sendNote4(binder: UDPService.UDPBinder, index: Int?, result: MethodChannel.Result) {
    val note4List = binder.note4List
    // A null or empty list, or a null index, returns without calling result.
    if (note4List.isNullOrEmpty() || index == null) {
        return
    }
    // Only an index below the size is answered. Any other index gets no reply.
    if(note4List.size > index) {
        note4List[index].apply {
            result.success(
                mapOf(
                    "id" to lfCode,
                    "value" to value
                )
            )
        }
    }
}
