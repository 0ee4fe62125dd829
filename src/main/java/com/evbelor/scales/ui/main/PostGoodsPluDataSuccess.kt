/*
 * Posts the loaded PluEntity with a null error as the goods PLU data state.
 */
package com.evbelor.scales.ui.main

import com.evbelor.wm.model.entity.PluEntity

internal fun MainViewModel.postGoodsPluDataSuccess(entity: PluEntity) {
    _uiStateGetGoodsPluData.postValue(UiStateGetGoodsPluData(null, entity))
}
