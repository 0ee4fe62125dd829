package com.evbelor.scales.ui.preSortMain

//获取预分拣单关联的流水记录数
data class UiStateGetPsgRelatedFrCount(
    val errorMsg : String ?=null,
    val count : Long ?= 0
)
