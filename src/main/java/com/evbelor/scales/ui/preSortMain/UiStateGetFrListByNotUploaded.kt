package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.entity.FlowRecordEntity

//获取未上传的数据
data class UiStateGetFrListByNotUploaded(
    val errorMsg : String ?=null,
    val flowRecordList : List<FlowRecordEntity> ?= null
)
