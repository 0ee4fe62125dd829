package com.evbelor.scales.service

import com.evbelor.scales.scale.PrinterListener
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent

/**
 * Relays the printer connection result to the event bus as a Boolean.
 */
class HPRTScaleBinderPrinterListener internal constructor() : PrinterListener {
    override fun connectResult(result: Boolean) {
        BusUtils.post(
            MessageEvent("KEY_MAIN_PRINTER_CONNECT_STATUS").put(
                result
            )
        )
    }
}
