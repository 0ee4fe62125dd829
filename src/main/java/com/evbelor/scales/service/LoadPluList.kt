/*
 * Replaces binder.pluList with every PLU row from pluDao and sends the separately queried count to
 * Flutter.
 */
package com.evbelor.scales.service

import android.util.Log

import io.flutter.plugin.common.MethodChannel

suspend fun UDPService.loadPluList(binder: UDPService.UDPBinder, result: MethodChannel.Result) {
    val count = pluDao.getPluCount()
    // Debug log of the count under tag aaa.
    Log.d("aaa","count " + count)
    binder.pluList = pluDao.getPluList().toMutableList()
    result.success(count)
}
