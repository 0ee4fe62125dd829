/*
 * Lists upgrade files in a RecyclerView and mirrors UpgradeViewModel's state in a number progress
 * dialog and an error screen. initView hides the navigation bar, wires the back button and
 * installs the adapter, whose click listener keeps at most one entry marked and remembers it in
 * mSelectFileEntity; initData then fills the adapter from getFileData. startObserve maps each
 * upgradeUiState emission to showing or dismissing the dialog, opening the error route and
 * updating progress.
 */
package com.evbelor.scales.ui.upgrade

import androidx.recyclerview.widget.DividerItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.scales.router.RouterHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.USBFileRvAdapter
import com.evbelor.scales.databinding.ActivityUpgradeBinding
import com.evbelor.scales.model.entity.SelectFileEntity
import com.evbelor.scales.widget.ZNumberProgressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpgradeActivity : BaseVBActivity<ActivityUpgradeBinding>(R.layout.activity_upgrade) {

    private val mUpgradeVM by viewModel<UpgradeViewModel>()

    val mUSBFileRvAdapter by lazy { USBFileRvAdapter() }

    var mSelectFileEntity: SelectFileEntity? = null

    private val mProgressDialog by lazy { ZNumberProgressDialog(this) }

    override fun initView() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        mBinding.run {

            layoutBack.clickWithTrigger {
                onBackPressed()
            }

            rvFile.addItemDecoration(DividerItemDecoration(this@UpgradeActivity, DividerItemDecoration.VERTICAL))
            rvFile.adapter = mUSBFileRvAdapter
            // single selection: clear all, then mark the tapped file
            mUSBFileRvAdapter.setOnItemClickListener { _, _, position ->
                mUSBFileRvAdapter.data.forEach {
                    it.select = false
                }
                mSelectFileEntity = mUSBFileRvAdapter.data[position]
                mSelectFileEntity?.select = true
                // A full refresh is needed because the loop may have cleared the flag on any row,
                // not just the tapped one.
                mUSBFileRvAdapter.notifyDataSetChanged()
            }

            tvUpgrade.clickWithTrigger {
                mSelectFileEntity?.apply {
                    return@clickWithTrigger
                }
            }
        }
    }

    override fun initData() {

        mUSBFileRvAdapter.setNewInstance(mUpgradeVM.getFileData())
    }

    override fun startObserve() {
        mUpgradeVM.upgradeUiState.observe(this) { state ->

            if (state.showLoading)
                mProgressDialog.show()
            else
                mProgressDialog.dismiss()

            // Each emission carrying a message opens the error route again; nothing here clears
            // errorMsg.
            state.errorMsg?.let { errMgs ->

                ARouter.getInstance()
                    .build(RouterHolder.Error.PATH)
                    .withString("KEY_ERROR_MSG", errMgs)
                    .navigation()
            }

            // Runs after the loading branch, so a state with showLoading false but progress info
            // present still leaves the dialog shown.
            state.zProgressInfo?.let { zProgressInfo ->
                mProgressDialog.progressInfo(zProgressInfo).show()
            }

        }
    }
}
