/*
 * Replaces binder.note4List with all note4 rows and sends the separately queried count to Flutter.
 */
package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

suspend fun UDPService.loadNote4List(binder: UDPService.UDPBinder, result: MethodChannel.Result) {
    val count = noteDao.getNote4Count()
    binder.note4List = noteDao.getNote4().toMutableList()
    result.success(count)
}
