/*
 * Request body for an app update check, sent under snake_case JSON keys; the defaults supply the
 * current epoch second, the package name and the version name.
 */
package com.evbelor.scales.model.bean

import com.blankj.utilcode.util.AppUtils
import com.google.gson.annotations.SerializedName

/**
 * Each default is computed when an instance is built, so a reused object keeps its first
 * timestamp.
 */
data class AppUpdateRequestInfo(
    @SerializedName("app_type")
    val appType: String = "2",
    @SerializedName("time_stamp")
    val timeStamp: String = (System.currentTimeMillis() / 1000L).toString(),
    @SerializedName("app_package_name")
    val appPackageName: String = AppUtils.getAppPackageName(),
    @SerializedName("language")
    val language: String = "zh-cn",
    @SerializedName("version")
    val version: String = AppUtils.getAppVersionName()
)
