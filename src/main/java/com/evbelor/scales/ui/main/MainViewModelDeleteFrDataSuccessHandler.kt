/*
 * Posts a delete state with no error and the success flag set.
 */
package com.evbelor.scales.ui.main

internal suspend fun MainViewModel.deleteFrDataSuccessHandler(it: Unit): Unit {
    _uiStateSetFRDeleted.postValue(UiStateSetFRDeleted(null, true))
}
