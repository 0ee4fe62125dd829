/*
 * Logs a failure loading details records and posts the exception message, which may be null, as
 * the error.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.DetailsRecordEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainViewModel.getDRLimitErrorHandler(collector: FlowCollector<List<DetailsRecordEntity>>,e: Throwable): Unit {
    e.printStackTrace()
    _uiStateLDR.postValue(UiStateLDR(e.message))
}
