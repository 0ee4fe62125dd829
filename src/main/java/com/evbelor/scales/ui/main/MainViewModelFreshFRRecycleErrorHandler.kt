/*
 * Logs a failed refresh of the flow-record list and posts its message as that list state's error.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainViewModel.freshFRRecycleErrorHandler(collector: FlowCollector<List<FlowRecordEntity>>,e: Throwable): Unit {
    e.printStackTrace()
    _uiStateFreshFRRecycle.postValue(UiStateFreshFRRecycle(e.message))
}
