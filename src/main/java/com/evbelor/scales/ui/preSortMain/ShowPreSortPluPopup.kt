/*
 * Passes the list to the related-PO popup before showing it, so it opens with that data.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.entity.PsgRelatePoRvEntity

/**
 * 把列表设置给关联Po的弹窗并展示该弹窗
 */
fun PreSortFlowRecordFragment.showPreSortPluPopup(list: ArrayList<PsgRelatePoRvEntity>) {

    mPsgRelatePoListPopup.setPreSortPluList(list)
    mPsgRelatePoListPopup.showPopupWindow()
}
