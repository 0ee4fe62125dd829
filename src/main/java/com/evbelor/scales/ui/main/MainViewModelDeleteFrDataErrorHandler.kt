/*
 * Logs a failed flow-record delete and posts its message as the delete error state.
 */
package com.evbelor.scales.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainViewModel.deleteFrDataErrorHandler(collector: FlowCollector<Unit>,e: Throwable): Unit {
    e.printStackTrace()
    _uiStateSetFRDeleted.postValue(UiStateSetFRDeleted(e.message))
}
