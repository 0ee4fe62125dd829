/*
 * Logs a failure fetching the latest flow records and posts its message, possibly null, as that
 * state's error.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MainViewModel.getFrLastDataErrorHandler(collector: FlowCollector<List<FlowRecordEntity>>,e: Throwable): Unit {
    e.printStackTrace()
    _uiStateGetFrLastData.postValue(UiStateGetFrLastData(e.message))
}
