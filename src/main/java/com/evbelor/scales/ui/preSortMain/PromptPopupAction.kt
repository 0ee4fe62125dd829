/*
 * Does nothing when invoked and is private to this file.
 */
package com.evbelor.scales.ui.preSortMain

private class PromptPopupAction: () -> Unit {
    override fun invoke() {
    }
}
