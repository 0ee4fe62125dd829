package com.evbelor.scales.model.bean

/**
 * 设备激活信息
 */
data class RegDeviceInfo(
    val regCode: String,
    val macCode: String,
)
