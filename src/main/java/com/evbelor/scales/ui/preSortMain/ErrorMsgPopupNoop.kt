/*
 * Function object that does nothing when invoked, an empty no-argument callback.
 */
package com.evbelor.scales.ui.preSortMain

internal object ErrorMsgPopupNoop : () -> Unit {
    override fun invoke() {}
}
