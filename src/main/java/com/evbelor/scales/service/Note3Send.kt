package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

fun sendNote3(binder: UDPService.UDPBinder, index: Int?, result: MethodChannel.Result) {
    val note3List = binder.note3List
    // A null or empty list, or a null index, returns without calling result.
    if (note3List.isNullOrEmpty() || index == null) {
        return
    }
    // Only an index below the size is answered. Any other index gets no reply.
    if(note3List.size > index) {
        note3List[index].apply {
            result.success(
                mapOf(
                    "id" to lfCode,
                    "value" to value
                )
            )
        }
    }
}
