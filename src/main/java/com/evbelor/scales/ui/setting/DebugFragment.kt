/*
 * Lists scale commands as label and function pairs in a RecyclerView. initView wires a child-click
 * listener to each row's btnFunTask, and initData supplies the zero and tare rows that call
 * WeightCtrlUtils.
 */
package com.evbelor.scales.ui.setting

import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.scales.R
import com.evbelor.scales.adapter.DebugSettingRvAdapter
import com.evbelor.scales.databinding.FragmentDebugBinding
import com.evbelor.scales.utils.WeightCtrlUtils

/**
 * Scale commands; a tap on a row's button runs its function.
 */
class DebugFragment : BaseVBFragment<FragmentDebugBinding>(R.layout.fragment_debug) {

    private val mDebugSettingRvAdapter by lazy { DebugSettingRvAdapter() }

    override fun initView() {
        mBinding.rvDebug.adapter = mDebugSettingRvAdapter
        // Without registering btnFunTask, the adapter would not pass clicks on that button to the
        // listener below.
        mDebugSettingRvAdapter.addChildClickViewIds(R.id.btnFunTask)
        // position indexes the adapter's current data, so row 0 runs zero() and row 1 runs tare().
        mDebugSettingRvAdapter.setOnItemChildClickListener { _, _, position ->
            mDebugSettingRvAdapter.data[position].second.invoke()
        }
    }

    override fun initData() {
        // List order sets row position; adding a pair here adds a row whose button runs that
        // lambda.
        mDebugSettingRvAdapter.setNewInstance(
            mutableListOf<Pair<String, () -> Unit>>(
                "归零" to { WeightCtrlUtils.zero() },
                "去皮" to { WeightCtrlUtils.tare() }
            )
        )
    }

    override fun startObserve() {
    }
}
