/*
 * Hosts the pre-sort processing screen. initView reads the task from the intent, fills the device
 * label and the list, adds the task and flow-record fragments, and then binds HPRTScaleService.
 * The service connection is given this activity, and the internal fields are visible to it.
 * onDestroy unbinds only when bindService reported success.
 */
package com.evbelor.scales.ui.preSortMain

import android.content.Context
import android.content.Intent
import android.os.Build
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ActivityPresortMainBinding
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.service.HPRTScaleService

/**
 * 预分拣加工页：上方加工 Fragment，下方流水 Fragment；任务单由 "PsgRvTaskEntity" 传入，
 * 服务连接后由 PreSortMainActivityServiceConnection 初始化秤并通知两个 Fragment。
 */
class PreSortMainActivity :
    BaseVBActivity<ActivityPresortMainBinding>(R.layout.activity_presort_main) {
    internal val TAG = "PreSortMainActivity -->"
    /**
     * Starts null and is not assigned in this class, so any reader must handle null.
     */
    internal var binder: HPRTScaleService.HPRTScaleBinder? = null
    internal var mPsgTaskEntity: PsgTaskEntity? = null
    internal val mPreSortMainVM: PreSortMainViewModel by lazy(PreSortMainViewModelLazy(this, null, null))

    private val serviceConnection = PreSortMainActivityServiceConnection(this)
    private var serviceBinded = false
    private val mMainRvAdapter by lazy(MMainRvAdapterFactory)
    private val mPreSortTaskMainFragment by lazy(MPreSortTaskMainFragmentFactory)
    private val mPreSortFlowRecordFragment by lazy { PreSortFlowRecordFragment() }

    override fun initView() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        // mPsgTaskEntity stays null when the starting intent carries no such extra.
        mPsgTaskEntity = intent.getParcelableExtra("PsgRvTaskEntity")
        mBinding.tvTableNumber.text = "设备号" + ":" + Build.SERIAL
        mBinding.llBack.clickWithTrigger { finish() }
        mBinding.rvRecycle.adapter = mMainRvAdapter
        // The first use of both lazy properties happens here; the adapter gets the view model's
        // list once, at setup.
        mMainRvAdapter.setNewInstance(mPreSortMainVM.getData())
        // Both fragments are added in one transaction, each into its own container, so they appear
        // together.
        supportFragmentManager.beginTransaction()
            .add(R.id.flTaskMain, mPreSortTaskMainFragment)
            .add(R.id.frameLayout, mPreSortFlowRecordFragment)
            .commit()
        // bindService returns false when the service can't be bound; the flag keeps onDestroy from
        // calling unbindService, which throws for a connection that was never bound.
        serviceBinded = bindService(
            Intent(applicationContext, HPRTScaleService::class.java), serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun initData() {
    }

    override fun startObserve() {
    }

    override fun onDestroy() {
        if (serviceBinded) {
            unbindService(serviceConnection)
        }
        super.onDestroy()
    }
}
