package com.evbelor.manage.store.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * 授权/应用商店服务器返回结构
 */
data class HPRTApiResponse<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("data")
    val data: T? = null,
)
