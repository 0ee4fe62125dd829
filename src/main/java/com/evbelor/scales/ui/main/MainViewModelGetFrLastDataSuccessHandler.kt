/*
 * Posts the latest flow records with a null error as the last-data state.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity

internal suspend fun MainViewModel.getFrLastDataSuccessHandler(it: List<FlowRecordEntity>): Unit {
    _uiStateGetFrLastData.postValue(UiStateGetFrLastData(null, it))
}
