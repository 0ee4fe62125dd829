/*
 * Posts the uploaded count with a null error, which marks the result as a success.
 */
package com.evbelor.scales.ui.main

internal fun MainViewModel.postFrUploadedSizeSuccess(size: Long) {
    _uiStateGetFRUploadedGFCount.postValue(UiStateGetFRUploadedGFCount(null, size))
}
