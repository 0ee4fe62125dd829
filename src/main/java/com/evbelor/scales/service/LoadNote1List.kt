/*
 * Reloads binder.note1List from noteDao and answers the Flutter call with the row count.
 */
package com.evbelor.scales.service

import io.flutter.plugin.common.MethodChannel

suspend fun UDPService.loadNote1List(binder: UDPService.UDPBinder, result: MethodChannel.Result) {
    val count = noteDao.getNote1Count()
    // Clearing mutates the old list object, so any other holder of it sees no rows.
    binder.note1List?.clear()
    binder.note1List = noteDao.getNote1().toMutableList()
    result.success(count)
}
