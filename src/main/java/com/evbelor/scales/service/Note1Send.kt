package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

fun sendNote1(binder: UDPService.UDPBinder, index: Int?, result: MethodChannel.Result) {
    val note1List = binder.note1List
    // A null or empty list, or a null index, returns without calling result.
    if (note1List.isNullOrEmpty() || index == null) {
        return
    }
    // Only an index below the size is answered. Any other index gets no reply.
    if(note1List.size > index){
        note1List[index].apply {
            result.success(
                mapOf(
                    "id" to lfCode,
                    "value" to value
                )
            )
        }
    }
}
