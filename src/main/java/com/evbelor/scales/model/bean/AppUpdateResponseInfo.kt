/*
 * Reply to the app update check as mapped from JSON; every field defaults to an empty string, and
 * isForce arrives as a string rather than a boolean.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

data class AppUpdateResponseInfo(
    @SerializedName("file_url")
    val fileUrl: String = "",
    @SerializedName("version")
    val version: String = "",
    @SerializedName("is_force")
    val isForce: String = "",
    @SerializedName("refresh_point_msg")
    val refreshPointMsg: String = "",
    @SerializedName("md5")
    val md5: String = ""
)
