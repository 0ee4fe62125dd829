/*
 * Sets the binder's note2 label field from the note DAO lookup by item bar code; a null result
 * writes a fixed placeholder and logs an error.
 */
package com.evbelor.scales.service

import com.evbelor.scales.ext.logErr
import com.evbelor.scales.model.bean.PoGoodsPrintInfo

suspend fun HPRTScaleService.fmlSortSetLabelInfoNote2(
    goodsPrintInfo: PoGoodsPrintInfo,
    binder: HPRTScaleService.HPRTScaleBinder
) {
    noteDao.getNote2Val(goodsPrintInfo.itemBarCode.toLong())?.let {
        binder.labelElement.note2 = it
    } ?: kotlin.run {
        binder.labelElement.note2 = "无信息2"
        logErr(
            TAG,
            "获取商品信息2失败 plu=${goodsPrintInfo.itemBarCode}"
        )
    }
}
