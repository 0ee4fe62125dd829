/*
 * Logs a failed count query and posts its message as the count state's error.
 */
package com.evbelor.scales.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainViewModel.getFrProcdListSizeByPGErrorHandler(collector: FlowCollector<Long>,e: Throwable): Unit {
    e.printStackTrace()
    _uiStateGetFRProcGFCount.postValue(UiStateGetFRProcGFCount(e.message))
}
