/*
 * Checks that each of the entrance screen's three buttons starts its own screen and finishes the
 * entrance. A new entrance is built for every button, because a click leaves the previous one
 * finishing.
 */
package com.evbelor.scales.tasklist

import android.content.Intent
import android.view.View
import com.evbelor.scales.R
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.app.App
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.ui.login.LoginActivity
import com.evbelor.scales.ui.preSortTaskList.PreSortTaskListActivity
import com.evbelor.scales.ui.sortEntrance.SortEntranceActivity
import com.evbelor.scales.ui.taskList.TaskListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SortEntranceTest : ScreenTest() {

    @Test
    fun `the three buttons open pre-sort, purchase orders and login`() {
        App.supplierInfo = SupplierInfo("S1", "鲜果供应", "W1")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        for ((button, target) in listOf(
            R.id.ctlPreSort to PreSortTaskListActivity::class.java,
            R.id.ctlFmlSort to TaskListActivity::class.java,
            R.id.llBackToLogin to LoginActivity::class.java,
        )) {
            val entrance = Robolectric.buildActivity(SortEntranceActivity::class.java).setup().get()
            entrance.findViewById<View>(button)!!.performClick()
            var started: Intent? = null
            // nextStartedActivity removes the intent it returns, so the intent is kept in started
            // as soon as one appears. Polling also covers a start that comes after the click
            // returns.
            Screens.runUntil { app.nextStartedActivity?.also { started = it } != null }
            assertEquals(target.name, started!!.component!!.className)
            // Every button finishes the entrance as well as starting its target.
            assertTrue(entrance.isFinishing)
        }
    }
}
