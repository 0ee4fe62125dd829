/*
 * Posts the message as the first UiStateSelect argument, the slot where the success states pass
 * null.
 */
package com.evbelor.scales.ui.main

internal fun MainViewModel.postStartTaskError(message: String) {
    _uiStateStart.postValue(UiStateSelect(message))
}
