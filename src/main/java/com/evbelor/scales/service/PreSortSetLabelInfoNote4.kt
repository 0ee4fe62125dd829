/*
 * Sets the binder's label note4 from the note stored for the PLU.
 */
package com.evbelor.scales.service

import com.evbelor.scales.model.bean.PsgPrintInfo

/**
 * 预分拣设置打印内容的具体实现
 */
internal suspend fun preSortSetLabelInfoNote4(
    service: HPRTScaleService,
    info: PsgPrintInfo,
    binder: HPRTScaleService.HPRTScaleBinder
) {
    // A null lookup result stores the fixed placeholder text instead.
    service.noteDao.getNote4Val(info.psgPlu.toLong())?.let { binder.labelElement.note4 = it } ?: run { binder.labelElement.note4 = "无信息4" }
}
