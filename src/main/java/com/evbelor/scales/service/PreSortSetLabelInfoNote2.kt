/*
 * Writes note2 on the binder's label from the DAO lookup by PLU, or a fixed placeholder when that
 * lookup returns null.
 */
package com.evbelor.scales.service

import com.evbelor.scales.model.bean.PsgPrintInfo

suspend fun HPRTScaleService.preSortSetLabelInfoNote2(
    goodsPrintInfo: PsgPrintInfo,
    binder: HPRTScaleService.HPRTScaleBinder
) {
    noteDao.getNote2Val(goodsPrintInfo.psgPlu.toLong())?.let {
        binder.labelElement.note2 = it
    } ?: kotlin.run {
        binder.labelElement.note2 = "无信息2"
    }
}
