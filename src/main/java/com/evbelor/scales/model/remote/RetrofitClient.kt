/*
 * Keeps one shared Retrofit instance, built on the first getService call, and turns service
 * interfaces into Retrofit proxies that parse JSON with Gson.
 */
package com.evbelor.scales.model.remote

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    private var mRetrofit: Retrofit? = null

    private const val BASE_URL = "http://203.0.113.10:7971/"


    /**
     * Only the OkHttpClient from the first call is built in. Later calls reuse the cached
     * instance, so the client they pass is not used.
     */
    fun <S> getService(serviceClass: Class<S>, okHttpClient: OkHttpClient): S {
        if (null == mRetrofit) {

            mRetrofit = Retrofit.Builder().client(okHttpClient)
                // 设置网络请求BaseUrl地址
                // 设置数据解析器
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASE_URL).build()
        }
        return mRetrofit!!.create(serviceClass)
    }
}
