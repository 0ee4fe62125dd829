/*
 * Posts the refreshed flow-record list with a null error, so observers receive the data.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity

internal suspend fun MainViewModel.freshFRRecycleSuccessHandler(it: List<FlowRecordEntity>): Unit {
    _uiStateFreshFRRecycle.postValue(UiStateFreshFRRecycle(null, it))
}
