/*
 * Maps a boolean to visibility; false gives GONE, so the hidden view also gives up its space in
 * the layout.
 */
package com.evbelor.lib.mvvm.binding

import android.view.View

fun isVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
