/*
 * Drives MainActivity through MainFixture, whose scale, printer, dao, records and gateway the
 * tests feed and read. A test feeds a weight into scale and clicks through the views of
 * TaskMainFragment, GoodsListFragment and DetailedRecordFragment. It then checks printer jobs,
 * saved records, uploads and toasts. Screens.runUntil keeps the main looper and clock running
 * while coroutines and database work finish, and click waits out the click guard first. The
 * controller of each opened activity is kept, so close can tear the screen down after the test.
 */
package com.evbelor.scales.main

import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.scales.R
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.adapter.DRfragmentRvAdapter
import com.evbelor.scales.adapter.MainGoodsListRvAdapter
import com.evbelor.scales.main.MainFixture.app
import com.evbelor.scales.main.MainFixture.click
import com.evbelor.scales.main.MainFixture.fragment
import com.evbelor.scales.main.MainFixture.printer
import com.evbelor.scales.main.MainFixture.records
import com.evbelor.scales.main.MainFixture.scale
import com.evbelor.scales.main.MainFixture.view
import com.evbelor.scales.model.bean.PurchaseOrderDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.ui.main.DetailedRecordFragment
import com.evbelor.scales.ui.main.GoodsListFragment
import com.evbelor.scales.ui.main.MainActivity
import com.evbelor.scales.ui.main.TaskMainFragment
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.wm.model.entity.Note1Entity
import com.evbelor.wm.model.entity.PluEntity
import com.evbelor.wm.model.local.NoteDao
import com.evbelor.wm.model.local.PluDao
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast

class MainActivityTest : ScreenTest() {

    /**
     * Kept so that close can tear the activity down after each test; it is null when a test has
     * already closed the activity itself.
     */
    private var controller: ActivityController<MainActivity>? = null

    private fun open(): MainActivity = MainFixture.open().also { controller = it }.get()

    @After
    fun close() {
        // JUnit runs this subclass @After before ScreenTest's, so Main's teardown, such as
        // releasing its wake lock, runs before Koin is stopped.
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Most weighing views live in TaskMainFragment, so text reads them from there.
     */
    private val MainActivity.task get() = fragment<TaskMainFragment>()
    private fun MainActivity.text(id: Int) = task.view<TextView>(id).text.toString()

    /** Feeds a stable 500 g, confirms and prints one label; returns the job's text. */
    private fun MainActivity.weighAndPrint(): String {
        // Counting the jobs first lets the wait end only on a new job, because jobs keeps the
        // earlier prints.
        val before = printer.jobs.size
        // 0.5f is in kilograms, which is 500 g, inside the default range of 100 to 1000 g, and the
        // reading is marked stable.
        scale.feed(0.5f, true)
        // Confirm must succeed before Print 1 Label sends a job; confirm alone prints nothing, as
        // the notes test checks.
        click(task.view(R.id.tvConfirm))
        click(task.view(R.id.tvPrint1Label))
        Screens.runUntil { printer.jobs.size > before }
        // A job's bytes are read as KEY=value lines, which the tests search.
        return String(printer.jobs.last())
    }

    @Test
    fun `the goods are listed, the first selected, and another selection updates the counts`() {
        // Two Pear records of order PO1, one of them uploaded, give the counts 2 and 1 once Pear
        // is selected.
        runBlocking {
            MainFixture.dao.insertFlow(FlowRecordEntity("k1", "PO1", "I2", "b", "Pear", "400", "t", "Supplier One", "S01", "W01"))
            MainFixture.dao.insertFlow(FlowRecordEntity("k2", "PO1", "I2", "b", "Pear", "400", "t", "Supplier One", "S01", "W01", isUploaded = true))
        }
        val main = open()
        val list = main.fragment<GoodsListFragment>().view<RecyclerView>(R.id.rvGoodsList)
        val goods = (list.adapter as MainGoodsListRvAdapter).data
        // Apple is first and is checked when the screen opens; it has no records, so its count is
        // 0.
        assertEquals(listOf("Apple", "Pear"), goods.map { it.name })
        assertEquals(listOf(true, false), goods.map { it.check })
        assertEquals("Apple", main.text(R.id.tvProcessingGoods))
        assertEquals("0", main.text(R.id.tvProcGoodsCount))

        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        // The counts reload only after the selection, so the test waits until they change.
        Screens.runUntil { main.text(R.id.tvProcGoodsCount) == "2" }
        assertEquals("Pear", main.text(R.id.tvProcessingGoods))
        assertEquals("2", main.text(R.id.tvProcGoodsCount))
        assertEquals("1", main.text(R.id.tvUploadedGoodsCount))
        // Only one item is checked at a time: checking Pear unchecks Apple.
        assertEquals(listOf(false, true), goods.map { it.check })
    }

    @Test
    fun `readings reach the screen, the devices show online and weights outside 100-1000 g are refused`() {
        val main = open()
        assertEquals("电子秤在线", main.view<TextView>(R.id.tvScaleStatus).text)
        assertEquals("打印机在线", main.view<TextView>(R.id.tvPrinterStatus).text)
        // The scale's first command opens /dev/ttyS0 when Main starts.
        assertEquals("Open:/dev/ttyS0", scale.commands.first())

        // 0.05 kg shows as 50 g, below 100 g, so the low marker is selected and confirm is
        // refused.
        scale.feed(0.05f, true)
        assertEquals("50", main.text(R.id.tvWeight))
        assertTrue(main.task.view<TextView>(R.id.tvLowWeight).isSelected)
        click(main.task.view(R.id.tvConfirm))
        assertEquals("称重重量不合格", ShadowToast.getTextOfLatestToast())

        scale.feed(1.5f, true)
        assertTrue(main.task.view<TextView>(R.id.tvOverWeight).isSelected)
        click(main.task.view(R.id.tvConfirm))
        assertEquals("称重重量不合格", ShadowToast.getTextOfLatestToast())

        // 600 g is in range but unstable, and confirm still refuses it; only the stable reading
        // below passes.
        scale.feed(0.6f, false)
        assertEquals("600", main.text(R.id.tvWeight))
        click(main.task.view(R.id.tvConfirm))
        assertEquals("称重重量不合格", ShadowToast.getTextOfLatestToast())

        scale.feed(0.6f, true)
        assertTrue(main.task.view<TextView>(R.id.tvCorrectWeight).isSelected)
        click(main.task.view(R.id.tvConfirm))
        assertEquals("称重确认成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `the goods' PLU limits replace the defaults`() {
        runBlocking {
            // The PLU row for 1001 carries limits of 200 and 400 g that take over from the default
            // range, so 500 g becomes over weight.
            get<PluDao>(PluDao::class.java).insertPlu(listOf(PluEntity(
                1001, "IC1001", 21, "Apple", "", "", 0, 0, 100, 0, 12.5f, 1, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f,
                "", "", 0, 0f, 0f, "", 0, 0, 200, 400, 0, 0f, ""
            )))
        }
        val main = open()
        // The limits load asynchronously and are shown with one decimal and (g).
        Screens.runUntil { main.text(R.id.tvMaxWeight) == "400.0(g)" }
        assertEquals("200.0(g)", main.text(R.id.tvMinWeight))
        scale.feed(0.5f, true)
        assertTrue(main.task.view<TextView>(R.id.tvOverWeight).isSelected)
        click(main.task.view(R.id.tvConfirm))
        assertEquals("称重重量不合格", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `a PLU production date prints, and an unreadable one prints none rather than the last label's`() {
        // This PLU has a readable production date for the label's PRODUCED line, and limits of 100
        // and 1000 g that keep 500 g valid.
        val plu = PluEntity(
            1001, "IC1001", 21, "Apple", "", "", 0, 0, 100, 0, 12.5f, 1, 0, "2026/01/02 03:04:05", 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0f,
            "", "", 0, 0f, 0f, "", 0, 0, 100, 1000, 0, 0f, ""
        )
        val plus = get<PluDao>(PluDao::class.java)
        runBlocking { plus.insertPlu(listOf(plu)) }
        val main = open()
        assertTrue(main.weighAndPrint().contains("PRODUCED=2026/01/02 03:04:05\n"))

        // Re-inserting the row with an unreadable date and posting UDP_IMPORT_DATA makes Main
        // reload the PLU; the next label must print PRODUCED empty rather than reuse the earlier
        // date.
        runBlocking { plus.insertPlu(listOf(plu.copy(production_date = "unknown"))) }
        BusUtils.post(MessageEvent("UDP_IMPORT_DATA").put(true))
        Screens.runUntil(500) { false }
        assertTrue(main.weighAndPrint().contains("PRODUCED=\n"))
    }

    @Test
    fun `goods without attributes print no batch left from the goods selected before`() {
        // Apple's attributes hold pickShelfLife, so its label gets a batch of two digits and three
        // capitals; Pear's attributes are null.
        val order = PurchaseOrderDto("PO1", listOf(
            PurchaseOrderDetailDto("{\"pickShelfLife\":3}", "I1", "Apple", "1001", 3.0),
            PurchaseOrderDetailDto(null, "I2", "Pear", "1002", 2.0)
        ), "S01", "Supplier One")
        val main = MainFixture.open(order).also { controller = it }.get()
        assertTrue(Regex("BATCH=\\d\\d[A-Z]{3}\n").containsMatchIn(main.weighAndPrint()))

        click(main.fragment<GoodsListFragment>().view<RecyclerView>(R.id.rvGoodsList).findViewHolderForAdapterPosition(1)!!.itemView)
        Screens.runUntil { main.text(R.id.tvProcessingGoods) == "Pear" }
        // After switching to Pear the batch must be empty, not carried over from Apple.
        assertTrue(main.weighAndPrint().contains("BATCH=\n"))
    }

    @Test
    fun `tare and zero reach the scale`() {
        val main = open()
        // Cleared so that only the commands sent by these clicks are compared.
        scale.commands.clear()
        click(main.task.view(R.id.tvDoTare))
        // Tare sends ExitTare first, then Tare.
        assertEquals(listOf("ExitTare", "Tare"), scale.commands)
        assertEquals("去皮 设置成功", ShadowToast.getTextOfLatestToast())

        click(main.view<android.view.View>(R.id.tvResetToZero))
        assertEquals("Zero", scale.commands.last())
        assertEquals("归零 设置成功", ShadowToast.getTextOfLatestToast())

        // With answer set to 0, the zero command fails and the failure toast is shown.
        scale.answer = 0
        click(main.view<android.view.View>(R.id.tvResetToZero))
        assertEquals("归零 设置失败,下位机未响应", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `confirm and print sends the label with its notes and saves the record with the printed barcode`() {
        // Only the first note is set for PLU 1001; the label fills each of the other three slots
        // with placeholder text.
        runBlocking { get<NoteDao>(NoteDao::class.java).insertNote1(Note1Entity(1001, "Keep cool")) }
        val main = open()
        scale.feed(0.5f, true)
        click(main.task.view(R.id.tvConfirm))
        // Confirm alone sends no print job.
        assertTrue(printer.jobs.isEmpty())

        val job = main.weighAndPrint()
        assertTrue(job, job.contains("NAME=Apple\nPLU=1001\nWEIGHT=0.500kg\n"))
        assertTrue(job, job.contains("NOTES=Keep cool|无信息2|无信息3|无信息4\n"))
        Screens.runUntil { records().isNotEmpty() }
        val record = records().single()
        // The barcode printed on the label must be the one saved on the record, and it must carry
        // the prefix 0001001.
        assertEquals(job.substringAfter("BARCODE=").trim(), record.itemLabelBarCode)
        assertTrue(record.itemLabelBarCode.startsWith("0001001"))
        // 0.5 kg is saved as the weight 500.
        assertEquals(listOf("PO1", "I1", "Apple", "500"), listOf(record.relationOrderCode, record.itemCode, record.itemName, record.actualWeight))
    }

    @Test
    fun `auto confirm and auto print on a stable weight`() {
        val main = open()
        // With auto confirm checked and the print mode switched to automatic, one stable reading
        // both confirms and prints.
        main.task.view<CheckBox>(R.id.cbAuto).isChecked = true
        click(main.task.view(R.id.ivSwitchModel))
        assertEquals("自动打印", main.text(R.id.tvLabelPrintModel))

        scale.feed(0.5f, true)
        Screens.runUntil { records().isNotEmpty() }
        // Exactly one job: the stable reading printed once.
        assertEquals(1, printer.jobs.size)
        assertEquals("500", records().single().actualWeight)

        click(main.task.view(R.id.ivSwitchModel))
        assertEquals("手动打印", main.text(R.id.tvLabelPrintModel))
    }

    @Test
    fun `a printer error shows its message and saves nothing`() {
        val main = open()
        // Status 1 makes the print fail with the paper-out message, so no job is sent and no
        // record is saved.
        printer.status = 1
        scale.feed(0.5f, true)
        click(main.task.view(R.id.tvConfirm))
        click(main.task.view(R.id.tvPrint1Label))
        assertEquals(app.getString(R.string.service_printer_paper_run_out), ShadowToast.getTextOfLatestToast())
        assertTrue(printer.jobs.isEmpty())
        assertTrue(records().isEmpty())
    }

    @Test
    fun `a printed record shows once, delete removes it, commit uploads the rest and marks them`() {
        // The gateway collects uploads in flowUploads, and it is stopped in finally so its port is
        // freed even when an assertion fails.
        val gateway = MainFixture.gateway()
        try {
            val main = open()
            val records = main.fragment<DetailedRecordFragment>()
            val adapter = records.view<RecyclerView>(R.id.rvRecycle).adapter as DRfragmentRvAdapter
            main.weighAndPrint()
            Screens.runUntil { adapter.data.size == 1 }
            main.weighAndPrint()
            Screens.runUntil { adapter.data.size == 2 }
            // Extra looper time shows that each printed record is listed only once, not added
            // again by a later refresh.
            Screens.runUntil(500) { false }
            assertEquals(2, adapter.data.size)
            assertEquals("2", main.text(R.id.tvProcGoodsCount))

            // Deleting the first row removes its record from the database and lowers the count to
            // 1.
            val deleted = adapter.data[0].uniqueKey
            click(records.view<RecyclerView>(R.id.rvRecycle).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.tvDelete)!!)
            Screens.runUntil { main.text(R.id.tvProcGoodsCount) == "1" }
            assertEquals(1, adapter.data.size)
            assertFalse(records().any { it.uniqueKey == deleted })

            click(records.view(R.id.tvCommitRecord))
            // Commit uploads the remaining record of PO1, empties the list and counts the record
            // as uploaded.
            Screens.runUntil { adapter.data.isEmpty() && main.text(R.id.tvUploadedGoodsCount) == "1" }
            val upload = gateway.flowUploads.single()
            assertEquals("PO1", upload.get("relationOrderCode").asString)
            assertEquals(1, upload.getAsJsonArray("receiveResultDtoList").size())
            // The record is marked uploaded: uploadedCount counts it, and it is gone from
            // records().
            assertEquals(1L, MainFixture.uploadedCount())
            assertTrue(records().isEmpty())
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun `a commit whose listed records were all uploaded elsewhere hides its progress dialog`() {
        val main = open()
        val screen = main.fragment<DetailedRecordFragment>()
        main.weighAndPrint()
        Screens.runUntil { (screen.view<RecyclerView>(R.id.rvRecycle).adapter as DRfragmentRvAdapter).data.size == 1 }
        // The listed record is marked uploaded behind the screen's back, so the commit finds
        // nothing to send; its progress dialog must still close.
        runBlocking { MainFixture.dao.updateFrListToUploadedByUniqueKey(records().map { it.uniqueKey }.toMutableList()) }

        click(screen.view(R.id.tvCommitRecord))
        assertTrue(Screens.runUntil(3000) { !screen.mProgressDialog.isShowing })
    }

    @Test
    fun `Main holds its wake lock until it closes`() {
        open()
        // Opening Main acquires a wake lock, and destroying Main releases it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
        controller!!.pause().stop().destroy()
        // Set to null so that close does not tear the activity down a second time.
        controller = null
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun `a refused upload leaves the records not uploaded`() {
        // The gateway is made with poCode OTHER; the test expects the upload to be refused, the
        // record to stay and flowUploads to stay empty.
        val gateway = MainFixture.gateway(poCode = "OTHER")
        try {
            val main = open()
            main.weighAndPrint()
            Screens.runUntil { records().isNotEmpty() }
            click(main.fragment<DetailedRecordFragment>().view(R.id.tvCommitRecord))
            Screens.runUntil { ShadowToast.getTextOfLatestToast() == "回传流水失败，查看日志了解更多信息" }
            assertEquals("回传流水失败，查看日志了解更多信息", ShadowToast.getTextOfLatestToast())
            assertEquals(1, records().size)
            assertTrue(gateway.flowUploads.isEmpty())
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun `exit confirm uploads the order's records, then leaves`() {
        val gateway = MainFixture.gateway()
        try {
            val main = open()
            main.weighAndPrint()
            Screens.runUntil { records().isNotEmpty() }
            // Back opens the exit popup, and its confirm uploads PO1's records before Main
            // finishes.
            click(main.view<android.view.View>(R.id.llBack))
            click(MainFixture.popupView<TextView>(R.id.tvConfirm)!!)
            Screens.runUntil { main.isFinishing }
            assertTrue(main.isFinishing)
            assertEquals("PO1", gateway.flowUploads.single().get("relationOrderCode").asString)
            assertTrue(records().isEmpty())
        } finally {
            gateway.stop()
        }
    }

    @Test
    fun `exit revise stays, exit cancel leaves without uploading`() {
        val gateway = MainFixture.gateway()
        try {
            val main = open()
            main.weighAndPrint()
            Screens.runUntil { records().isNotEmpty() }
            click(main.view<android.view.View>(R.id.llBack))
            // Revise closes the popup and keeps Main open, while cancel finishes Main without
            // uploading, so the record stays.
            click(MainFixture.popupView<TextView>(R.id.tvRevise)!!)
            assertFalse(main.isFinishing)

            click(main.view<android.view.View>(R.id.llBack))
            click(MainFixture.popupView<TextView>(R.id.tvCancel)!!)
            assertTrue(main.isFinishing)
            assertTrue(gateway.flowUploads.isEmpty())
            assertEquals(1, records().size)
        } finally {
            gateway.stop()
        }
    }
}
