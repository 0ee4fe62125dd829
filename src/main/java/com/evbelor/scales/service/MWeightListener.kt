/*
 * Relays scale callbacks onto the event bus as MessageEvents, with the key telling subscribers
 * which kind of update arrived.
 */
package com.evbelor.scales.service

import com.evbelor.scales.scale.WeightListener
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent

class MWeightListener internal constructor() : WeightListener {
    override fun checkWeight(weight: Float, stable: Boolean) {
        // Stable and unstable readings go to separate keys; the weight is sent as its toString
        // text, so 1.25f arrives as "1.25".
        if (stable)
            BusUtils.post(
                MessageEvent("KEY_MAIN_WEIGHT_STABLE").put(
                    weight.toString()
                )
            )
        else
            BusUtils.post(
                MessageEvent("KEY_MAIN_WEIGHT_INSTANTANEOUS").put(
                    weight.toString()
                )
            )
    }

    override fun connectResult(result: Boolean) {
        // The connection result is posted as a Boolean, unlike the weights, which are posted as
        // strings.
        BusUtils.post(
            MessageEvent("KEY_MAIN_WEIGHT_CONNECT_STATUS").put(
                result
            )
        )
    }

    override fun changeGoods(weight: Float) {
        BusUtils.post(
            MessageEvent("KEY_MAIN_WEIGHT_CHANGE_GOODS").put(
                weight.toString()
            )
        )
    }

}
