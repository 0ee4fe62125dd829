/*
 * Wraps a click listener so that taps coming too soon after the last accepted one are ignored.
 */
package com.evbelor.lib.mvvm.ktx

import android.os.SystemClock
import android.view.View

/**
 * 防重复点击：delay 毫秒内的再次点击被忽略
 */
fun <T : View> T.clickWithTrigger(delay: Long = 600, block: (T) -> Unit) {
    var lastTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // With the default delay of 600, taps at 1000 and 1400 ms run only the first, as 400 <
        // 600; a tap at 1600 runs again. Zero means no tap has been accepted yet.
        if (lastTime == 0L || now - lastTime >= delay) {
            lastTime = now
            block(this)
        }
    }
}
