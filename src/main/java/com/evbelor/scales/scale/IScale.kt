package com.evbelor.scales.scale

/**
 * A device the services open and close: the scale or the label printer.
 */
interface IScale {
    fun initScale()
    fun closeScale()
}
