package com.evbelor.scales.scale

/**
 * Readings and connection state reported by a scale.
 */
interface WeightListener {
    fun checkWeight(weight: Float, stable: Boolean)
    fun connectResult(result: Boolean)
    fun changeGoods(weight: Float)
}
