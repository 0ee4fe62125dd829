/*
 * Logs a failed query for flow records not yet uploaded and posts its message as the error state.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainViewModel.getFrNotUploadedListErrorHandler(collector: FlowCollector<List<FlowRecordEntity>>,e: Throwable): Unit {
    e.printStackTrace()
    _uiStateGetFrListByNotUploaded.postValue(UiStateGetFrListByNotUploaded(e.message))
}
