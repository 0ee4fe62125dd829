/*
 * Another no-argument function object whose invoke body is empty, so calling it does nothing.
 */
package com.evbelor.scales.ui.preSortMain

internal object PromptPopupNoop : () -> Unit {
    override fun invoke() {}
}
