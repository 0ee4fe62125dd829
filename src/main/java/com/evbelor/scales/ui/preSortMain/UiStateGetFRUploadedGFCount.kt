package com.evbelor.scales.ui.preSortMain

//获取已上传记录数
data class UiStateGetFRUploadedGFCount(
    val errorMsg : String ?=null,
    val uploadedGFCount : Long =0L
)
