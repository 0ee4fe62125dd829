/*
 * Replaces binder.note3List with all note3 rows and sends the separately queried count to Flutter.
 */
package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

suspend fun UDPService.loadNote3List(binder: UDPService.UDPBinder, result: MethodChannel.Result) {
    val count = noteDao.getNote3Count()
    binder.note3List = noteDao.getNote3().toMutableList()
    result.success(count)
}
