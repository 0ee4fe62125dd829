package com.evbelor.scales.scale

/**
 * Connection state reported by a printer.
 */
interface PrinterListener {
    fun connectResult(result: Boolean)
}
