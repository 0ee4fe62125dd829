/*
 * Posts the not-uploaded flow-record list with a null error; an empty list is posted unchanged.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity

internal suspend fun MainViewModel.getFrNotUploadedListSuccessHandler(list: List<FlowRecordEntity>): Unit {
    _uiStateGetFrListByNotUploaded.postValue(UiStateGetFrListByNotUploaded(null, list))
}
