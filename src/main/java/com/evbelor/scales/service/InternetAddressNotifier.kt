package com.evbelor.scales.service

/**
 * 通知 Flutter 端 IP 地址并启动
 */
fun notifyInternetAddress(binder: UDPService.UDPBinder, ipAddress: String) {
    // The address is sent before "start". If channel is null, both calls are skipped without
    // notice.
    binder.channel?.invokeMethod("setInternetAddress", ipAddress)
    binder.channel?.invokeMethod("start", null)
}
