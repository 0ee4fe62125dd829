/*
 * Writes note3 on the binder's label from the DAO lookup by PLU, or a fixed placeholder when that
 * lookup returns null.
 */
package com.evbelor.scales.service

import com.evbelor.scales.model.bean.PsgPrintInfo

suspend fun HPRTScaleService.preSortSetLabelInfoNote3(
    goodsPrintInfo: PsgPrintInfo,
    binder: HPRTScaleService.HPRTScaleBinder
) {
    noteDao.getNote3Val(goodsPrintInfo.psgPlu.toLong())?.let {
        binder.labelElement.note3 = it
    } ?: kotlin.run {
        binder.labelElement.note3 = "无信息3"
    }
}
