/*
 * Hides the navigation bar and shows a recycler list through an SLfragmentRvAdapter. It also holds
 * the MainViewModel shared with the host activity.
 */
package com.evbelor.scales.ui.main

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.scales.R
import com.evbelor.scales.adapter.SLfragmentRvAdapter
import com.evbelor.scales.databinding.FragmentSortingListBinding
import com.evbelor.scales.model.bean.SubTaskItemInfo
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

//配方列表（分拣信息）
class RecipeListFragment:BaseVBFragment<FragmentSortingListBinding>(R.layout.fragment_sorting_list) {
    override fun initView() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        // Reading mSortlistRvAdapter here creates the lazy adapter, so the list and the click
        // listener below share that single instance.
        mBinding.rvRecycle.adapter = mSortlistRvAdapter

        mSortlistRvAdapter.setOnItemClickListener { adapter, view, position ->
        }

    }

    override fun initData() {

    }

    override fun startObserve() {

    }
    //工单列表
    var workOrderList: List<SubTaskItemInfo>? = null
    private val mRecipeListVM: MainViewModel by sharedViewModel()

    /**
     * lazy builds one adapter per fragment instance, on first access in initView.
     */
    private val mSortlistRvAdapter by lazy {
        SLfragmentRvAdapter(//配方
        {
        }
        )
    }

}
