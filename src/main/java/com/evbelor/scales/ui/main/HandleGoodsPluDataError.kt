/*
 * Logs the failure and posts its message as the error of the goods PLU data state.
 */
package com.evbelor.scales.ui.main

internal fun MainViewModel.handleGoodsPluDataError(e: Throwable) {
    e.printStackTrace()
    _uiStateGetGoodsPluData.postValue(UiStateGetGoodsPluData(e.message))
}
