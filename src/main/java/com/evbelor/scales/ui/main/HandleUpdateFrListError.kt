/*
 * Logs the failure and posts its message as the error of the update-to-uploaded state.
 */
package com.evbelor.scales.ui.main

internal fun MainViewModel.handleUpdateFrListError(e: Throwable) {
    e.printStackTrace()
    _uiStateUpdateFrListToUploadedByUniqueKey.postValue(UiStateUpdateFrListToUploadedByUniqueKey(e.message))
}
