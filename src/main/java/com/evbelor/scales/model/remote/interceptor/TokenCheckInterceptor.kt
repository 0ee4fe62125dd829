/*
 * OkHttp interceptor that reads a peeked copy of each response body as JSON. When its Code field
 * is 401, it opens the login-invalid screen through ARouter, unless that activity is already in
 * the stack. The response is returned unchanged in every case.
 */
package com.evbelor.scales.model.remote.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.evbelor.scales.router.RouterHolder
import com.evbelor.scales.ui.login.loginInvalid.LoginInvalidActivity
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class TokenCheckInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val peekedBody = response.peekBody(Long.MAX_VALUE)
        var jsonCode = 200
        try {
            // A body that is not JSON or lacks an integer Code leaves jsonCode at 200, so nothing
            // happens. The HTTP status itself is never checked.
            val jsonObject = JSONObject(peekedBody.string())
            jsonCode = jsonObject.getInt("Code")
        } catch (_: Exception) {
        }
        if (401 == jsonCode) {
            if (!ActivityUtils.isActivityExistsInStack(LoginInvalidActivity::class.java)) {
                ARouter.getInstance().build(RouterHolder.LoginInvalid.PATH).navigation()
            }
        }
        return response
    }

}
