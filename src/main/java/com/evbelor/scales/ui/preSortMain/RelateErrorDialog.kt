/*
 * Shows a fixed failure popup whose message points the user to the log; tapping confirm closes it.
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
 * 流水关联过程中出现异常时的提示（pop_up_prompt 布局）。
 */
class RelateErrorDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the DialogFragment places the returned root
        // in its dialog.
        val binding = PopUpPromptBinding.inflate(inflater, container, false)
        binding.tvTitle.text = "关联失败"
        binding.tvMsg.text = "流水关联过程中出现异常，查看日志了解更多信息"
        binding.tvConfirm.setOnClickListener { dismiss() }
        return binding.root
    }

    /**
     * Adds the dialog to the given FragmentManager under the tag "RelateErrorDialog".
     */
    fun show(manager: FragmentManager) = show(manager, "RelateErrorDialog")
}
