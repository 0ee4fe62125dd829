/*
 * Sets note1 on the binder's label from the note DAO lookup by PLU and logs the value; a null
 * result writes a placeholder without logging an error.
 */
package com.evbelor.scales.service

import com.evbelor.scales.ext.logState
import com.evbelor.scales.model.bean.PsgPrintInfo

suspend fun HPRTScaleService.preSortSetLabelInfoNote1(
    goodsPrintInfo: PsgPrintInfo,
    binder: HPRTScaleService.HPRTScaleBinder
) {
    val note1 = noteDao.getNote1Val(goodsPrintInfo.psgPlu.toLong())
    logState(
        TAG,
        "获取商品信息1 plu=${goodsPrintInfo.psgPlu.toLong()} 内容=${note1}"
    )
    note1?.let {
        binder.labelElement.note1 = it
    } ?: kotlin.run {
        binder.labelElement.note1 = "无信息1"
    }
}
