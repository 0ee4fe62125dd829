/*
 * Settings screen that pairs a menu list with three fragments stacked in one frame. Menu positions
 * index straight into mFragmentHolder, so a click marks that entry as the only checked one and
 * hides every fragment except the one at the same index. The fragments are added by a transaction
 * posted on frameLayout, while initView also commits a transaction that shows the first fragment.
 * Activity results are passed on to all held fragments.
 */
package com.evbelor.scales.ui.setting

import android.content.Intent
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.MenuRvAdapter
import com.evbelor.scales.databinding.ActivitySettingsBinding
import com.evbelor.scales.widget.ProgressDialog
import com.evbelor.scales.widget.PromptPopup
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingActivity : BaseVBActivity<ActivitySettingsBinding>(R.layout.activity_settings) {

    private val mSettingVm: SettingViewModel by viewModel()

    private val mProgressDialog by lazy {
        ProgressDialog(this@SettingActivity)
    }

    /**
     * Order matters: a menu position is used as the index into this list, so the menu data must
     * list its entries in this same order.
     */
    private val mFragmentHolder
            by lazy {
                listOf(
                    InfoFragment(),
                    DebugFragment(),
                    SysFragment()
                )
            }

    private val mPromptPopup by lazy {
        PromptPopup(
            this@SettingActivity
        ) {
        }
    }

    private val mMenuRvAdapter
            by lazy {
                MenuRvAdapter()
            }

    override fun initView() {
        // 隐藏虚拟按键
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        mBinding.layoutTitle.clickWithTrigger {
            onBackPressed()
        }
        mBinding.rvMenu.adapter = mMenuRvAdapter
        // Clearing every flag before setting the clicked one keeps exactly one entry checked.
        mMenuRvAdapter.setOnItemClickListener { _, _, position ->
            mMenuRvAdapter.data.forEach { menu ->
                menu.isCheck = false
            }
            mMenuRvAdapter.data[position].apply {
                isCheck = true
            }
            mMenuRvAdapter.notifyDataSetChanged()

            supportFragmentManager.beginTransaction().apply {
                mFragmentHolder.forEach {
                    hide(it)
                }
                show(mFragmentHolder[position])
                commit()
            }


        }

        mBinding.frameLayout.post {
            supportFragmentManager.beginTransaction().apply {
                // Fragments the manager already holds are removed first so they are not left
                // beside the new instances.
                supportFragmentManager.fragments.forEach { remove(it) }

                mFragmentHolder.forEach {
                    add(R.id.frameLayout, it)
                }

                commit()
            }
        }


        //隐藏所有fragment
        supportFragmentManager.beginTransaction().apply {
            mFragmentHolder.forEach {
                hide(it)
            }
            show(mFragmentHolder[0])
            commit()
        }
    }

    override fun initData() {
        // Positions in this list become indexes into mFragmentHolder, so it must not hold more
        // entries than that list has.
        mMenuRvAdapter.setNewInstance(mSettingVm.sttingsData)
        mMenuRvAdapter.notifyDataSetChanged()
    }

    override fun startObserve() {

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // There is no filtering by request code: every fragment gets every result.
        for (fragment in mFragmentHolder) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }


}
