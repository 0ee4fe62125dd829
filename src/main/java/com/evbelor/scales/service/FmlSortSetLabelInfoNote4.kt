/*
 * Sets the binder's note4 label field from the note DAO lookup by item bar code; a null result
 * writes a fixed placeholder and logs an error.
 */
package com.evbelor.scales.service

import com.evbelor.scales.ext.logErr
import com.evbelor.scales.model.bean.PoGoodsPrintInfo

suspend fun HPRTScaleService.fmlSortSetLabelInfoNote4(
    goodsPrintInfo: PoGoodsPrintInfo,
    binder: HPRTScaleService.HPRTScaleBinder
) {
    noteDao.getNote4Val(goodsPrintInfo.itemBarCode.toLong())?.let {
        binder.labelElement.note4 = it
    } ?: kotlin.run {
        binder.labelElement.note4 = "无信息4"
        logErr(
            TAG,
            "获取商品信息4失败 plu=${goodsPrintInfo.itemBarCode}"
        )
    }
}
