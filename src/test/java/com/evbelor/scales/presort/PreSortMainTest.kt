/*
 * Exercises PreSortMainActivity through PreSortFixture. It covers printing labels and saving flow
 * records up to the task's quantity, auto-print mode and tare, listing and deleting records, and
 * relating records to a purchase order that the gateway serves. Task status is read back from the
 * DAO by checking each status value from 0 to 2. Record weights are read both from the DAO and
 * from the rows of the records fragment's list.
 */
package com.evbelor.scales.presort

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.scales.R
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.model.loacal.FlowRecordDao
import com.evbelor.scales.presort.PreSortFixture.click
import com.evbelor.scales.presort.PreSortFixture.fragment
import com.evbelor.scales.presort.PreSortFixture.gateway
import com.evbelor.scales.presort.PreSortFixture.openMain
import com.evbelor.scales.presort.PreSortFixture.popupView
import com.evbelor.scales.presort.PreSortFixture.printer
import com.evbelor.scales.presort.PreSortFixture.record
import com.evbelor.scales.presort.PreSortFixture.recordDao
import com.evbelor.scales.presort.PreSortFixture.records
import com.evbelor.scales.presort.PreSortFixture.scale
import com.evbelor.scales.presort.PreSortFixture.task
import com.evbelor.scales.presort.PreSortFixture.taskDao
import com.evbelor.scales.presort.PreSortFixture.view
import com.evbelor.scales.presort.PreSortFixture.weigh
import com.evbelor.scales.ui.preSortMain.PreSortFlowRecordFragment
import com.evbelor.scales.ui.preSortMain.PreSortMainActivity
import com.evbelor.scales.ui.preSortMain.PreSortTaskMainFragment
import com.evbelor.wm.model.entity.Note1Entity
import com.evbelor.wm.model.local.NoteDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowToast

class PreSortMainTest : ScreenTest() {

    /**
     * single() fails unless the task appears under exactly one of the statuses 0, 1 and 2. A task
     * found under none of them, or under two, throws instead of returning.
     */
    private fun status(taskId: String = "T1") = (0..2).single { s ->
        runBlocking { taskDao.getTaskListByStatus("Supplier One", "S01", "W01", s) }.orEmpty().any { it.taskId == taskId }
    }

    /**
     * findViewHolderForAdapterPosition only returns holders that are laid out, so rows assumes
     * every record row is on screen, and the !! fails otherwise.
     */
    private fun rows(records: PreSortFlowRecordFragment) = records.view<RecyclerView>(R.id.rvRecycle).let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun weights(records: PreSortFlowRecordFragment) = rows(records).map { it.findViewById<TextView>(R.id.tvWeight)!!.text.toString() }

    private val flowDao get() = get<FlowRecordDao>(FlowRecordDao::class.java)

    @Test
    fun `a confirmed weight prints a label, saves a record and starts the task, up to its quantity`() {
        // A note is stored for PLU 1001 first, so the label's NOTES field carries it, followed by
        // fixed text in the other three slots.
        runBlocking { get<NoteDao>(NoteDao::class.java).insertNote1(Note1Entity(1001, "Keep cool")) }
        val screen = openMain(task(num = 2))
        val main = screen.fragment<PreSortTaskMainFragment>()
        assertEquals("Apple", main.view<TextView>(R.id.tvProcessingGoods).text)

        weigh(0.25f)
        // 0.25 kg is shown as 250, because the screen displays grams.
        assertEquals("250", main.view<TextView>(R.id.tvWeight).text)
        // In manual mode the order is confirm, then print, and the print produces the single job
        // checked below.
        click(main.view(R.id.tvConfirm))
        click(main.view(R.id.tvPrint1Label))
        val label = String(printer.jobs.single())
        assertTrue(label, label.contains("NAME=Apple") && label.contains("NOTES=Keep cool|无信息2|无信息3|无信息4"))
        assertEquals(listOf("250"), weights(screen.fragment()))
        // After the first saved record, the task has moved from status 0 to status 1.
        assertEquals(1, status())

        scale.feed(0.1f, false) // the next goods goes on
        weigh(0.35f)
        click(main.view(R.id.tvConfirm))
        click(main.view(R.id.tvPrint1Label))
        assertEquals(listOf("250", "350"), records().map { it.actualWeight })
        // Two records against a quantity of 2 fill the task, so the third print is refused with a
        // toast and the job count stays at 2.
        assertEquals("2", main.view<TextView>(R.id.tvProcGoodsCount).text)
        click(main.view(R.id.tvPrint1Label))
        assertEquals("超出加工上限，不能再进行加工", ShadowToast.getTextOfLatestToast())
        assertEquals(2, printer.jobs.size)
    }

    @Test
    fun `auto mode prints on confirm, a light reading is refused, and tare asks for a new confirmation`() {
        val main = openMain().fragment<PreSortTaskMainFragment>()
        // After the click, the mode label shows the automatic-print text.
        click(main.view(R.id.ivSwitchModel))
        assertEquals("自动打印", main.view<TextView>(R.id.tvLabelPrintModel).text)

        // 0.05 kg is refused and 0.3 kg is accepted. openMain's comment gives a range of 100 to
        // 1000 g for this PLU, and 50 g lies below it.
        weigh(0.05f)
        click(main.view(R.id.tvConfirm))
        assertEquals("称重重量不合格", ShadowToast.getTextOfLatestToast())
        weigh(0.3f)
        click(main.view(R.id.tvConfirm))
        // In automatic mode the confirm alone prints and saves, with no print click needed.
        assertEquals(1, printer.jobs.size)
        assertEquals(listOf("300"), records().map { it.actualWeight })

        click(main.view(R.id.tvDoTare))
        assertTrue(scale.commands.contains("Tare"))
        // After a tare, printing without a new confirm only shows a toast, and the job count stays
        // at 1.
        click(main.view(R.id.tvPrint1Label))
        assertEquals("称重未确认", ShadowToast.getTextOfLatestToast())
        assertEquals(1, printer.jobs.size)
    }

    @Test
    fun `the task's records are listed and a delete removes one`() {
        // Record 3 belongs to task T9, so the list for T1 shows only 300 and 500.
        record("1", "300"); record("2", "500"); record("3", "400", task = "T9")
        val screen = openMain()
        val list = screen.fragment<PreSortFlowRecordFragment>()
        assertEquals(listOf("300", "500"), weights(list))
        assertEquals("2", screen.fragment<PreSortTaskMainFragment>().view<TextView>(R.id.tvProcGoodsCount).text)

        // Deleting the first row removes the 300 g record from both the DAO and the list, and the
        // processed count drops from 2 to 1.
        click(rows(list)[0].findViewById<View>(R.id.tvDelete)!!)
        assertEquals(listOf("500"), records().map { it.actualWeight })
        assertEquals(listOf("500"), weights(list))
        assertEquals("1", screen.fragment<PreSortTaskMainFragment>().view<TextView>(R.id.tvProcGoodsCount).text)
    }

    /** Opens the order list through tvCommitRecord and confirms the order in [row] (null: none chosen). */
    private fun relate(screen: PreSortMainActivity, row: Int?) {
        click(screen.fragment<PreSortFlowRecordFragment>().view(R.id.tvCommitRecord))
        // A null row skips the choice, so confirm is clicked with no order selected.
        row?.let { click(popupView<RecyclerView>(R.id.rvPreSortPluList)!!.findViewHolderForAdapterPosition(it)!!.itemView) }
        click(popupView(R.id.tvConfirm)!!)
    }

    @Test
    fun `relating records copies the heaviest into the chosen order, uploads them and finishes the task`() {
        val gateway = gateway("PO1" to 2)
        record("1", "300"); record("2", "500"); record("3", "400")
        val screen = openMain(task(num = 2))
        // The refusal keeps the popup open, which is why the row and confirm below are clicked
        // directly instead of calling relate again.
        relate(screen, null)
        assertEquals("未选择关联采购单", ShadowToast.getTextOfLatestToast())
        click(popupView<RecyclerView>(R.id.rvPreSortPluList)!!.findViewHolderForAdapterPosition(0)!!.itemView)
        click(popupView(R.id.tvConfirm)!!)
        // The first wait lasts until the upload reaches the gateway, and the second lets 1500 ms
        // pass for the screen to handle the reply.
        Screens.runUntil { gateway.flowUploads.isNotEmpty() }
        Screens.runUntil(1500) { false }

        // There are three records but the task quantity is 2. The upload carries the two heaviest,
        // 500 and 400, and 300 is left unrelated, as the query below shows.
        assertEquals(2, gateway.flowUploads.single().getAsJsonArray("receiveResultDtoList").size())
        assertEquals(2L, runBlocking { flowDao.getFrUploadedListSizeByPG("Supplier One", "S01", "W01", "PO1", "I1") })
        assertEquals(listOf("300"), runBlocking { recordDao.getPsgNotRelatedFlowCountByTpOrdWeightDESC("T1", "1001", 9) }.map { it.actualWeight })
        assertEquals("当前商品流水已完成关联，请选择下一件待分拣商品", ShadowToast.getTextOfLatestToast())
        // Status 2 is the finished task state this test expects after relating.
        assertEquals(2, status())
    }

    @Test
    fun `an order without the PLU is refused and a short relation shows what is still needed`() {
        // PO1 has no Apple line, so choosing row 0 is refused. PO2 orders 3 Apples.
        val gateway = gateway("PO1" to null, "PO2" to 3)
        record("1", "300"); record("2", "500")
        val screen = openMain(task(num = 5))
        relate(screen, 0)
        assertEquals("所选采购单不存在当前预加工商品商品", ShadowToast.getTextOfLatestToast())

        relate(screen, 1)
        Screens.runUntil { gateway.flowUploads.isNotEmpty() }
        Screens.runUntil(1500) { false }
        // Both records, 300 and 500, go up against PO2. The dialog's figure of 1 equals PO2's
        // ordered 3 minus the 2 related records, not the task's 5.
        assertEquals(2L, runBlocking { flowDao.getFrUploadedListSizeByPG("Supplier One", "S01", "W01", "PO2", "I1") })
        val dialog = screen.fragment<PreSortFlowRecordFragment>().childFragmentManager.findFragmentByTag("RelateCPDialog") as DialogFragment
        assertTrue(dialog.requireView().findViewById<TextView>(R.id.tvMsg)!!.text.contains("还需加工 1 份"))
        // The task stays at status 1 because the relation fell short.
        assertEquals(1, status())
    }
}
