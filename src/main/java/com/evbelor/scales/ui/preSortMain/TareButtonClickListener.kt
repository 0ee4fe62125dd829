/*
 * Toggles tare mode on the scale from the tare button, using the button's own text as the state:
 * "去皮" means not tared, and any other text means tared.
 */
package com.evbelor.scales.ui.preSortMain

import android.widget.TextView
import com.evbelor.scales.databinding.FragmentPresortTaskMainBinding
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.ext.logState
import com.evbelor.scales.utils.WeightCtrlUtils

class TareButtonClickListener(private val binding: FragmentPresortTaskMainBinding,
                              private val fragment: PreSortTaskMainFragment): (TextView) -> Unit  {
    override fun invoke(it: TextView) {
        //执行去皮或退出去皮  先判断去皮或退出去皮 再执行去皮或退出去皮
        if(binding.tvDoTare.text == "去皮") {
            logOp(fragment.TAG,"点击去皮")
            // Any existing tare is cleared first, and taring only proceeds when that returns 1.
            // The label changes only if tare also returns 1, so a failure leaves the button as it
            // was.
            val exitTare = WeightCtrlUtils.ExitTare()
            logState(fragment.TAG,"去皮前退出去皮结果=$exitTare")
            if(exitTare == 1 ) {
                val tare = WeightCtrlUtils.tare()
                logState(fragment.TAG,"去皮结果=$tare")
                if(tare == 1) {
                    binding.tvDoTare.text = "退出去皮"
                }
            }
        } else {
            logOp(fragment.TAG,"点击退出去皮")
            val exitTare = WeightCtrlUtils.ExitTare()
            logState(fragment.TAG,"退出去皮结果=$exitTare")
            // For any result other than 1 the text stays, so the next click tries the exit again.
            if(exitTare == 1) {
                binding.tvDoTare.text = "去皮"
            }
        }
    }
}
