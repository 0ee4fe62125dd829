/*
 * Shows a toast in the application context: show and showShort use the short duration, showLong
 * the long one, and each passes through showToast, where a null message shows as empty text.
 */
package com.evbelor.scales.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.evbelor.scales.app.App

/**
 * Toasts by kind. Callable from any thread: the toast is shown on the main thread.
 */
enum class ToastHolder {
    WARN,
    SUCCESS;

    fun show(msg: String?) {
        showToast(msg, Toast.LENGTH_SHORT)
    }

    internal fun showToast(msg: String?, duration: Int) {
        val show = Runnable { Toast.makeText(App.CONTEXT, msg ?: "", duration).show() }
        // Off the main thread the toast is posted to the main looper and appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
    }

    companion object {
        fun showShort(holder: ToastHolder, msg: String?) {
            holder.showToast(msg, Toast.LENGTH_SHORT)
        }

        fun showLong(holder: ToastHolder, msg: String?) {
            holder.showToast(msg, Toast.LENGTH_LONG)
        }
    }
}
