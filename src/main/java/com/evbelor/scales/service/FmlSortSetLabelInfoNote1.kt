/*
 * Copies the note1 text for the item bar code, read as a Long, from the note DAO into the binder's
 * label, or falls back to a fixed placeholder.
 */
package com.evbelor.scales.service

import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logState
import com.evbelor.scales.model.bean.PoGoodsPrintInfo

suspend fun HPRTScaleService.fmlSortSetLabelInfoNote1(
    goodsPrintInfo: PoGoodsPrintInfo,
    binder: HPRTScaleService.HPRTScaleBinder
) {
    val note1 = noteDao.getNote1Val(goodsPrintInfo.itemBarCode.toLong())
    // The lookup result is logged before the null check, so a missing note still appears in the
    // state log.
    logState(
        TAG,
        "获取商品信息1 plu=${goodsPrintInfo.itemBarCode.toLong()} 内容=${note1}"
    )
    note1?.let {
        binder.labelElement.note1 = it
    } ?: kotlin.run {
        // A null lookup still fills the field with placeholder text and logs an error instead of
        // leaving the field unchanged.
        binder.labelElement.note1 = "无信息1"
        logErr(
            TAG,
            "获取商品信息1失败 plu=${goodsPrintInfo.itemBarCode}"
        )
    }
}
