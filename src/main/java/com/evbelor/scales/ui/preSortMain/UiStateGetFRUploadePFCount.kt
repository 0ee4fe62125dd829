package com.evbelor.scales.ui.preSortMain

//获取已上传记录数
data class UiStateGetFRUploadePFCount(
    val errorMsg : String ?=null,
    val uploadedPFCount : Long =0L
)
