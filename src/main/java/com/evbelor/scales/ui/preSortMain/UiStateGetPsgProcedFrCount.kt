package com.evbelor.scales.ui.preSortMain

//获取已处理/已完成的流水记录数
data class UiStateGetPsgProcedFrCount(
    val errorMsg : String ?=null,
    val count : Long ?= 0
)
