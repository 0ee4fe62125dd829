package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

fun sendNote3(binder: UDPService.UDPBinder, index: Int?, result: MethodChannel.Result) {
    val note3List = binder.note3List
    // A null or empty list, a null index or one past the end is answered with null, so the Dart
    // caller's future still completes.
    if (note3List.isNullOrEmpty() || index == null) {
        result.success(null)
        return
    }
    if(note3List.size > index) {
        note3List[index].apply {
            result.success(
                mapOf(
                    "id" to lfCode,
                    "value" to value
                )
            )
        }
    } else result.success(null)
}
