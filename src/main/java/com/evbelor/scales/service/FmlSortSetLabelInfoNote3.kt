/*
 * Sets the binder's note3 label field from the note DAO lookup by item bar code; a null result
 * writes a fixed placeholder and logs an error.
 */
package com.evbelor.scales.service

import com.evbelor.scales.ext.logErr
import com.evbelor.scales.model.bean.PoGoodsPrintInfo

suspend fun HPRTScaleService.fmlSortSetLabelInfoNote3(
    goodsPrintInfo: PoGoodsPrintInfo,
    binder: HPRTScaleService.HPRTScaleBinder
) {
    noteDao.getNote3Val(goodsPrintInfo.itemBarCode.toLong())?.let {
        binder.labelElement.note3 = it
    } ?: kotlin.run {
        binder.labelElement.note3 = "无信息3"
        logErr(
            TAG,
            "获取商品信息3失败 plu=${goodsPrintInfo.itemBarCode}"
        )
    }
}
