/*
 * Posts a success state with a null error, true and the inserted record's uniqueKey.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.FlowRecordEntity

internal fun MainViewModel.postInsertFlowSuccess(flowRecordEntity: FlowRecordEntity) {
    _uiStateInsertFLow.postValue(UiStateInsertFLow(null, true, flowRecordEntity.uniqueKey))
}
