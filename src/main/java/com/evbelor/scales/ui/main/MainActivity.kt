/*
 * Runs the main weighing screen for one purchase order. It keeps the CPU awake, binds to the scale
 * service, and lays out the order, goods and detail fragments. It then reacts to bus messages
 * about the scale, the printer and uploads. initView builds the UI, registers on the bus and binds
 * the service last, and initData then reads the purchase order from the intent. Leaving goes
 * through a confirm popup that can upload the order's pending flow records in chunks of 200 and
 * then finish. The START and OVER bus messages show and hide the progress dialog around that
 * upload, and onDestroy undoes the binding, bus registration and wake lock.
 */
package com.evbelor.scales.ui.main

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.MainRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.databinding.ActivityMainBinding
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.bean.FlowResultDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.loacal.FlowRecordDao
import com.evbelor.scales.service.HPRTScaleService
import com.evbelor.scales.ui.setting.SettingActivity
import com.evbelor.scales.utils.AlSdkOpenApi
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.utils.WeightCtrlUtils
import com.evbelor.scales.widget.ErrorMsgPopup
import com.evbelor.scales.widget.ProgressDialog
import com.evbelor.scales.widget.UploadFlowCheckPopup
import com.taobao.top.defaultability.domain.WdkUmsMesFlowCallbackFHFlowResultDto
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

class MainActivity : BaseVBActivity<ActivityMainBinding>(R.layout.activity_main) {
    val TAG = "MainActivity -->"


    /**
     * One instance serves two uses: serializing each record's detail into the uploaded result
     * string, and dumping a failing record into the toast and log.
     */
    val gson = Gson()


    /**
     * Resolved through Koin; supplies the menu items and receives the selected purchase order in
     * initData.
     */
    val mMainVM: MainViewModel by viewModel()


    /**
     * 流水服务层 dao
     *   自动上传流水
     */
    private val flowRecordDao: FlowRecordDao by KoinJavaComponent.inject(FlowRecordDao::class.java)


    /**
     * Holds the return value of bindService, so onDestroy only unbinds when binding was accepted.
     */
    private var serviceBinded = false


    /**
     * Lazy, so the very same object is passed to bindService and later to unbindService, which
     * needs the instance that was bound.
     */
    private val serviceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // A safe cast: a binder of any other type leaves binder null, and initScale is
                // then skipped.
                binder = service as? HPRTScaleService.HPRTScaleBinder
                // Opens the scale and printer, as the pre-sort screen does.
                binder?.initScale()
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                binder = null
            }
        }
    }

    private var weightIsCheck = false
    /**
     * Acquired in initView with no timeout and released in onDestroy, so the CPU stays awake for
     * the whole life of this screen.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Null until onServiceConnected runs and again after a disconnect, so callers must null-check
     * it.
     */
    internal var binder: HPRTScaleService.HPRTScaleBinder? = null
    /**
     * BIND_AUTO_CREATE starts the service if it is not running; the connection callbacks arrive
     * later on the main thread.
     */
    fun bindService() {
        serviceBinded = bindService(
            Intent(applicationContext, HPRTScaleService::class.java), serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Item点击切换界面
     */
    private val mMainRvAdapter: MainRvAdapter by lazy { MainRvAdapter() }

    /**
     * 底部展示内容Fragment
     */
    private val mFragmentHolder: List<DetailedRecordFragment> by lazy {
        // One fragment per menu item; the index is the one the list items use to select it.
        List(1) { DetailedRecordFragment.newInstance(it) }
    }

    /**
     * 采购单 Fragment
     */
    private val mTaskMainFragment: TaskMainFragment by lazy { TaskMainFragment() }

    /**
     * 商品列表 Fragment
     */
    private val mGoodsListFragment: GoodsListFragment by lazy { GoodsListFragment() }


    /**
     * 全局弹窗
     */
    private val mProgressDialog by lazy { ProgressDialog(this) }

    /**
     * 退出前上传流水确认弹窗
     */
    private val mUploadFlowCheckPopup: UploadFlowCheckPopup by lazy {
        // 1 confirm: upload, then leave; 2 cancel: leave; 3 revise: stay. The upload runs in
        // lifecycleScope, so it is cancelled if the activity is destroyed.
        UploadFlowCheckPopup(this) { code ->
            when (code) {
                // 确认后上传当前采购单流水
                1 -> lifecycleScope.launch {
                    // finish runs only after the whole upload returns, whatever its outcome,
                    // including when there was nothing to upload or every chunk failed.
                    uploadFrListByPoCodeInMain()
                    finish()
                }
                // Any other code, such as 3, does nothing and keeps the screen open.
                2 -> finish()
            }
        }
    }


    /**
     *  当前采购单
     */
    var mPurchaseOrderDto: PurchaseOrderDto? = null


    override fun initView() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        // 保持 CPU 运行
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Partial wake lock: the CPU keeps running while the screen may still turn off.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "scale")
        wakeLock?.acquire()

        BusUtils.register(this)
        // Shows the device serial so operators can tell the scale units apart.
        mBinding.tvTableNumber.text =
            "设备号" + ":" + Build.SERIAL

        // Back never finishes directly; the popup's callback decides between uploading, leaving,
        // or staying.
        mBinding.llBack.clickWithTrigger {
            mUploadFlowCheckPopup.show("是否在退出前上传当前采购单的所有流水？")
        }

        // 初始化 mTaskMainFragment 采购单 Fragment
        mBinding.flTaskMain.post {
            supportFragmentManager.beginTransaction().add(R.id.flTaskMain, mTaskMainFragment)
                .commit()
        }

        // 初始化 mGoodsListFragment
        mBinding.flGoodsList.post {
            supportFragmentManager.beginTransaction().add(R.id.flGoodsList, mGoodsListFragment)
                .commit()
        }

        // item切换名单
        mBinding.rvRecycle.adapter = mMainRvAdapter
        // item点击事件
        mMainRvAdapter.setOnItemClickListener { _, _, position ->
            // 改变item状态
            mMainRvAdapter.data.forEach {
                it.isCheck = false
            }
            // Exactly one item is checked after a click; position indexes both the adapter data
            // and mFragmentHolder, so the two lists must stay the same length and order.
            mMainRvAdapter.data[position].isCheck = true
            mMainRvAdapter.notifyDataSetChanged()
            // 展示视图类型
            val transaction = supportFragmentManager.beginTransaction()
            mFragmentHolder.forEach {
                transaction.hide(it)
            }
            transaction.show(mFragmentHolder[position])
            transaction.commit()
        }
        // Menu items come from the view model; the adapter only renders them and reports clicks.
        mMainRvAdapter.setNewInstance(mMainVM.getData())
        mMainRvAdapter.notifyDataSetChanged()
        // 跳转设置界面
        mBinding.tvSetting.clickWithTrigger {
            ActivityUtils.startActivity(SettingActivity::class.java)
        }

        mBinding.frameLayout.post {
            // 添加展示Fragment
            val transaction = supportFragmentManager.beginTransaction()
            // Every fragment the manager holds at that moment is removed before the detail
            // fragments are added, so they are never attached twice.
            supportFragmentManager.fragments.forEach {
                transaction.remove(it)
            }
            mFragmentHolder.forEach {
                transaction.add(R.id.frameLayout, it)
            }
            transaction.commit()
        }
        val transaction = supportFragmentManager.beginTransaction()
        mFragmentHolder.forEach {
            transaction.hide(it)
        }
        transaction.show(mFragmentHolder[0])
        transaction.commit()
        // 重置，清零按钮
        mBinding.tvResetToZero.clickWithTrigger {
            // The click is routed through the bus, and this activity's own handler answers
            // KEY_WEIGHT_RESET_BT_CLICK by zeroing the scale.
            BusUtils.post(MessageEvent("KEY_WEIGHT_RESET_BT_CLICK").put(""))
        }

        // Binding is done last, after the views and listeners exist, because onServiceConnected
        // initializes the scale and printer.
        bindService()
    }

    /**
     * If the intent carries no order, mPurchaseOrderDto stays null, the view model is not told,
     * and a later upload stops with the empty-order toast.
     */
    override fun initData() {
        // 当前采购单，由采购单列表传入
        mPurchaseOrderDto = intent.getParcelableExtra("purchaseOrderDto")
        mPurchaseOrderDto?.let { mMainVM.setSelectPoInfo(it) }
        // 标记主任务界面已开始
        val mmkv = MMKV.defaultMMKV()
        mmkv.encode("MMKV_MAIN_TASK_START", true)
    }

    override fun startObserve() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to all detail fragments, whichever one started the
        // request.
        mFragmentHolder.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Down, up and move each post KEY_APP_TOUCHED, so a single drag can post many messages; the
     * touch is still dispatched normally and its result returned.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                BusUtils.post(MessageEvent("KEY_APP_TOUCHED").put(""))
            }
        }

        return super.dispatchTouchEvent(ev)
    }


    /**
     * The navigation bar is hidden again on each resume, because returning from another screen can
     * bring it back.
     */
    override fun onResume() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()
        super.onResume()
    }

    override fun onDestroy() {
        if (serviceBinded) {
            unbindService(serviceConnection)
        }
        BusUtils.unregister(this)
        wakeLock?.release()
        super.onDestroy()
    }

    private val mErrorMsgPopup: ErrorMsgPopup by lazy { createErrorMsgPopup() }

    /**
     * On dismiss, the popup's callback hides the navigation bar again.
     */
    private fun createErrorMsgPopup(): ErrorMsgPopup {
        return ErrorMsgPopup(this) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        }
    }

    /**
     *  供应商、仓库、采购单 相同的流水列表上传
     */
    private suspend fun uploadFrListByPoCodeInMain() {
        // 标记主动上传流水
        BusUtils.post(MessageEvent("KEY_MAIN_AUTO_UPLOAD_FLOW_START").put(""))
        mPurchaseOrderDto?.run {
            // Returns false only when nothing was found or nothing could be assembled; any chunk
            // failures are reported inside the call.
            val manualUploadRes = uploadFrListByPoCode(poCode)
            if (manualUploadRes) {
                ToastHolder.WARN.show("当前采购单流水上传 : 完成")
                LogToFile("$TAG 当前采购单流水上传：完成")
            } else {
                ToastHolder.WARN.show("当前采购单流水上传流水：无未上传流水")
                LogToFile("$TAG 当前采购单流水上传流水：无未上传流水")
            }
            // 标记主动上传流水结束
            BusUtils.post(MessageEvent("KEY_MAIN_AUTO_UPLOAD_FLOW_OVER").put(""))
        } ?: kotlin.run {
            ToastHolder.WARN.show("采购单流水上传终止，当前采购单为空: mPurchaseOrderDto = ${mPurchaseOrderDto}")
            LogToFile("$TAG 采购单流水上传终止，当前采购单为空: mPurchaseOrderDto = ${mPurchaseOrderDto}")
            // With no order, OVER is never posted, so the dialog shown for START is hidden here
            // directly.
            mProgressDialog.hideLoading()
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init()
        }
    }

    /**
     * 组装流水上传结果列表
     */
    private fun getFlowResultDtoList(goodsFlowRecord: List<FlowRecordEntity>?): MutableList<WdkUmsMesFlowCallbackFHFlowResultDto>? {

        // 组装流水上传结果列表
        return goodsFlowRecord?.takeIf { it.isNotEmpty() }?.let { frList ->
            frList.mapNotNull {
                // Each record is built on its own: a record that throws is toasted, logged and
                // dropped through mapNotNull, while the others are still uploaded.
                try {
                    // 组装流水详情
                    val flowResultDetailDto = FlowResultDetailDto(
                        it.itemCode,
                        it.itemLabelBarCode,
                        it.itemName,
                        it.actualWeight.toBigDecimal(),
                        it.operatorTime,
                        it.supplierName,
                        it.supplierCode,
                        it.deviceUttCode
                    )
                    // json 格式
                    val resStr = gson.toJson(flowResultDetailDto)
                    // 封装数据表格式
                    // 上传结果
                    WdkUmsMesFlowCallbackFHFlowResultDto().apply {
                        // 唯一值
                        uniqueKey = it.uniqueKey
                        // 流水json
                        result = resStr
                    }
                } catch (e: Exception) {
                    ToastHolder.WARN.show("盒马流水组装异常，出现错误的流水=${gson.toJson(it)}，查看日志了解更多信息")
                    LogToFile("$TAG 盒马流水组装异常，出现错误的流水=${gson.toJson(it)},error = ${e.message}")
                    null
                }
            }.toMutableList()
        } ?: run {
            // Reached only for a null or empty input list; a non-empty list always returns a list,
            // which can be empty if every record failed.
            ToastHolder.WARN.show("当前采购单或商品无未上传流水")
            return null
        }
    }


    /**
     * 上传 此 采购单所有流水
     */
    private suspend fun uploadFrListByPoCode(poCode: String): Boolean {
        // 查询 当前 采购单 所有未上传 流水
        LogToFile("$TAG 采购单${poCode} 正在上传流水")

        // The supplier and warehouse come from the global App state, and together with poCode they
        // scope which pending records are read.
        val supplierName = App.supplierInfo.supplierName
        val supplierCode = App.supplierInfo.supplierCode
        val warehouseCode = App.supplierInfo.warehouseCode


        val goodsFlowRecord = flowRecordDao.getFrNotUploadedListByPoCode(
            supplierName,
            supplierCode,
            warehouseCode,
            poCode
        )

        // 没有找到待上传流水
        if (goodsFlowRecord.isNullOrEmpty()) {
            LogToFile("$TAG 采购单${poCode} 流水上传终止, 无未上传流水, goodsFlowRecord=$goodsFlowRecord ")
            return false
        }

        // 流水上传结果列表
        val flowResultDtoList =
            getFlowResultDtoList(goodsFlowRecord = goodsFlowRecord)

        // Empty here means every pending record failed assembly, so nothing is sent.
        if (flowResultDtoList.isNullOrEmpty()) {
            LogToFile("$TAG  采购单${poCode} 流水上传终止, 组装后盒马流水列表为空, flowResultDtoList=$flowResultDtoList")
            return false
        }

        //  上传中，已上传流水总数
        val frUploadedListSizeByPoCode = flowRecordDao.getFrUploadedListSizeByPoCode(
            App.supplierInfo.supplierName,
            App.supplierInfo.supplierCode,
            App.supplierInfo.warehouseCode,
            poCode
        )

        // The previously uploaded count seeds the running total that is sent with each chunk.
        LogToFile("$TAG 采购单${poCode} 盒马流水列表组装完成, 开始上传, 之前已上传流水总数=${frUploadedListSizeByPoCode}, 待上传流水总数=${flowResultDtoList.size}")

        // 当前采购单已回传数量
        var currentHasUploadedCount = frUploadedListSizeByPoCode
        // Chunks go out one after another, and each sends the running total including itself.
        // Example: 30 already uploaded and 450 pending give chunks of 200, 200 and 50, sending
        // 230, 430 and 480. If the second chunk fails, its 200 is subtracted again, so the third
        // sends 280.
        flowResultDtoList.chunked(200).forEach { chunkFlowResultDtoList ->
            try {
                // 已上传流水数量，之前数量 + 目前上传流水中数量
                currentHasUploadedCount += chunkFlowResultDtoList.size
                // sdk 上传结果 (a network call, so it runs off the main thread)
                val uploadResult = withContext(Dispatchers.IO) { AlSdkOpenApi.uploadFlowResultData(
                    // 任务ID
                    poCode,
                    // 仓库编码
                    App.supplierInfo.warehouseCode,
                    // 称重类型
                    "FH_QUANTITATIVE",
                    // 本批流水
                    chunkFlowResultDtoList,
                    // 当前采购单已上传数量
                    currentHasUploadedCount
                ) }
                // 上传成功
                if (uploadResult) {
                    // Only the keys of an accepted chunk are marked uploaded; rejected chunks stay
                    // pending and are queried again on the next upload.
                    val chunkFlowListUniqueKeys =
                        chunkFlowResultDtoList.map { it.uniqueKey }.toMutableList()
                    // 更新数据库到已上传
                    flowRecordDao.updateFrListToUploadedByUniqueKey(chunkFlowListUniqueKeys)
                    // 上传成功提示
                    ToastHolder.WARN.show("回传流水成功")
                    LogToFile("$TAG 采购单${poCode} 流水上传成功, 仓号=${App.supplierInfo.warehouseCode}，当前采购单已回传数量=${currentHasUploadedCount}")
                } else {
                    // 数量复原
                    currentHasUploadedCount -= chunkFlowResultDtoList.size
                    // 上传失败提示
                    ToastHolder.WARN.show("回传流水失败，查看日志了解更多信息")
                    LogToFile("$TAG 采购单${poCode} 流水上传失败,仓号=${App.supplierInfo.warehouseCode}，当前采购单已回传数量=${currentHasUploadedCount}")
                }
            } catch (e: Exception) {
                // 数量复原
                currentHasUploadedCount -= chunkFlowResultDtoList.size
                ToastHolder.WARN.show("回传流水异常，查看日志了解更多信息")
                // An exception from the SDK call or from the database update rolls the count back
                // the same way, and the loop goes on with the next chunk.
                LogToFile("$TAG 采购单${poCode} 流水上传异常, 仓号=${App.supplierInfo.warehouseCode}，当前采购单已回传数量=${currentHasUploadedCount}, error=${e.message}")
            }
        }

        // True means there was pending data and every chunk was attempted, not that every chunk
        // was accepted.
        return true
    }


    /**
     * eventBus接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Runs on the main thread; message types not listed here are ignored.
        when (msg.type) {
            "KEY_MAIN_AUTO_UPLOAD_FLOW_OVER" -> {
                // 延迟1000ms，避免太快
                lifecycleScope.launch {
                    // Waits one second before hiding the dialog, so it does not close at once; the
                    // wait is cancelled along with lifecycleScope if the activity is destroyed
                    // first.
                    delay(1000)
                    mProgressDialog.hideLoading()
                    ImmersionBar.with(this@MainActivity)
                        .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                        .init()
                }
            }
            "KEY_MAIN_AUTO_UPLOAD_FLOW_START" -> {
                // 显示 mProgressDialog
                mProgressDialog.showLoading("正在自动上传流水...")
            }
            "KEY_MAIN_SELECT_TASK_ID" -> {
                // 点击展示列表
                val intPar = msg.getInt()
                if (intPar == 1) {
                    mMainRvAdapter.data.forEach {
                        it.isCheck = false
                    }
                    mMainRvAdapter.data[1].isCheck = true
                    mMainRvAdapter.notifyDataSetChanged()
                    // 展示视图类型
                    val transaction = supportFragmentManager.beginTransaction()
                    mFragmentHolder.forEach {
                        transaction.hide(it)
                    }
                    transaction.show(mFragmentHolder[1])
                    transaction.commit()
                }
                val mmkv = MMKV.defaultMMKV()
                mmkv.decodeBool("MMKV_MAIN_TASK_START", false)
            }

            "KEY_MAIN_WEIGHT_CONNECT_STATUS" -> {
                // The payload's boolean is the scale's connection state, shown as the status text
                // and icon.
                if (msg.getBoolean()) {
                    mBinding.tvScaleStatus.text =
                        "电子秤在线"
                    mBinding.ivConnectionStatus.setImageResource(
                        R.mipmap.ic_hook
                    )
                } else {
                    mBinding.tvScaleStatus.text =
                        "电子秤离线"
                    mBinding.ivConnectionStatus.setImageResource(R.mipmap.ic_status_error)
                }

            }

            "KEY_WEIGHT_RESET_BT_CLICK" -> {
                // Handled here in response to this activity's own reset button post.
                WeightCtrlUtils.zero()
            }

            "KEY_MAIN_WEIGHT_NOT_CHECK" -> {
                weightIsCheck = false
            }

            "KEY_MAIN_PRINTER_CONNECT_STATUS" -> {
                // Same pattern as the scale status, applied to the printer views.
                if (msg.getBoolean()) {
                    mBinding.tvPrinterStatus.text =
                        "打印机在线"
                    mBinding.ivPrinterStatus.setImageResource(
                        R.mipmap.ic_hook
                    )
                } else {
                    mBinding.tvPrinterStatus.text =
                        "打印机离线"
                    mBinding.ivPrinterStatus.setImageResource(R.mipmap.ic_status_error)
                }
            }

            "WEIGHT_SET_SUCCESS" -> {
                // A success message is only toasted when a string payload is present.
                val message = msg.getString()
                if (message != null) {
                    ToastHolder.WARN.show(message)
                }
            }

            "WEIGHT_SET_FAIL" -> {
                // A failure message is toasted and also written to the log file.
                val message = msg.getString()
                if (message != null) {
                    ToastHolder.WARN.show(message)
                    LogToFile("$TAG $message")
                }
            }

            "PRINTER_ERROR_MISS_PAPER", "PRINTER_ERROR_BUSY", "PRINTER_ERROR_NOT_RESPONDING", "PRINTER_ERROR_POSITION", "PRINTER_ERROR_NOT_TAKE_PAPER", "PRINTER_ERROR_UNCAP", "PRINTER_ERROR_HIGH_TEMPERATURE", "PRINTER_ERROR_UNKNOW", "PRINTER_ERROR_PRINT_FAIL" -> {
                // A printer error with no string payload falls back to the generic printer-error
                // text.
                val error = msg.getString()
                ToastHolder.WARN.show(
                    error ?: getString(R.string.main_printer_error)
                )
            }
        }
    }
}
