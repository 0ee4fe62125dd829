/*
 * Adds no check of its own: each request goes on through chain.proceed, and its response or
 * exception reaches the caller as is.
 */
package com.evbelor.scales.model.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络检查：直接放行；无网络时连接本身以 IOException 失败，由 dispatchNetExceptionMsg 转为提示
 */
class NetCheckInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
