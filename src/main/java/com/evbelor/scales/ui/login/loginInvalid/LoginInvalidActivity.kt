/*
 * Shows a full-screen notice with the navigation bar hidden through ImmersionBar. Tapping
 * tvConfirm routes to the login path with ARouter and then finishes this screen.
 */
package com.evbelor.scales.ui.login.loginInvalid

import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.scales.router.RouterHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ActivityLoginInvalidBinding

class LoginInvalidActivity :
    BaseVBActivity<ActivityLoginInvalidBinding>(R.layout.activity_login_invalid) {
    override fun initView() {
        val bar = ImmersionBar.with(this)
        bar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        bar.init()

        // 跳转登录
        mBinding.tvConfirm.clickWithTrigger {
            ARouter.getInstance().build(RouterHolder.Login.PATH).navigation()

            // Finishing after starting navigation drops this screen from the back stack, so
            // pressing back on the login screen does not return here.
            finish()
        }
    }

    override fun initData() {

    }

    override fun startObserve() {

    }
}
