package com.evbelor.scales.ui.preSortMain

//插入尺寸数据
data class UiStateInsertDR(
    val errorMsg : String ?=null,
    val success : Boolean = false
)
