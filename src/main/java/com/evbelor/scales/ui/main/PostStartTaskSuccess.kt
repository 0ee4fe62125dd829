/*
 * Posts the SubTaskItemInfo with a null error, the same state that handleStartTaskResponse posts
 * on success.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.SubTaskItemInfo

internal fun MainViewModel.postStartTaskSuccess(info: SubTaskItemInfo) {
    _uiStateStart.postValue(UiStateSelect(null, info))
}
