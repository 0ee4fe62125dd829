/*
 * Takes the address from the UDP binder and falls back to the device's IPv4 address when that is
 * empty. It then waits one second and passes the address to notifyInternetAddress on the main
 * dispatcher.
 */
package com.evbelor.scales.service

import com.blankj.utilcode.util.NetworkUtils
import com.evbelor.scales.ext.LogToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 设置 Internet 地址
 * @param binder UDP 服务绑定器
 */
suspend fun setInternetAddress(binder: UDPService.UDPBinder) {
    var ipAddress: String = binder.ipAddress()
    if (ipAddress == "") {
        ipAddress = NetworkUtils.getIPAddress(true)
        "udp ip -> lan ip is null wifi ip:$ipAddress".LogToFile()
    }

    "ip abc -> $ipAddress".LogToFile()

    delay(1000)

    // 通知到主线程
    withContext(Dispatchers.Main) {
        notifyInternetAddress(binder, ipAddress)
    }
}
