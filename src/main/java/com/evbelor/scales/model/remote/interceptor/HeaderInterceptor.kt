/*
 * Forwards each request unchanged to the rest of the OkHttp chain and returns whatever response
 * comes back.
 */
package com.evbelor.scales.model.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头（登录信息不含 token，暂无需添加）
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
