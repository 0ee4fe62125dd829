/*
 * Entrance screen offering three destinations: the pre-sort task list, the task list and the login
 * screen. Each tap runs the same coroutine: show a loading dialog, wait 500 ms, hide it, hide the
 * navigation bar again, route to the target path, then finish this activity.
 */
package com.evbelor.scales.ui.sortEntrance

import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.scales.router.RouterHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ActivitySortEntranceBinding
import com.evbelor.scales.widget.ProgressDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SortEntranceActivity :
    BaseVBActivity<ActivitySortEntranceBinding>(R.layout.activity_sort_entrance) {
    private val TAG = "SortEntranceActivity -->"

    /**
     * Lazy, so one dialog is built on first tap and shared by all three handlers.
     */
    private val mProgressDialog by lazy { ProgressDialog(this) }

    override fun initView() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()

        mBinding.ctlPreSort.clickWithTrigger {
            // Because this runs in lifecycleScope, leaving during the delay cancels the coroutine,
            // so neither navigation nor finish happens.
            lifecycleScope.launch {
                mProgressDialog.showLoading("正在跳转...")
                delay(500)
                mProgressDialog.hideLoading()
                ImmersionBar.with(this@SortEntranceActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                ARouter.getInstance().build(RouterHolder.PreSortTaskList.PATH).navigation()
                // Finishing after routing means Back from the target screen does not return here.
                finish()
            }
        }

        // Same sequence, leading to the general task list.
        mBinding.ctlFmlSort.clickWithTrigger {
            lifecycleScope.launch {
                mProgressDialog.showLoading("正在跳转...")
                delay(500)
                mProgressDialog.hideLoading()
                ImmersionBar.with(this@SortEntranceActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                ARouter.getInstance().build(RouterHolder.TaskList.PATH).navigation()
                finish()
            }
        }

        // Same sequence, leading back to login.
        mBinding.llBackToLogin.clickWithTrigger {
            lifecycleScope.launch {
                mProgressDialog.showLoading("正在跳转...")
                delay(500)
                mProgressDialog.hideLoading()
                ImmersionBar.with(this@SortEntranceActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                ARouter.getInstance().build(RouterHolder.Login.PATH).navigation()
                finish()
            }
        }

    }

    /**
     * Left empty; this screen loads no data and observes nothing.
     */
    override fun initData() {
    }

    override fun startObserve() {
    }

}
