/*
 * Lists the current supplier's purchase orders and uploads their locally stored flow records,
 * either on request or after ten minutes without a touch. initData asks the view model for the
 * order list, and the uiStateGetPoList observer fills the list adapter, rebuilds mPoCodeList and
 * starts the two-way check, whose result only produces toasts and logs. mPoCodeList is the state
 * shared by the manual and automatic upload paths, which read the unsent records per order from
 * the DAO and send them in batches. Touches reach onMessageEvent as bus events that restart a
 * main-looper countdown, and the upload posts start and over events that show and hide the
 * progress dialog. A UDP service is bound in initView and unbound in onDestroy.
 */
package com.evbelor.scales.ui.taskList

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.scales.router.RouterHolder
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.TaskListRvAdapter
import com.evbelor.scales.adapter.TaskListTitleRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.databinding.ActivityTaskListBinding
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logNet
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.ext.logState
import com.evbelor.scales.model.bean.FlowResultDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.loacal.FlowRecordDao
import com.evbelor.scales.service.UDPService
import com.evbelor.scales.utils.AlSdkOpenApi
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.ProgressDialog
import com.evbelor.scales.widget.PromptPopup
import com.obronor.sqlitetoexcel.SQLiteToExcel
import com.taobao.top.defaultability.domain.WdkUmsMesFlowCallbackFHFlowResultDto
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class TaskListActivity : BaseVBActivity<ActivityTaskListBinding>(R.layout.activity_task_list){

    /**
     * Prefix passed to every log call in this class.
     */
    private val TAG: String = "TaskListActivity-->"
    private val mTaskListVM: TaskListViewModel by viewModel()
    /**
     * Starts at creation time, so a tap on an order within the first second after the activity is
     * created is ignored by the 1000 ms check.
     */
    private var lastClick = System.currentTimeMillis()

    private var gson = Gson()

    /**
     * Resolved from Koin's global context; only the upload methods read or update flow records
     * through it.
     */
    private val flowRecordDao: FlowRecordDao by KoinJavaComponent.inject(FlowRecordDao::class.java)

    /**
     * Assigned in initView before the first resetTimer; resetTimer and onDestroy both post to or
     * clear callbacks on it.
     */
    private lateinit var handler : Handler
    /**
     * The pending inactivity upload; null until resetTimer first runs, and replaced on every
     * reset.
     */
    private var runnable: Runnable? = null
    /**
     * 10 * 60 * 1000 = 600000 ms, computed as Int and then widened, so the countdown is ten
     * minutes.
     */
    private val inactivityTimeout = (10 * 60 * 1000).toLong()     // 毫秒

    /**
     * 放的是TaskListVM传出来的data数据
     */
    private val mTaskListTitleRvAdapter by lazy {  TaskListTitleRvAdapter()}

    /**
     * 放的是网络请求回来的poList数据
     */
    private val mTaskListRvAdapter by lazy {TaskListRvAdapter()}

    //等待界面
    val mProgressDialog: ProgressDialog by lazy {
        // Created on the first showLoading call; the same dialog is shared by loading, export,
        // navigation and upload.
        ProgressDialog(this)
    }

    //弹窗
    private val mPromptPopup: PromptPopup by lazy {
        PromptPopup(this){

        }
    }


    /**
     * Registers for bus events, binds the UDP service, starts the inactivity countdown and wires
     * the list and button handlers.
     */
    override fun initView() {
        logOp(TAG,"进入采购单列表页")

        // Needed for onMessageEvent to receive touch and upload events; undone in onDestroy.
        BusUtils.register(this)

        //UDP广播 service
        udpBinderService()

        // A main-looper handler makes the timeout runnable run on the UI thread; the upload itself
        // is moved to IO inside it.
        handler = Handler(Looper.getMainLooper())
        logState(TAG, "初始化布局管理器 handler=$handler")
        // Starts the first countdown at once, so an automatic upload fires even if the screen is
        // never touched.
        resetTimer()

        // Hides the navigation bar; the same call is repeated each time the progress dialog is
        // hidden.
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()

        mBinding.apply {

            //分类菜单
            rvRecycle.adapter = mTaskListTitleRvAdapter
            //采购单列表
            rvRecycleData.adapter = mTaskListRvAdapter

            // Single selection: every title entry is cleared and only the tapped one is marked;
            // the order list is redrawn too, though its data is not touched here.
            mTaskListTitleRvAdapter.setOnItemClickListener { _, _, position ->

                for (entity in mTaskListTitleRvAdapter.data) {
                    entity.isCheck = false
                }
                mTaskListTitleRvAdapter.data[position].isCheck = true
                mTaskListRvAdapter.notifyDataSetChanged()
                mTaskListTitleRvAdapter.notifyDataSetChanged()
            }

            // Debounce: navigation happens only when more than 1000 ms have passed since the last
            // navigation, passing the tapped order as a parcelable.
            mTaskListRvAdapter.setOnItemClickListener { _, _, position ->
                if (System.currentTimeMillis() - lastClick > 1000) {

                    ARouter
                        .getInstance()
                        .build(RouterHolder.Main.PATH)
                        .withParcelable("purchaseOrderDto",mTaskListRvAdapter.data[position])
                        .navigation()

                    // Updated only after a navigation, so rejected taps do not extend the waiting
                    // window.
                    lastClick = System.currentTimeMillis()
                }
            }

            //刷新采购单
            tvRefresh.clickWithTrigger {
                // The dialog is hidden by the uiStateGetPoList observer one second after the
                // result arrives.
                mProgressDialog.showLoading("正在加载...")
                logNet(TAG,"发起获取采购单请求 supplierCode=${App.supplierInfo.supplierCode}")
                //根据供应商信息获取采购单列表
                mTaskListVM.getPoList(App.supplierInfo)
            }

            //导出流水到U盘
            tvExportFlow.clickWithTrigger {
                logOp(TAG,"点击导出流水到U盘")
                mProgressDialog.showLoading("正在导出...")
                // The export runs synchronously on the click thread before the coroutine starts;
                // the coroutine only waits a second before hiding the dialog and reporting.
                val exportResult =  exportToUDisk()
                lifecycleScope.launch {
                    delay(1000)
                    mProgressDialog.hideLoading()
                    ImmersionBar.with(this@TaskListActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                    if(exportResult){
                        logState(TAG,"导出流水成功 路径=${DirHolder.flowDir.absolutePath}/poflow.xls")
                        ToastHolder.WARN.show("数据导出成功")
                        delay(500)
                        // Waits 500 ms after the toast, then opens the file browser through the
                        // application context.
                        jumpToFlowFile(App.CONTEXT)
                    }else{
                        logErr(TAG,"导出流水失败 路径=${DirHolder.flowDir.absolutePath}/poflow.xls")
                        ToastHolder.WARN.show("数据导出失败")
                    }
                }
            }

            //上传所有流水
            tvUploadAllFlow.clickWithTrigger {
                // Runs the upload on the IO dispatcher; its start and over events are handled on
                // the main thread by onMessageEvent.
                lifecycleScope.launch(Dispatchers.IO){
                    logNet(TAG,"用户手动上传所有流水 采购单列表=${mPoCodeList.toString()}")
                    uploadFrListByPoCodeListInMain()
                }
            }

            //返回分拣入口页
            llBackToSortEntrance.clickWithTrigger {
                logOp(TAG,"点击返回分拣入口页")
                // finish runs after navigating, so this page leaves the back stack once the sort
                // entrance opens.
                lifecycleScope.launch {
                    mProgressDialog.showLoading("正在跳转...")
                    delay(500)
                    mProgressDialog.hideLoading()
                    ImmersionBar.with(this@TaskListActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                    ARouter
                        .getInstance()
                        .build(RouterHolder.SortEntrance.PATH)
                        .navigation()
                    finish()
                }
            }

        }
    }

    /**
     * Fills the category menu from the view model, then makes the first order-list request, whose
     * result arrives in startObserve.
     */
    override fun initData() {

        /**
         * 采购子页面&筛选
         */
        mTaskListTitleRvAdapter.setNewInstance(mTaskListVM.getData())
        mTaskListTitleRvAdapter.notifyDataSetChanged()

        //根据供应商信息获取采购单列表
        mProgressDialog.showLoading("正在加载...")
        logNet(TAG,"发起获取采购单请求 supplierCode=${App.supplierInfo.supplierCode}")
        mTaskListVM.getPoList(App.supplierInfo)
    }

    /**
     * Every down, move and up posts KEY_APP_TOUCHED, so any touch restarts the inactivity
     * countdown; a drag posts many times, each re-posting the runnable. The event is always passed
     * on to super, so normal touch handling is unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE,
            -> {
                BusUtils.post(MessageEvent("KEY_APP_TOUCHED").put(""))
            }

        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 接口获取到采购单的消息
     */
    override fun startObserve() {
        //获取采购单列表 -> 发起双向确认采购单请求
        mTaskListVM.uiStateGetPoList.observe(this) {

            // The dialog is hidden after one second whether the request succeeded or failed.
            lifecycleScope.launch {
                delay(1000)
                mProgressDialog.hideLoading()
                ImmersionBar.with(this@TaskListActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
            }

            //接口请求失败
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("采购单列表界面采购单信息失败 -> ${it.errorMsg}")
                logErr(TAG,"获取采购单信息失败 errorMsg=${it.errorMsg}")
            }

            if (it.poList != null) {
                // The adapter takes this list as its data; a later fetch replaces it through
                // setNewInstance.
                val data = it.poList as MutableList<PurchaseOrderDto>

                mTaskListRvAdapter.setNewInstance(data)
                mTaskListRvAdapter.notifyDataSetChanged()
                //将采购单列表回到顶部
                mBinding.rvRecycleData.scrollToPosition(0 )

                logNet(TAG,"获取采购单成功 条数=${data.size} 单号=${data.joinToString(","){it.poCode}}")

                //获取到采购单poList，发起双向确认获取采购单接口
                mPoCodeList = arrayListOf()

                // mPoCodeList was just replaced by a new list, so codes from an earlier fetch
                // never remain; both upload paths read these codes.
                data.forEach {
                    mPoCodeList.add(it.poCode)
                }

                // With no orders the two-way check is skipped, and later uploads stop at their own
                // empty-list check.
                if (mPoCodeList.isNotEmpty())
                {
                    //发起双向确认采购单信息
                    mTaskListVM.checkPoCodeList(App.supplierInfo,mPoCodeList)
                    ToastHolder.WARN.show("更新采购单成功")
                    logNet(TAG,"发起采购单双向确认 poCodeList=${mPoCodeList}")
                }else{
                    //未获取到采购单信息
                    ToastHolder.WARN.show("采购单数量为空")
                    logState(TAG,"采购单数量为空，跳过双向确认 poCodeList=${mPoCodeList}")
                }
            }

        }

        //双向确认采购单
        mTaskListVM.uiStateCheckGetPoCodeList.observe(this) {

            //接口请求失败
            if (it.errorMsg != null) {
                ToastHolder.WARN.show("采购单列表界面双向确认采购单信息失败 -> ${it.errorMsg}")
                logErr(TAG,"双向确认采购单信息失败 errorMsg=${it.errorMsg}")
            }

            // success is consulted only when no errorMsg was set; the success path only logs.
            if (it.errorMsg == null) {
                if (it.success) {
                    logNet(TAG,"双向确认采购单信息成功")
                } else {
                    //调用接口失败
                    ToastHolder.WARN.show("采购单列表界面双向确认采购单信息失败")
                    logErr(TAG,"双向确认采购单信息失败")
                }
            }

        }
    }

    /**
     * Releases everything initView set up: the UDP binding, the bus registration and the pending
     * timeout.
     */
    override fun onDestroy() {

        //解绑UDP服务
        if (udpserviceBinded)
        {
            // udpBinder stays null if the service never connected, in which case the listener call
            // is skipped but the unbind still happens.
            udpBinder?.stopNetworkChangeListener()
            unbindService(udpServiceConnection)
            logNet(TAG,"onDestroy 解绑 UDP 服务")
        }

        //消息总线
        BusUtils.unregister(this)

        // Removing the pending runnable stops an automatic upload from being started after
        // destruction.
        runnable?.let { handler.removeCallbacks(it) }
        logState(TAG,"onDestroy 关闭操作监视计时器")

        super.onDestroy()
    }

    //UDP广播 service
    private var udpserviceBinded: Boolean = false
    /**
     * bindService with BIND_AUTO_CREATE creates the service if needed; its boolean result decides
     * whether onDestroy unbinds.
     */
    fun udpBinderService(){
        udpserviceBinded = bindService(Intent(
            applicationContext,
            UDPService::class.java
        ), udpServiceConnection, BIND_AUTO_CREATE)
    }

    /**
     * Lazy, so the same connection instance is passed to both bindService and unbindService, which
     * unbinding requires.
     */
    private val udpServiceConnection: ServiceConnection by lazy {
        object: ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
                ToastHolder.WARN.show("udpService 断开连接")
                logNet(TAG,"UDP 服务断开连接")
            }

            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                logNet(TAG,"UDP 服务已连接")
                ToastHolder.WARN.show("udpService 连接")
                // The binder is cast to UDPService.UDPBinder and initUdp is run on every
                // connection, including a reconnection after a disconnect.
                udpBinder = service as UDPService.UDPBinder?
                udpBinder?.initUdp()
            }
        }
    }
    /**
     * Null until onServiceConnected runs.
     */
    internal var udpBinder: UDPService.UDPBinder? = null

    private var purchaseOrderDetailDtoTemp1: PurchaseOrderDetailDto = PurchaseOrderDetailDto(
        "{\"pickShelfLife\":4}","1001001","陕西红富士500g/份陕西红富士500g/份陕西红富士500g/份陕西红富士500g/份陕西红富士500g/份陕西红富士500g/份陕西红富士500g/份陕西红富士500g/份陕西红富士500g/份陕西红富士500g/份","10001",100.0,
    )
    private var purchaseOrderDetailDtoTemp2: PurchaseOrderDetailDto = PurchaseOrderDetailDto(
        "{\"pickShelfLife\":4}","1002002","陕西梨子0.5kg/份","10002", 100.0,
    )
    private var purchaseOrderDetailDtoTemp3: PurchaseOrderDetailDto = PurchaseOrderDetailDto(
        "{\"pickShelfLife\":4}","1003003","陕西梨子1.11kg/份","10003",100.0,
    )

    private var purchaseOrderDetailDtoListTemp: List<PurchaseOrderDetailDto> = listOf(
        purchaseOrderDetailDtoTemp1,purchaseOrderDetailDtoTemp2,purchaseOrderDetailDtoTemp3
    )

    private var purchaseOrderDtoTemp1: PurchaseOrderDto = PurchaseOrderDto(
        "123456",purchaseOrderDetailDtoListTemp,"LOGIN_SUPPLIER_CODE","LOGIN_SUPPLIER_NAME"
    )
    private var purchaseOrderDtoTemp2: PurchaseOrderDto = PurchaseOrderDto(
        "654321",purchaseOrderDetailDtoListTemp,"LOGIN_SUPPLIER_CODE","LOGIN_SUPPLIER_NAME"
    )
    private var purchaseOrderDtoListTemp = mutableListOf(purchaseOrderDtoTemp1,purchaseOrderDtoTemp2)

    /**
     * Order codes from the latest successful fetch; empty until then, which makes any upload stop
     * early.
     */
    internal var mPoCodeList: MutableList<String> = arrayListOf()



    /**
     * 导出流水到U盘
     */
    private fun exportToUDisk(): Boolean{

        MMKV.defaultMMKV().decodeString("MMKV_KEY_MOUNT_PATH")

        try {
            // SQLiteToExcel writes the rows of FlowRecordTbl with IsDeleted 0 to poflow.xls under
            // flowDir, renaming each column to a spreadsheet heading.
            val result = SQLiteToExcel
                .Builder(App.CONTEXT)
                .setTables("FlowRecordTbl")
                .setSQL(
                    """
                    SELECT 
                        UniqueKey AS '唯一键',
                        RelationOrderCode AS '关联采购订单号',
                        ItemCode AS '盒马商品编码',
                        ItemLabelBarCode AS '标签打印条码',
                        ItemName AS '商品名称',
                        ActualWeight AS '实际重量',
                        OperatorTime AS '操作时间',
                        SupplierName AS '供应商名称',
                        SupplierCode AS '供应商编码',
                        WarehouseCode AS '仓号编码',
                        DeviceUttCode AS '设备号',
                        IsUploaded AS '是否已上传',
                        IsDeleted AS '是否已删除'
                    FROM FlowRecordTbl
                    WHERE IsDeleted == 0
                    """
                )
                .setDataBase(App.CONTEXT.getDatabasePath(AppDatabase.DB_NAME).absolutePath)
                .setOutputPath(DirHolder.flowDir.absolutePath)
                .setOutputFileName("poflow.xls")
                .start()

            // 导出成功时返回的是输出文件路径
            return result != null && result == "${DirHolder.flowDir.absolutePath}/poflow.xls"
        }catch (e: Exception) {
            logErr(TAG,"导出流水到U盘异常 error=${e.message}")
        }

        // Reached only when the export threw, after the error has been logged.
        return false

    }

    /**
     * Opens a file browser by its explicit component, passing the flow folder path as an extra; a
     * missing browser is logged instead of crashing.
     */
    private fun jumpToFlowFile(context: Context){
        val intent = Intent()
        intent.setClassName("com.android.prt", "com.android.prt.RockExplorer")
        intent.putExtra("path","/sdcard/Android/data/com.evbelor.scale/files/flow")
        // The application context needs a new task, and the file explorer may not be installed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            logErr(TAG,"打开文件管理器失败 error=${e.message}")
        }
    }


    // 重置计时器
    private fun resetTimer() {
        // 移除之前的runnable
        runnable?.let { handler.removeCallbacks(it) }
        // The runnable uploads every order's flows; the upload posts the start and over events,
        // for which onMessageEvent shows and hides the progress dialog.
        runnable = Runnable {
            // The runnable runs on the main looper but moves the upload to IO; the countdown is
            // not restarted after firing, so the next one starts only with the next touch.
            lifecycleScope.launch(Dispatchers.IO){
                logNet(TAG,"用户长时间未操作，触发自动上传流水 采购单列表=${mPoCodeList.toString()}")
                uploadFrListByPoCodeListInMain()
            }
        }
        // The non-null assertion holds because runnable was assigned just above.
        handler.postDelayed(runnable!!, inactivityTimeout)
    }

    /**
     * 上传流水透传Main -> 当采购单列表非空，上传所有采购单的流水
     */
    internal suspend fun uploadFrListByPoCodeListInMain(){
        BusUtils.post(MessageEvent("KEY_MAIN_AUTO_UPLOAD_FLOW_START").put(""))
        if (mPoCodeList.isEmpty())
        {
            ToastHolder.WARN.show("自动上传终止，采购单为空: mPoCodeList = $mPoCodeList")
            logState(TAG,"自动上传终止，采购单为空 mPoCodeList=$mPoCodeList")
        }else{
            val result = uploadFrListByPoList(mPoCodeList)
            // False here means no order had records to send, since the empty list was ruled out
            // above.
            if (result) {
                ToastHolder.WARN.show("自动上传流水 : 完成")
                logNet(TAG,"自动上传流水完成")
            }else{
                ToastHolder.WARN.show("自动上传流水：无未上传流水")
                logState(TAG,"自动上传流水：无未上传流水")
            }
        }

        BusUtils.post(MessageEvent("KEY_MAIN_AUTO_UPLOAD_FLOW_OVER").put(""))
    }

    /**
     * 上传所有采购单的流水
     */
    private suspend fun uploadFrListByPoList(poList: List<String>?): Boolean {
        // A null or empty list uploads nothing and counts as having no records.
        if (poList.isNullOrEmpty()){
            logState(TAG,"流水上传终止，采购单列表为空 poList=$poList")
            return false
        }
        // True when any order had records to send; false when none had.
        var hadRecords = false
        // Orders are handled one after another; a failing order does not stop the remaining ones.
        poList.forEach { poCode: String ->
            if (uploadFrListByPoCode(poCode)) hadRecords = true
        }
        return hadRecords
    }

    /**
     * 根据采购单poCode上传流水
     */
    private suspend fun uploadFrListByPoCode(poCode: String):Boolean{
        // Reads the order's unsent records, converts them, and sends them in batches of 200
        // together with a running total, marking each accepted batch as uploaded.
        logNet(TAG,"采购单 $poCode 开始上传流水")

        val supplierName = App.supplierInfo.supplierName
        val supplierCode = App.supplierInfo.supplierCode
        val warehouseCode = App.supplierInfo.warehouseCode

        //获取采购单poCode的所有未上传流水
        val frNotUploadedList = flowRecordDao.getFrNotUploadedListByPoCode(supplierName,supplierCode,warehouseCode,poCode)

        // No unsent records means nothing to send, reported as false.
        if (frNotUploadedList.isNullOrEmpty())
        {
            logState(TAG,"采购单 $poCode 上传终止，无未上传流水 条数=${frNotUploadedList?.size ?: 0}")
            return false
        }

        //组装上传接口数据
        val wdkUmsMesFlowCallbackFHFlowResultDtoList = getFlowResultDtoList(frNotUploadedList)
        // Conversion skips records that fail, so this is empty only when every record failed.
        if (wdkUmsMesFlowCallbackFHFlowResultDtoList.isNullOrEmpty())
        {
            logState(TAG,"采购单 $poCode 上传终止，组装后盒马流水列表为空 条数=${wdkUmsMesFlowCallbackFHFlowResultDtoList?.size?:0}")
            return false
        }

        //获取根据采购单poCode获取已上传流水数
        var flowRecordSum: Long = flowRecordDao.getFrUploadedListSizeByPoCode(supplierName,supplierCode,warehouseCode,poCode)

        // flowRecordSum starts at the count already uploaded for this order and becomes the
        // running total sent with each batch.
        logNet(TAG,"采购单 $poCode 流水组装完成，开始上传 已上传=$flowRecordSum 待上传=${wdkUmsMesFlowCallbackFHFlowResultDtoList.size}")

        /// 每200条调用一次接口
        wdkUmsMesFlowCallbackFHFlowResultDtoList.asSequence().chunked(200).forEach {
            // Example: with 30 uploaded and 450 pending, the batches are 200, 200 and 50 and the
            // totals sent are 230, 430 and 480; if the second batch fails, the total falls back to
            // 230 and the third sends 280.
            try {
                //盒马接口：流水数据上传
                flowRecordSum += it.size
                // Sends this order, the warehouse code, a fixed flow type, the batch and the
                // cumulative total; a false result means the batch was refused.
                val result = AlSdkOpenApi.uploadFlowResultData(
                    poCode,
                    App.supplierInfo.warehouseCode,
                    "FH_QUANTITATIVE",
                    it,
                    flowRecordSum
                )

                //本地更新上传状态
                if (result) {
                    // Only this batch's keys are marked uploaded, so a refused batch stays unsent
                    // and is picked up by the next upload.
                    val frUniqueKeyList = mutableListOf<String>()
                    for (element in it) {
                        frUniqueKeyList.add(element.uniqueKey)
                    }
                    flowRecordDao.updateFrListToUploadedByUniqueKey(frUniqueKeyList)
                    ToastHolder.WARN.show("回传流水成功")
                    logNet(TAG,"采购单 $poCode 流水上传成功 仓号=${App.supplierInfo.warehouseCode} 已回传数量=$flowRecordSum")
                }else{
                    // Takes the refused batch back out of the total so later batches report only
                    // accepted records.
                    flowRecordSum -= it.size
                    ToastHolder.WARN.show("回传流水失败，查看日志了解更多信息")
                    logErr(TAG,"采购单 $poCode 流水上传失败 仓号=${App.supplierInfo.warehouseCode} 已回传数量=$flowRecordSum")
                }

            }catch (e: Exception) {
                // An exception rolls back the total in the same way as a refused batch.
                flowRecordSum -= it.size
                ToastHolder.WARN.show("回传流水异常，查看日志了解更多信息")
                logErr(TAG,"采购单 $poCode 流水上传异常 仓号=${App.supplierInfo.warehouseCode} 已回传数量=$flowRecordSum error=${e.message}")
            }
        }
        // True once any records were assembled, even if every batch failed.
        return true
    }

    /**
     * 盒马接口参数组装
     */
    private fun getFlowResultDtoList(goodsFlowRecord: List<FlowRecordEntity>?): List<WdkUmsMesFlowCallbackFHFlowResultDto>? {
        // Null for null or empty input, which the caller treats the same as no records.
        if (goodsFlowRecord.isNullOrEmpty()) {
            ToastHolder.WARN.show("当前采购单或商品无未上传流水")
            return null
        }

        val wdkUmsMesFlowCallbackFHFlowResultDtoList =
            mutableListOf<WdkUmsMesFlowCallbackFHFlowResultDto>()

        //组装流水 json解析
        goodsFlowRecord.forEach {
            try{
                // A record whose conversion throws, for example on a weight BigDecimal rejects, is
                // logged and skipped while the rest are still converted.
                val flowResultDetailDto: FlowResultDetailDto = FlowResultDetailDto(
                    it.itemCode,
                    it.itemLabelBarCode,
                    it.itemName,
                    BigDecimal(it.actualWeight),
                    it.operatorTime,
                    it.supplierName,
                    it.supplierCode,
                    it.deviceUttCode
                )


                // The detail is sent as a Gson JSON string, and the record's uniqueKey is copied
                // so an accepted batch can be marked uploaded by key.
                val flowResultDetailDtoString: String = gson.toJson(flowResultDetailDto)
                val flowResultDtoItem: WdkUmsMesFlowCallbackFHFlowResultDto =
                    WdkUmsMesFlowCallbackFHFlowResultDto()
                flowResultDtoItem.uniqueKey = it.uniqueKey
                flowResultDtoItem.result = flowResultDetailDtoString

                wdkUmsMesFlowCallbackFHFlowResultDtoList += (flowResultDtoItem)
            }catch (e: Exception){
                ToastHolder.WARN.show("盒马流水组装异常，出现错误的流水=${gson.toJson(it)}，查看日志了解更多信息")
                logErr(TAG,"盒马流水组装异常 流水=${gson.toJson(it)} error=${e.message}")
            }
        }

        return wdkUmsMesFlowCallbackFHFlowResultDtoList
    }

    /**
     * Delivered on the main thread, so the dialog and the timer are only touched there; unknown
     * event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        mBinding.apply {
            when (event.type) {
                "KEY_APP_TOUCHED" -> {
                    // Restarts the ten-minute countdown from this touch.
                    resetTimer()
                }
                "KEY_MAIN_AUTO_UPLOAD_FLOW_START" -> {
                    mProgressDialog.showLoading("正在自动上传流水...")
                }

                "KEY_MAIN_AUTO_UPLOAD_FLOW_OVER" -> {
                    // Hides the dialog after one second, like the other paths that use it.
                    lifecycleScope.launch {
                        delay(1000)
                        mProgressDialog.hideLoading()
                        ImmersionBar.with(this@TaskListActivity).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
                    }
                }

            }
        }
    }
}
