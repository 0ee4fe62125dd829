/*
 * Posts a success state through the view model's `_uiStateUpdateFrListToUploadedByUniqueKey`.
 */
package com.evbelor.scales.ui.main

suspend fun MainViewModel.postFrListUploadedState() {
    _uiStateUpdateFrListToUploadedByUniqueKey.postValue(
        UiStateUpdateFrListToUploadedByUniqueKey(
            success = true
        )
    )
}
