/*
 * Routes a start-task ApiResponse into _uiStateStart: the doSuccess branch posts a null error with
 * the SubTaskItemInfo, and the chained doError branch posts only the error value.
 */
package com.evbelor.scales.ui.main

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.manage.store.model.remote.response.doError
import com.evbelor.manage.store.model.remote.response.doSuccess
import com.evbelor.scales.model.bean.SubTaskItemInfo

internal suspend fun MainViewModel.handleStartTaskResponse(response: ApiResponse<SubTaskItemInfo>) {
    response
        .doSuccess {
            _uiStateStart.postValue(UiStateSelect(null, it))
        }
        .doError {
            _uiStateStart.postValue(UiStateSelect(errorMsg = it))
        }
}
