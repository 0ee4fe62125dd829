/*
 * Tests PreSortTaskListActivity, opened with the supplier set and the real UDPService bound. It
 * covers creating a task from the PLU popup and that popup's input checks, listing tasks by status
 * under the tabs, and opening PreSortMain only for tasks below status 2. It also checks that
 * creating a task is refused when no PLU is stored. Task rows are read from the rvRecycleData
 * list, and saved tasks from the DAO by status.
 */
package com.evbelor.scales.presort

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.scales.R
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.model.loacal.PreSortTaskDao
import com.evbelor.scales.presort.PreSortFixture.bindReal
import com.evbelor.scales.presort.PreSortFixture.click
import com.evbelor.scales.presort.PreSortFixture.insertPlus
import com.evbelor.scales.presort.PreSortFixture.plu
import com.evbelor.scales.presort.PreSortFixture.popupView
import com.evbelor.scales.presort.PreSortFixture.supplier
import com.evbelor.scales.presort.PreSortFixture.task
import com.evbelor.scales.service.UDPService
import com.evbelor.scales.ui.preSortMain.PreSortMainActivity
import com.evbelor.scales.ui.preSortTaskList.PreSortTaskListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PreSortTaskListTest : ScreenTest() {

    private fun dao() = get<PreSortTaskDao>(PreSortTaskDao::class.java)
    /**
     * orEmpty turns a null DAO result into an empty list, so size and single() work either way.
     */
    private fun tasks(status: Int) = runBlocking { dao().getTaskListByStatus("Supplier One", "S01", "W01", status) }.orEmpty()

    private fun open(): PreSortTaskListActivity {
        supplier()
        bindReal(UDPService::class.java)
        // 1500 ms of clock pass after setup so the list has loaded before its rows are read.
        return Robolectric.buildActivity(PreSortTaskListActivity::class.java).setup().get()
            .also { Screens.runUntil(1500) { false } }
    }

    /**
     * Only holders that are laid out are returned, and the !! fails for any row that is off
     * screen.
     */
    private fun rows(screen: PreSortTaskListActivity) = screen.findViewById<RecyclerView>(R.id.rvRecycleData)!!.let { rv ->
        (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun info(row: View) = row.findViewById<TextView>(R.id.tvPsgInfo)!!.text.toString()

    @Test
    fun `a task is created from the PLU popup, refusing no choice, an empty or out-of-range quantity`() {
        insertPlus(plu(1001, "Apple"), plu(1002, "Pear"))
        val screen = open()
        click(screen.findViewById<View>(R.id.tvCreatePreSortTask)!!)
        val list = popupView<RecyclerView>(R.id.rvPreSortPluList)!!
        // Both stored PLUs are offered in the popup.
        assertEquals(2, list.adapter!!.itemCount)

        val confirm = popupView<View>(R.id.tvConfirm)!!
        // Confirm is tried with no PLU chosen, then with Pear chosen but an empty quantity.
        // Neither attempt saves a task.
        click(confirm)
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast())
        click(list.findViewHolderForAdapterPosition(1)!!.itemView)
        click(confirm)
        assertEquals("预分拣数量不可为空", ShadowToast.getTextOfLatestToast())
        assertEquals(0, tasks(0).size)

        // 100000000 fits in an Int yet is refused, while 99999999999 exceeds Int's maximum of
        // 2147483647. Both give the same toast.
        popupView<EditText>(R.id.edtPsgNum)!!.setText("100000000")
        click(confirm)
        assertEquals("预分拣数量数值不正确", ShadowToast.getTextOfLatestToast())
        // The toast is reset, so the identical message below can only come from the second
        // confirm.
        ShadowToast.reset()
        popupView<EditText>(R.id.edtPsgNum)!!.setText("99999999999") // beyond Int
        click(confirm)
        assertEquals("预分拣数量数值不正确", ShadowToast.getTextOfLatestToast())
        popupView<EditText>(R.id.edtPsgNum)!!.setText("3")
        click(confirm)
        // Row 1 picked Pear, so the saved task has PLU 1002, quantity 3 and the name Pear.
        val saved = tasks(0).single()
        assertEquals(listOf(1002, 3, "Pear"), listOf(saved.psgPlu, saved.psgNum, saved.psgName))
        assertTrue(info(rows(screen).single()).contains("商品名称 : Pear"))
    }

    @Test
    fun `the tabs list tasks by status with PLU names, and a task below status 2 opens PreSortMain`() {
        insertPlus(plu(1001, "Apple"), plu(1002, "Pear"))
        // Three tasks are stored, one for each status 0, 1 and 2. Tab positions 0, 1 and 2 show
        // them in that order.
        runBlocking { listOf(task("T0", 1001, status = 0), task("T1", 1002, status = 1), task("T2", 1001, status = 2)).forEach { dao().insertTask(it) } }
        val screen = open()
        val tabs = screen.findViewById<RecyclerView>(R.id.rvRecycle)!!
        assertEquals(listOf("T0"), rows(screen).map { it.findViewById<TextView>(R.id.tvPsgTaskID)!!.text.toString() })
        assertTrue(info(rows(screen)[0]).contains("商品名称 : Apple"))

        click(tabs.findViewHolderForAdapterPosition(1)!!.itemView)
        assertTrue(info(rows(screen).single()).contains("商品名称 : Pear"))
        click(rows(screen)[0])
        // nextStartedActivity removes the start it returns, so the later assertNull only sees
        // starts made after this point.
        val started = shadowOf(PreSortFixture.app).nextStartedActivity
        assertEquals(PreSortMainActivity::class.java.name, started.component!!.className)
        assertEquals("T1", started.getParcelableExtra<PsgTaskEntity>("PsgRvTaskEntity")!!.taskId)

        click(tabs.findViewHolderForAdapterPosition(2)!!.itemView)
        // The status 2 task's row is clicked, but no activity is started.
        click(rows(screen).single())
        assertNull(shadowOf(PreSortFixture.app).nextStartedActivity)
    }

    @Test
    fun `without PLUs the tasks still show and creating one is refused`() {
        runBlocking { dao().insertTask(task("T0", 1001)) }
        val screen = open()
        // T0's PLU 1001 is not stored, so its row shows a fallback name instead of failing.
        assertTrue(info(rows(screen).single()).contains("商品名称 : 未知商品"))

        click(screen.findViewById<View>(R.id.tvCreatePreSortTask)!!)
        assertEquals("预分拣任务列表界面 新建分拣任务失败 : 无plu商品信息,请从上位机下载添加", ShadowToast.getTextOfLatestToast())
        // Because the refusal comes before any popup, no window holds a quantity field.
        assertNull(popupView<View>(R.id.edtPsgNum))
    }
}
