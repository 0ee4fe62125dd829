/*
 * Posts the Long count with a null error to the count state.
 */
package com.evbelor.scales.ui.main

internal suspend fun MainViewModel.getFrProcdListSizeByPGSuccessHandler(it: Long): Unit {
    _uiStateGetFRProcGFCount.postValue(UiStateGetFRProcGFCount(null, it))
}
