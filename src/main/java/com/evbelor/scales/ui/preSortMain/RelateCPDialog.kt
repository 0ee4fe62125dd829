/*
 * Shows a popup after a successful relation with the item title, the item code and the hm value as
 * the count still to process; the confirm button only dismisses it.
 */
package com.evbelor.scales.ui.preSortMain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evbelor.scales.databinding.PopUpPromptBinding

/**
 * 关联完成后提示该商品还需加工的数量（pop_up_prompt 布局）。total is passed by the caller but not shown.
 */
class RelateCPDialog(
    private val itemTitle: String = "",
    private val itemCode: String = "",
    private val hm: Long = 0,
    total: Int = 0
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PopUpPromptBinding.inflate(inflater, container, false)
        binding.tvTitle.text = "关联成功"
        // With the empty defaults the fields print blank and the count prints 0, so a dialog the
        // system recreates through the no-argument constructor shows no data.
        binding.tvMsg.text = "商品名称：$itemTitle\n盒马编号：$itemCode\n还需加工 $hm 份"
        binding.tvConfirm.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Uses a fixed tag, so an open dialog can be found again with
     * findFragmentByTag("RelateCPDialog").
     */
    fun show(manager: FragmentManager) = show(manager, "RelateCPDialog")
}
