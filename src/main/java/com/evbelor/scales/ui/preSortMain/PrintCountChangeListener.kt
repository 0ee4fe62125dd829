/*
 * Handles a label count chosen in the multi-label print popup. The fragment's binder prints that
 * many standard labels unless the count would push the total past the task's sort amount, in which
 * case a warning toast is shown instead.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.utils.ToastHolder

class PrintCountChangeListener(private val fragment: PreSortTaskMainFragment): (Int) -> Unit {
    override fun invoke(count: Int) {
        logOp(fragment.TAG, "弹窗选择多张标签打印 本次数量=$count")
        // 检测是否超限  未提交+打印+已完成 大于 任务总数 即超限
        if (fragment.unSubmitted + count + (fragment.taskData!!.finishedAmount ?: 0) > fragment.taskData!!.sortAmount!!) {
            // Reached when unsubmitted + count + finished exceeds sortAmount, for example 3 + 5 +
            // 4 = 12 > 10. A null finishedAmount counts as 0, but a null taskData or sortAmount
            // throws.
            logErr(
                fragment.TAG,
                "打印数量超限 未提交=${fragment.unSubmitted} 本次=${count} 已完成=${fragment.taskData!!.finishedAmount.toString()} 任务总数=${fragment.taskData!!.sortAmount!!}"
            )
            ToastHolder.WARN.show("未提交数量${fragment.unSubmitted}+打印数量${count}+已完成数量${fragment.taskData!!.finishedAmount.toString()}\n大于任务数量${fragment.taskData!!.sortAmount!!},请重新选择标签打印数量")
        } else {
            // Reaching the limit exactly is allowed: 3 + 3 + 4 = 10 with sortAmount 10 prints
            // three labels. Nothing prints while binder is null.
            fragment.binder?.printStandrdLabel(fragment.taskData!!, count)
        }
    }
}
