/*
 * Shows the selected task's details and a start button, backed by a MainViewModel shared with the
 * activity. The select state fills the task fields. For status 3 or 4 it records the task as
 * started in MMKV and starts it at once; for any other status it re-enables the button. Tapping
 * start opens a confirm popup whose callback clears the completion flag, marks the task started
 * and asks the view model to start it. The start state's observer disables the button when a task
 * comes back and posts a select-task event on the bus after every start result.
 */
package com.evbelor.scales.ui.main

import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.FragmentProcessingRecordBinding
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.SelectCheckPopup
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

//加工记录
class ProcessingRecordFragment :
    BaseVBFragment<FragmentProcessingRecordBinding>(R.layout.fragment_processing_record) {
    override fun initView() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        //开始按钮
        mBinding.tvStartTask.clickWithTrigger {
            mSelectCheckPopup.show("是否确认启动该任务")
        }
    }

    /**
     * Registration here is paired with the unregister in onDestroy, so the subscriber method stays
     * live for the whole fragment lifetime.
     */
    override fun initData() {
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }
    override fun startObserve() {
        //开启任务
        mProcessingRecordVM.uiStateStart.observe(this) {
            // An error and a returned task are checked separately, so a state can both show a
            // warning and disable the button.
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("改变任务状态失败:${it.errorMsg}")
            }
            if (it.taskInfo != null) {
                mBinding.tvStartTask.isEnabled = false//不可用
            }
            // This runs whether or not the start succeeded, so other subscribers are told to
            // switch tasks even after a failure.
            BusUtils.post(MessageEvent("KEY_MAIN_SELECT_TASK_ID").put(1))
        }
        //选择任务
        mProcessingRecordVM.uiStateSelect.observe(this) { it ->
        LogUtils.d("getData -> PR success")
            it.taskInfo?.let {
                taskData = it
                // For example, status 3 both sets MMKV_MAIN_TASK_START to true and calls
                // startTask, so the fragment does not wait for the user to confirm.
                if (it.status == 3 || it.status == 4) {
                    MMKV.defaultMMKV()
                        .encode("MMKV_MAIN_TASK_START", true)
                    mProcessingRecordVM.startTask(taskData!!.id)
                    mBinding.tvStartTask.isEnabled = false
                } else {
                    MMKV.defaultMMKV()
                        .encode("MMKV_MAIN_TASK_START", false)
                    mBinding.tvStartTask.isEnabled = true
                }
                taskData = it
                mBinding.tvTaskNum.text = "${it.id}"
                mBinding.tvCreator.text = it.createdUserName
                mBinding.tvWorkOrderNum.text = it.workOrderDetailNumber
                mBinding.tvCreateTime.text = it.createdTime
            }
        }
    }
    //任务信息
    var taskData: SubTaskItemInfo? = null
    //工单列表
    var workOrderList: List<SubTaskItemInfo>? = null

    /**
     * The popup is lazy, so it is built on the first click, when requireActivity is sure to return
     * an attached activity.
     */
    private val mSelectCheckPopup: SelectCheckPopup by lazy {
        SelectCheckPopup(requireActivity()) {
            MMKV.defaultMMKV()
                .encode("MMKV_MAIN_MISSION_COMPLETED", false)//完成结果记录
            MMKV.defaultMMKV()
                .encode("MMKV_MAIN_TASK_START", true)
            // taskData must already be set by the select observer, or the !! throws when the user
            // confirms.
            mProcessingRecordVM.startTask(taskData!!.id)
        }
    }
    /**
     * sharedViewModel scopes the model to the host activity, so this fragment sees the same state
     * as other fragments using MainViewModel.
     */
    private val mProcessingRecordVM: MainViewModel by sharedViewModel()
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        mBinding.apply {
            when (event.type) {
                "KEY_MAIN_SELECT_TASK_ID" -> {//切换任务信息
                }
            }
        }
    }

}
