/*
 * Logs a start-task failure and posts a selection state to _uiStateStart holding only errorMsg,
 * built by dispatchNetExceptionMsg from the app context.
 */
package com.evbelor.scales.ui.main

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.scales.app.App

internal fun MainViewModel.handleStartTaskError(e: Throwable) {
    e.printStackTrace()
    _uiStateStart.postValue(
        UiStateSelect(
            errorMsg = e.dispatchNetExceptionMsg(App.CONTEXT),
        )
    )
}
