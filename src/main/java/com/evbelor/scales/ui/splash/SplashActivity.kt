/*
 * Runs the splash screen. It asks SplashViewModel to prepare app data and then observes its state.
 * Once preparation succeeds or reports an error, it waits until at least MIN_WAIT_TIME ms have
 * passed since the activity was constructed. It then routes to the login page and finishes itself.
 * Errors are logged, written to file and shown as a warning toast before moving on.
 */
package com.evbelor.scales.ui.splash

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.router.RouterHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ActivitySplashBinding
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.utils.ToastHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 启动页
 */
class SplashActivity : BaseVBActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    companion object {
        private const val TAG = "SplashActivity"

        /**
         * Minimum time in milliseconds that the splash stays visible, counted from mStartTime.
         */
        private const val MIN_WAIT_TIME = 1250
    }

    init {
        // Runs while the instance is being constructed, which is before onCreate.
        AppStatusManager.setAppStatusNormal()
    }

    /**
     * Taken at construction, so the minimum wait also counts the time before data loading begins.
     */
    val mStartTime: Long = System.currentTimeMillis()

    private val mSplashVM: SplashViewModel by viewModel()

    override fun initView() {
        ImmersionBar.with(this)
            .transparentBar()
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        // Closes every other open activity, leaving the splash as the only one.
        ActivityUtils.finishAllActivitiesExceptNewest()
    }

    override fun initData() {
        mSplashVM.prepareAppData()
    }

    override fun startObserve() {
        mSplashVM.uiState.observe(this) {
            //加载完成
            if (null != it.errorMsg) {
                LogUtils.d("启动页启动出现问题 errorMsg -> ${it.errorMsg}")
                "启动页启动出现问题 errorMsg -> ${it.errorMsg}".LogToFile()
                ToastHolder.WARN.show("启动页启动出现问题 errorMsg -> ${it.errorMsg}")
            }

            // On an error the message is shown and the splash still goes on to login, so the user
            // is not left on it.
            if (it.prepareAppDataSuccess || null != it.errorMsg) {
                lifecycleScope.launch {
                    //计算加载用时
                    val duration = MIN_WAIT_TIME - (System.currentTimeMillis() - mStartTime)
                    LogUtils.d("duration -> $duration")

                    if (duration > 0L) delay(duration)

                    //加载完成
                    ARouter.getInstance().build(RouterHolder.Login.PATH).navigation()
                    // Removing the splash means going back from login does not return here.
                    finish()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
