/*
 * Response wrapper for one server, with Gson field names, plus chainable success and error
 * callbacks that each return the same response.
 */
package com.evbelor.manage.store.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * 7971 服务器返回结构
 */
data class ApiResponse<T>(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("Data")
    val data: T? = null,
)

/**
 * code 为 200 且 data 不为空时执行
 */
inline fun <T> ApiResponse<T>.doSuccess(block: (T) -> Unit): ApiResponse<T> {
    if (code == 200 && data != null) block(data)
    return this
}

/**
 * Runs exactly when doSuccess does not, passing the server message or, if that is null, text such
 * as code=500.
 */
inline fun <T> ApiResponse<T>.doError(block: (String) -> Unit): ApiResponse<T> {
    if (code != 200 || data == null) block(message ?: "code=$code")
    return this
}
