/*
 * Posts the loaded details records alongside a null error to the details-record state.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.DetailsRecordEntity

internal suspend fun MainViewModel.getDRLimitSuccessHandler(it: List<DetailsRecordEntity>): Unit {
    _uiStateLDR.postValue(UiStateLDR(null, it))
}
