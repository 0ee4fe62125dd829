/*
 * Drives SettingActivity from a Main opened by MainFixture. A click on tvSetting starts it, and
 * the test then checks the menu titles and the supplier code on the first page. It switches pages
 * through menu rows, sends a zero command from the debug page and leaves through the title bar.
 * The finally block destroys Main even when an assertion fails.
 */
package com.evbelor.scales.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.scales.R
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.adapter.MenuRvAdapter
import com.evbelor.scales.main.MainFixture.click
import com.evbelor.scales.main.MainFixture.view
import com.evbelor.scales.ui.setting.DebugFragment
import com.evbelor.scales.ui.setting.InfoFragment
import com.evbelor.scales.ui.setting.SettingActivity
import com.evbelor.scales.ui.setting.SysFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingActivityTest : ScreenTest() {

    @Test
    fun `settings open from Main with their menu, switch between the three pages and go back`() {
        val main = MainFixture.open()
        try {
            click(main.get().view<android.view.View>(R.id.tvSetting))
            // Screens.next returns the activity that the click started.
            val settings = Screens.next() as SettingActivity
            shadowOf(settings).setIsTaskRoot(false) // started from Main, as on the device
            val menu = settings.view<RecyclerView>(R.id.rvMenu)
            // The menu lists exactly three pages, in this order, and the info page is the one
            // shown at first.
            assertEquals(listOf("设备信息", "调试", "系统信息"), (menu.adapter as MenuRvAdapter).data.map { it.title })
            fun shown() = settings.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
            assertEquals(listOf(InfoFragment::class.java), shown())
            assertTrue(settings.view<TextView>(R.id.tvInfo).text.contains("供应商编码:S01"))

            click(menu.findViewHolderForAdapterPosition(1)!!.itemView)
            assertEquals(listOf(DebugFragment::class.java), shown())
            // isCheck follows the chosen row, so after picking index 1 only the middle entry is
            // true.
            assertEquals(listOf(false, true, false), (menu.adapter as MenuRvAdapter).data.map { it.isCheck })
            val debug = settings.supportFragmentManager.fragments.filterIsInstance<DebugFragment>().single()
            // Posted work runs after the page switch, before the debug list's first row is looked
            // up.
            Screens.runUntil(300) { false }
            click(debug.view<RecyclerView>(R.id.rvDebug).findViewHolderForAdapterPosition(0)!!
                .itemView.findViewById<android.view.View>(R.id.btnFunTask)!!)
            // The first debug row's button has to leave Zero as the last command the scale
            // recorded.
            assertEquals("Zero", MainFixture.scale.commands.last())
            click(menu.findViewHolderForAdapterPosition(2)!!.itemView)
            assertEquals(listOf(SysFragment::class.java), shown())

            click(settings.view<android.view.View>(R.id.layoutTitle))
            // isFinishing is true only if the title-bar click finished the activity.
            assertTrue(settings.isFinishing)
        } finally {
            main.pause().stop().destroy()
        }
    }
}
