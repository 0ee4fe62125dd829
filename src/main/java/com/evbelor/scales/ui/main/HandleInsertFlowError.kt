/*
 * Logs the failure and posts its message as the error of the insert-flow UI state.
 */
package com.evbelor.scales.ui.main

internal fun MainViewModel.handleInsertFlowError(e: Throwable) {
    e.printStackTrace()
    _uiStateInsertFLow.postValue(UiStateInsertFLow(e.message))
}
