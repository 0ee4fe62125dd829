package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

fun sendNote4(binder: UDPService.UDPBinder, index: Int?, result: MethodChannel.Result) {
    val note4List = binder.note4List
    // A null or empty list, a null index or one past the end is answered with null, so the Dart
    // caller's future still completes.
    if (note4List.isNullOrEmpty() || index == null) {
        result.success(null)
        return
    }
    if(note4List.size > index) {
        note4List[index].apply {
            result.success(
                mapOf(
                    "id" to lfCode,
                    "value" to value
                )
            )
        }
    } else result.success(null)
}
