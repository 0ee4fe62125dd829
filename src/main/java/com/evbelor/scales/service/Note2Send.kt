package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

fun sendNote2(binder: UDPService.UDPBinder, index: Int?, result: MethodChannel.Result) {
    val note2List = binder.note2List
    // A null or empty list, a null index or one past the end is answered with null, so the Dart
    // caller's future still completes.
    if (note2List.isNullOrEmpty() || index == null) {
        result.success(null)
        return
    }
    if(note2List.size > index) {
        note2List[index].apply {
            result.success(
                mapOf(
                    "id" to lfCode,
                    "value" to value
                )
            )
        }
    } else result.success(null)
}
