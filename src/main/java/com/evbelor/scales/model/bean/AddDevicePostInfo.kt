package com.evbelor.scales.model.bean

/**
 * 设备部署信息
 */
data class AddDevicePostInfo(
    val devName: String,
    val devType: Int,
    val devSN: String,
    val addr: String,
    val groupId: Int,
    val ossurl: String,
    val effectDate: String,
    val salveDate: String,
    val bindTime: String,
    val setTime: String,
    val osPath: String,
    val signature: String,
)
