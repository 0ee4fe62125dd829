/*
 * Logs the failure and posts its message as the error of the uploaded-count UI state.
 */
package com.evbelor.scales.ui.main

internal fun MainViewModel.handleFrUploadedSizeError(e: Throwable) {
    e.printStackTrace()
    _uiStateGetFRUploadedGFCount.postValue(UiStateGetFRUploadedGFCount(e.message))
}
