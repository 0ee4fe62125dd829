package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

fun sendNote1(binder: UDPService.UDPBinder, index: Int?, result: MethodChannel.Result) {
    val note1List = binder.note1List
    // A null or empty list, a null index or one past the end is answered with null, so the Dart
    // caller's future still completes.
    if (note1List.isNullOrEmpty() || index == null) {
        result.success(null)
        return
    }
    if(note1List.size > index){
        note1List[index].apply {
            result.success(
                mapOf(
                    "id" to lfCode,
                    "value" to value
                )
            )
        }
    } else result.success(null)
}
