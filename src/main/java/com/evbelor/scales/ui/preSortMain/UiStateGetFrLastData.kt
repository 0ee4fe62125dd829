package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.entity.FlowRecordEntity

//获取最后一条数据
data class UiStateGetFrLastData(
    val errorMsg : String ?=null,
    val flowRecordList : List<FlowRecordEntity> ?= null
)
