/*
 * Replaces binder.note2List with all note2 rows and sends the separately queried count to Flutter.
 */
package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

    suspend fun UDPService.loadNote2List(binder: UDPService.UDPBinder, result: MethodChannel.Result) {
    val count = noteDao.getNote2Count()
    binder.note2List = noteDao.getNote2().toMutableList()
    result.success(count)
}
