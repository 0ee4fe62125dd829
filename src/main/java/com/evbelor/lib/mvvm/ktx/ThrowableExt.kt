package com.evbelor.lib.mvvm.ktx

import android.content.Context
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 网络/解析异常转为提示文字
 */
fun Throwable.dispatchNetExceptionMsg(context: Context): String = when (this) {
    is SocketTimeoutException -> "网络连接超时"
    is UnknownHostException -> "无法解析服务器地址"
    is ConnectException -> "无法连接服务器"
    is HttpException -> "服务器错误(${code()})"
    is JsonParseException, is JSONException -> "数据解析错误"
    else -> message ?: toString()
}
