/*
 * Shows pre-sort tasks filtered by a status tab, lets the user create a task from the PLU goods
 * list, and opens the detail screen for tasks whose status is below 2. Loading takes two steps:
 * updatePsgTaskListByStatus leads to the uiStateUpdatePsgTaskList observer, which stores the raw
 * tasks in mPsgTaskList and then calls updatePsgTaskListName. The uiStateUpdatePsgTaskPsgName
 * observer then joins those tasks with PLU names and fills the adapter. Creating a task goes from
 * the button to the goods popup, then insertPsgTask, then a reload of tab 0. The activity also
 * binds UDPService while it lives and listens for bus events.
 */
package com.evbelor.scales.ui.preSortTaskList

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.scales.router.RouterHolder
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.MainGoodsListRvAdapter
import com.evbelor.scales.adapter.PreSortTaskListRvAdapter
import com.evbelor.scales.adapter.TaskListTitleRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.databinding.ActivityPresortTaskListBinding
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logNet
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.ext.logState
import com.evbelor.scales.model.entity.PsgRvPluEntity
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.service.UDPService
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.PreSortGoodsListPopup
import com.evbelor.scales.widget.ProgressDialog
import com.evbelor.wm.model.entity.PluEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The view model drives every data load, and each observer in startObserve answers one of its
 * calls.
 */
class PreSortTaskListActivity :
    BaseVBActivity<ActivityPresortTaskListBinding>(R.layout.activity_presort_task_list) {
    /**
     * Null until onServiceConnected runs; onDestroy uses a safe call, so a service that never
     * connected is not touched.
     */
    internal var udpBinder: UDPService.UDPBinder? = null
    /**
     * Holds the bindService result, and only a true result leads to unbinding in onDestroy.
     */
    private var udpserviceBinded = false
    internal val TAG = "PreSortTaskListActivity-->"
    /**
     * Starts at creation time, so task-row clicks within the first second after creation are
     * ignored as well.
     */
    private var lastClick = System.currentTimeMillis()   //防止快速点击
    /**
     * Rebuilt each time the create popup opens; the goodsPosition the popup returns indexes into
     * this list.
     */
    internal var mPsgRvPluList = arrayListOf<PsgRvPluEntity>()
    private var mPluList = arrayListOf<PluEntity>()
    /**
     * Raw tasks from the latest status query, without names; the name-join observer reads it, so
     * it must be set before that observer fires.
     */
    private var mPsgTaskList = arrayListOf<PsgTaskEntity>()

    internal val mPreSortTaskListVM by viewModel<PreSortTaskListViewModel>()

    //添加插入预分拣任务单
    private val mPreSortGoodsListPopup by lazy {
        // The popup hands back the chosen row index in mPsgRvPluList and the quantity entered.
        PreSortGoodsListPopup(this) { goodsPosition, addNum ->
            logOp(TAG, "新建预分拣任务 商品索引=$goodsPosition PLU=${mPsgRvPluList[goodsPosition].psgPlu} 商品名称=${mPsgRvPluList[goodsPosition].psgName} 加工数量=$addNum")
            // Each new task gets a random UUID as its id and a local timestamp to the second as
            // its creation time.
            val taskId = UUID.randomUUID().toString()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val createTime = LocalDateTime.now().format(formatter)
            // The last positional argument 0 is the status, and it is below 2, so a new task can
            // be opened from the list.
            val psgTask = PsgTaskEntity(
                taskId = taskId,
                createTime = createTime,
                psgPlu = mPsgRvPluList[goodsPosition].psgPlu,
                psgNum = addNum,
                psgName = mPsgRvPluList[goodsPosition].psgName,
                supplierName = App.supplierInfo.supplierName,
                supplierCode = App.supplierInfo.supplierCode,
                warehouseCode = App.supplierInfo.warehouseCode,
                0,
            )
            // The insert observer hides this dialog once the result arrives.
            showProgressDialog()
            mPreSortTaskListVM.insertPsgTask(psgTask)
        }
    }
    private val mTaskListTitleRvAdapter by lazy {
        TaskListTitleRvAdapter()
    }
    private val mProgressDialog by lazy {
        ProgressDialog(this@PreSortTaskListActivity)
    }
    private val mMainGoodsListRvAdapter by lazy {
        MainGoodsListRvAdapter()
    }
    private val mPreSortTaskListRvAdapter by lazy {
        PreSortTaskListRvAdapter()
    }

    private val udpServiceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
                ToastHolder.WARN.show("udpService  断开连接")
                logNet(TAG, "UDP 服务断开连接")
            }

            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                logNet(TAG, "UDP 服务已连接")
                ToastHolder.WARN.show("udpService 连接")
                // The cast assumes UDPService returns its own UDPBinder from onBind.
                udpBinder = service as UDPService.UDPBinder
                udpBinder?.initUdp()
            }

        }

    }

    override fun initView() {
        logOp(TAG,"进入预分拣任务列表页")
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        // Binding here pairs with the unbind in onDestroy; bus registration pairs with the
        // unregister there too.
        udpBinderService()
        BusUtils.register(this)

        mBinding.rvRecycle.adapter = mTaskListTitleRvAdapter
        // The clicked tab position serves both as the highlighted tab and as the status filter
        // sent to the view model.
        mTaskListTitleRvAdapter.setOnItemClickListener { _, _, position ->
            showProgressDialog()
            setTaskListTitlePosition(position)
            mPreSortTaskListVM.updatePsgTaskListByStatus(position)
        }

        mBinding.rvRecycleData.adapter = mPreSortTaskListRvAdapter
        mPreSortTaskListRvAdapter.setOnItemClickListener { _, _, position ->
            if (System.currentTimeMillis() - lastClick > 1000) {
                lastClick = System.currentTimeMillis()
                logOp(TAG, "点击任务单 索引=$position taskId=" + mPreSortTaskListRvAdapter.data[position].taskId
                        + " 状态=" + mPreSortTaskListRvAdapter.data[position].status)
                // Tasks with status 2 or higher are logged but do not navigate.
                if (mPreSortTaskListRvAdapter.data[position].status < 2) {
                    ARouter.getInstance().build(RouterHolder.PreSortMain.PATH)
                        .withParcelable("PsgRvTaskEntity", mPreSortTaskListRvAdapter.data[position])
                        .navigation()
                }
            }
        }

        mBinding.tvCreatePreSortTask.clickWithTrigger {
            logOp(TAG,"点击新建预分拣任务")
            showProgressDialog()
            mPreSortTaskListVM.showCreatePsgTaskPopup()
        }

        mBinding.llBackToSortEntrance.clickWithTrigger {
            logOp(TAG,"点击返回分拣入口页")
            backToSortEntrance()
        }


        //默认显示 全部任务单
        mPreSortTaskListVM.updatePsgTaskListByStatus(0)
    }

    //初始化任务单标题分类信息
    override fun initData() {
        // The titles must be present before setTaskListTitlePosition can mark one, because that
        // method returns early when the list is empty.
        mTaskListTitleRvAdapter.setNewInstance(mPreSortTaskListVM.getTitleList())
        mTaskListTitleRvAdapter.notifyDataSetChanged()
    }

    private fun backToSortEntrance() {
        // Keeps the loading dialog up for one second before navigating, and finishes this activity
        // so it leaves the back stack.
        lifecycleScope.launch {
            //显示跳转页 弹窗
            mProgressDialog.showLoading("正在跳转...")
            delay(1000)
            mProgressDialog.hideLoading()
            ImmersionBar.with(this@PreSortTaskListActivity)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
            ARouter.getInstance().build(RouterHolder.SortEntrance.PATH)
                .navigation()
            finish()
        }
    }

    override fun startObserve() {
        //显示 新建预分拣任务 弹窗
        mPreSortTaskListVM.uiShowCreatePsgTaskPopup.observe(this) {
            // The hide is scheduled before the result is checked, so the dialog closes on both
            // success and failure.
            hideProgressDialog()
            // The error and list checks are independent: an error message and a list can both be
            // reported in one state.
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣任务列表界面 新建分拣任务失败 获取plu商品信息失败  -> ${it.errorMsg}")
                logErr(TAG, "新建分拣任务失败，获取PLU商品信息失败 errorMsg=${it.errorMsg}")
            }
            if (it.pluList != null) {
                if (it.pluList.isNotEmpty()) {
                    //添加预分拣任务单 预分拣商品列表项
                    mPsgRvPluList.clear()
                    it.pluList.forEach { pluEntity ->
                        val psgRvPluEntity = PsgRvPluEntity(pluEntity.name1, pluEntity.lfCode, false)
                        mPsgRvPluList.add(psgRvPluEntity)
                    }
                    mPreSortGoodsListPopup.setPreSortPluList(mPsgRvPluList)
                    mPreSortGoodsListPopup.showPopupWindow()
                }
                else {
                    logErr(TAG, "新建分拣任务失败：无PLU商品信息，请从上位机下载添加")
                    ToastHolder.WARN.show("预分拣任务列表界面 新建分拣任务失败 : 无plu商品信息,请从上位机下载添加")
                }
            }
            else {
                logErr(TAG, "新建分拣任务失败：PLU列表为空，请从上位机下载添加 条数=${it.pluList?.size ?: 0}")
                ToastHolder.WARN.show("预分拣任务列表界面 新建分拣任务失败 : plulist = ${it.pluList} ,请从上位机下载添加")
            }
        }
        //更新 预分拣任务列表 内容
        mPreSortTaskListVM.uiStateUpdatePsgTaskList.observe(this) {
            hideProgressDialog()
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣任务列表界面 更新任务单列表失败 -> ${it.errorMsg}")
                logErr(TAG, "更新任务单列表失败 errorMsg=${it.errorMsg}")
            }
            if (it.psgTaskList != null) {
                // Only stored here; the names are filled in by the second step that the next call
                // triggers.
                mPsgTaskList = it.psgTaskList as ArrayList<PsgTaskEntity>

                //获取plu商品数据！！
                mPreSortTaskListVM.updatePsgTaskListName()
            }
            else {
                logErr(TAG, "更新任务单列表失败：psgTaskList 为空")
                ToastHolder.WARN.show("预分拣任务列表界面 更新任务单列表失败 : psgTaskList = ${it.psgTaskList}")
            }
        }
        //获取到plu商品名称数据
        mPreSortTaskListVM.uiStateUpdatePsgTaskPsgName.observe(this) {
            hideProgressDialog()
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣任务列表界面 新建分拣任务 获取plu商品信息失败  -> ${it.errorMsg}")
                logErr(TAG, "新建分拣任务失败，获取PLU商品信息失败 errorMsg=${it.errorMsg}")
            }
            // Only a warning: the join below still runs with an empty list, so every task gets the
            // fallback name.
            if (it.pluList.isNullOrEmpty()) {
                logErr(TAG, "新建分拣任务失败：无PLU商品信息")
                ToastHolder.WARN.show("预分拣任务列表界面 新建分拣任务失败 : 无plu商品信息")
            }
            // Tasks are listed even without PLU data, under the placeholder name.
            mPluList = ArrayList(it.pluList ?: emptyList())

            //更新预分拣任务列表 数据
            val psgTaskList = arrayListOf<PsgTaskEntity>()
            // Each task takes the name of the first PLU whose lfCode equals its psgPlu; for
            // example, a task with psgPlu "5" and no PLU with lfCode "5" gets the fallback name.
            mPsgTaskList.forEach {
                val plu = mPluList.find {plu ->
                    plu.lfCode == it.psgPlu
                }
                val pluName = plu?.name1 ?: "未知商品"
                // Supplier fields come from the current App.supplierInfo, not from the stored
                // task, while id, time, PLU, quantity and status are copied.
                psgTaskList.add(
                    PsgTaskEntity(it.taskId, it.createTime, it.psgPlu,
                        it.psgNum, pluName, App.supplierInfo.supplierName,
                        App.supplierInfo.supplierCode, App.supplierInfo.warehouseCode, it.status)
                )
            }
            // Reversed so that the last element returned by the query is shown at the top.
            psgTaskList.reverse()

            mPreSortTaskListRvAdapter.setNewInstance(psgTaskList)
            mPreSortTaskListRvAdapter.notifyItemInserted(0)

            logState(TAG, "任务单数据整合完毕 条数=${psgTaskList.size}")
        }
        //插入预分拣任务项 后的结果
        mPreSortTaskListVM.uiStateInsertPsgTask.observe(this) {
            hideProgressDialog()
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("预分拣任务列表界面 任务单插入数据失败  -> ${it.errorMsg}")
                logErr(TAG, "任务单插入数据失败 errorMsg=${it.errorMsg}")
            }
            // On success the UI switches to tab 0 and reloads all tasks, so the new task is
            // visible whichever tab was selected.
            if (it.success) {
                //更新界面数据
                setTaskListTitlePosition(0)
                mPreSortTaskListVM.updatePsgTaskListByStatus(0)
            }
            else {
                logErr(TAG, "任务单插入数据失败")
                ToastHolder.WARN.show("预分拣任务列表界面 任务单插入数据失败")
            }
        }

    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        if (udpserviceBinded) {
            // The network listener stops before unbinding, while the binder is still reachable.
            udpBinder?.stopNetworkChangeListener()
            unbindService(udpServiceConnection)
            logNet(TAG,"onDestroy 解绑 UDP 服务")
        }
        // Called after cleanup, so the unbind and unregister run while the activity is still
        // valid.
        super.onDestroy()
    }

    fun udpBinderService() {
        val intent = Intent(applicationContext, UDPService::class.java)
        // bindService returns whether the bind request was accepted, not whether the service has
        // connected yet.
        udpserviceBinded =
            bindService(intent, udpServiceConnection, Context.BIND_AUTO_CREATE)
    }

    internal fun showProgressDialog() {
        // Runs on the lifecycle scope, so a call made after destroy is cancelled instead of
        // showing a dialog.
        lifecycleScope.launch {
            mProgressDialog.showLoading("正在加载...")
        }
    }

    private fun hideProgressDialog() {
        lifecycleScope.launch {
            // Each call starts its own coroutine, so several hides can be pending; each one waits
            // one second, closes the dialog and hides the navigation bar again.
            delay(1000)
            mProgressDialog.hideLoading()
            ImmersionBar.with(this@PreSortTaskListActivity)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        }
    }

    private fun setTaskListTitlePosition(position: Int) {
        // This is single selection: every entry is cleared, then only the given position is
        // checked, and the whole list is redrawn.
        if (mTaskListTitleRvAdapter.data.isEmpty()) return
        for (entity in mTaskListTitleRvAdapter.data) {
            entity.isCheck = false
        }
        mTaskListTitleRvAdapter.data[position].isCheck = true
        mTaskListTitleRvAdapter.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread so the toast can be shown directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only UDP_IMPORT_DATA with boolean true gives feedback; all other event types and false
        // values are ignored.
        when (event.type) {
            "UDP_IMPORT_DATA" -> {
                if (event.boolean) {
                    ToastHolder.WARN.show("上位机下发数据已更新")
                }
            }
        }
    }

}
