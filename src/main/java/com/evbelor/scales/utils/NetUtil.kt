package com.evbelor.scales.utils

import android.content.Context
import java.net.Inet4Address
import java.net.NetworkInterface

object NetUtil {

    /**
     * The first site-local IPv4 address of an interface that is up, or null when there is none.
     */
    fun getCurrentIPAddress(context: Context): String? {
        return try {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
                ?.hostAddress
        } catch (e: Exception) {
            null
        }
    }
}
