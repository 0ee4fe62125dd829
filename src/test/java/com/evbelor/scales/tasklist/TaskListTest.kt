/*
 * Runs the purchase-order task list against the gateway of GatewayTest, which serves S1's W1
 * orders PO-1 and PO-2 and S2's PO-9. The tests cover loading, confirming and refreshing the list,
 * empty and failed loads, opening an order, export, batched upload and the upload after ten idle
 * minutes. Flow records go straight into the FlowRecordDao from Koin before the screen opens.
 * Results are read from the gateway's confirmations and flowUploads, the dao's not-uploaded keys,
 * toasts and the list's rows. Screens.runUntil(ms) { false } only lets that much time pass.
 */
package com.evbelor.scales.tasklist

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.scales.R
import com.evbelor.scales.Screens
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.loacal.FlowRecordDao
import com.evbelor.scales.ui.main.MainActivity
import com.evbelor.scales.ui.taskList.TaskListActivity
import io.flutter.embedding.engine.FlutterEngineCache
import kotlinx.coroutines.runBlocking
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class TaskListTest : GatewayTest() {

    private val dao get() = get<FlowRecordDao>(FlowRecordDao::class.java)

    /**
     * Reads the given text view of each row laid out as a child of the list, so only rows on
     * screen count; tvID holds the order code.
     */
    private fun rows(screen: TaskListActivity, id: Int = R.id.tvID): List<String> {
        val list = screen.findViewById<RecyclerView>(R.id.rvRecycleData)!!
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }
    }

    /**
     * A flow record of item 1001 for S1 in W1, in which only the unique key, the order code and
     * the uploaded and deleted flags vary.
     */
    private fun record(key: String, po: String, uploaded: Boolean = false, deleted: Boolean = false) = FlowRecordEntity(
        key, po, "1001", "2100100500", "苹果", "0.50", "2024-05-01 10:00:00", "鲜果供应", "S1", "W1", "SN1", uploaded, deleted
    )

    /**
     * Unique keys of the records the dao reports as not uploaded, read by blocking on its suspend
     * call.
     */
    private fun notUploaded() = runBlocking { dao.getFrNotUploadedList() }.map { it.uniqueKey }

    @Test
    fun `the list shows the supplier's orders and goods, confirms them, and loads again on refresh`() {
        val screen = openTaskList()
        // PO-9 is S2's, so it is not shown.
        assertEquals(listOf("PO-1", "PO-2"), rows(screen))
        assertTrue(rows(screen, R.id.tvGoodsList)[0].let { it.contains("苹果") && it.contains("香梨") })
        // The first confirmation asks for exactly the two shown orders.
        assertEquals(listOf("PO-1", "PO-2"), gateway.confirmations[0].getAsJsonArray("poCodeList").map { it.asString })
        assertTrue(ShadowToast.showedToast("更新采购单成功"))
        // bound UDPService: initUdp has started the Flutter side
        assertTrue(Screens.runUntil { FlutterEngineCache.getInstance().get("0")?.dartExecutor?.invocations?.any { it.call.method == "start" } == true })

        // A refresh now gets only PO-3, so rows still showing PO-1 or PO-2 would mean the list was
        // not reloaded.
        orders.writeText("[" + order("PO-3", "S1", "1004:葡萄") + "]")
        screen.findViewById<View>(R.id.tvRefresh)!!.performClick()
        Screens.runUntil { gateway.confirmations.size == 2 }
        Screens.runUntil(1500) { false }
        assertEquals(listOf("PO-3"), rows(screen))
        assertFalse(screen.mProgressDialog.isShowing)
    }

    @Test
    fun `no orders says the list is empty, a gateway error leaves it empty, neither asks a confirmation`() {
        // Every served order is of W1, so the list for W2 is empty.
        App.supplierInfo = SupplierInfo("S1", "鲜果供应", "W2")
        var screen = Robolectric.buildActivity(TaskListActivity::class.java).setup().get()
        assertTrue(Screens.runUntil { ShadowToast.showedToast("采购单数量为空") })
        assertEquals(emptyList<String>(), rows(screen))

        App.supplierInfo = SupplierInfo("S1", "鲜果供应", "W1")
        // With the gateway stopped the load fails. No toast marks the end of that failure, so a
        // fixed 3 s is waited.
        gateway.stop()
        ShadowToast.reset()
        screen = Robolectric.buildActivity(TaskListActivity::class.java).setup().get()
        Screens.runUntil(3000) { false }
        assertEquals(emptyList<String>(), rows(screen))
        assertFalse(screen.mProgressDialog.isShowing)
        assertFalse(ShadowToast.showedToast("更新采购单成功"))
        assertTrue(gateway.confirmations.isEmpty())
    }

    @Test
    fun `a confirmation the gateway refuses is shown`() {
        val screen = openTaskList()
        screen.findViewById<View>(R.id.tvRefresh)!!.performClick()
        // S1's list is asked for again, then confirmed for another supplier, who has no such orders
        App.supplierInfo = SupplierInfo("S2", "鲜果供应", "W1")
        assertTrue(Screens.runUntil { ShadowToast.showedToast("采购单列表界面双向确认采购单信息失败") })
        // The refused confirmation is not recorded; the one counted is that of the load in
        // openTaskList.
        assertEquals(1, gateway.confirmations.size)
    }

    @Test
    fun `tapping an order opens Main with that order`() {
        val screen = openTaskList()
        // Child 1 is the row of PO-2.
        screen.findViewById<RecyclerView>(R.id.rvRecycleData)!!.getChildAt(1).performClick()
        val main = Screens.next()
        assertTrue(main is MainActivity)
        assertEquals("PO-2", main!!.intent.getParcelableExtra<PurchaseOrderDto>("purchaseOrderDto")!!.poCode)
        assertTrue(Screens.runUntil { Screens.dump(main).contains("蜜橘") })
    }

    @Test
    fun `export writes the records not deleted to poflow xls`() {
        // K3 is deleted and so left out; K2 is exported even though it is already uploaded.
        runBlocking { dao.insertFlow(mutableListOf(record("K1", "PO-1"), record("K2", "PO-2", uploaded = true), record("K3", "PO-1", deleted = true))) }
        val screen = openTaskList()
        shadowOf(screen.application).checkActivities(true) // no file explorer here: the jump to it must not crash
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Exceptions reaching the main thread's uncaught handler are collected in crashes, which
        // must stay empty; the old handler is put back in finally.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            screen.findViewById<View>(R.id.tvExportFlow)!!.performClick()
            assertTrue(Screens.runUntil { ShadowToast.showedToast("数据导出成功") })
            Screens.runUntil(1000) { false }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), crashes)
        HSSFWorkbook(File(DirHolder.flowDir, "poflow.xls").inputStream()).use { book ->
            val sheet = book.getSheetAt(0)
            assertEquals("唯一键", sheet.getRow(0).getCell(0).stringCellValue)
            // Row 0 is the header; the keys are sorted because their order in the sheet is not
            // checked.
            assertEquals(listOf("K1", "K2"), (1..sheet.lastRowNum).map { sheet.getRow(it).getCell(0).stringCellValue }.sorted())
        }
    }

    @Test
    fun `upload all sends each order's new records in chunks of 200 and marks them uploaded`() {
        runBlocking {
            // 250 new records of PO-1 go out as a batch of 200, then one of 50.
            dao.insertFlow(MutableList(250) { record("A$it", "PO-1") })
            dao.insertFlow(mutableListOf(record("B0", "PO-2", uploaded = true), record("B1", "PO-2"), record("X1", "PO-9")))
        }
        val screen = openTaskList()
        screen.findViewById<View>(R.id.tvUploadAllFlow)!!.performClick()
        assertTrue(Screens.runUntil { notUploaded() == listOf("X1") })
        // callBackSumCount counts the order's records up to the end of the batch, including those
        // uploaded before. That gives 200 and then 250 for PO-1, and 2 for PO-2, whose batch
        // carries only B1 because B0 was already uploaded. X1's order PO-9 is not in the list, so
        // X1 is never sent.
        assertEquals(
            listOf(Triple("PO-1", 200, 200L), Triple("PO-1", 50, 250L), Triple("PO-2", 1, 2L)),
            gateway.flowUploads.map {
                Triple(it["relationOrderCode"].asString, it.getAsJsonArray("receiveResultDtoList").size(), it["callBackSumCount"].asLong)
            })
        assertEquals("B1", gateway.flowUploads[2].getAsJsonArray("receiveResultDtoList")[0].asJsonObject["uniqueKey"].asString)
    }

    @Test
    fun `a batch the gateway refuses stays not uploaded`() {
        runBlocking { dao.insertFlow(mutableListOf(record("A1", "PO-1"), record("B1", "PO-2"))) }
        val screen = openTaskList()
        // The gateway now serves only PO-2, so A1's batch for PO-1 is refused while B1's still
        // goes through.
        orders.writeText("[" + order("PO-2", "S1", "1003:蜜橘") + "]")
        screen.findViewById<View>(R.id.tvUploadAllFlow)!!.performClick()
        assertTrue(Screens.runUntil { notUploaded() == listOf("A1") })
        assertTrue(Screens.runUntil { ShadowToast.showedToast("回传流水失败，查看日志了解更多信息") })
    }

    @Test
    fun `ten minutes without a touch upload the records, a touch starts the ten minutes again`() {
        runBlocking { dao.insertFlow(mutableListOf(record("A1", "PO-1"))) }
        val screen = openTaskList()
        val looper = shadowOf(Looper.getMainLooper())
        // Nine idle minutes, a touch, then nine more: eighteen minutes pass but never ten without
        // a touch, so A1 is still not uploaded.
        looper.idleFor(Duration.ofMinutes(9))
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        looper.idleFor(Duration.ofMinutes(9))
        Screens.runUntil(1000) { false }
        assertEquals(listOf("A1"), notUploaded())
        // The tenth minute since the touch starts the upload of A1.
        looper.idleFor(Duration.ofMinutes(1))
        assertTrue(Screens.runUntil { notUploaded().isEmpty() })
        assertEquals(1, gateway.flowUploads.size)
        assertTrue(Screens.runUntil { !screen.mProgressDialog.isShowing })
    }
}
