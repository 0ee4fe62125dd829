package com.evbelor.scales.utils

import org.greenrobot.eventbus.EventBus

/**
 * Thin wrapper over the default EventBus, which the services also post to directly.
 */
object BusUtils {

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }

    fun register(subscriber: Any) {
        // EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber)
        }
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }
}
