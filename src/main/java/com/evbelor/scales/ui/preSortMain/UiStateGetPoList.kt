package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.model.bean.PurchaseOrderDto

//获取预分拣单集合
data class UiStateGetPoList(
    val errorMsg : String ?=null,
    val poList : List<PurchaseOrderDto> ?= null
)
