/*
 * Checks the launch path, where SplashActivity must write the label templates into
 * DirHolder.resourceDir and fill the database before it routes to LoginActivity. It also checks
 * that a failed template write still reaches login, with an error toast. Each test extends
 * ScreenTest, so Koin and ARouter start fresh for it.
 */
package com.evbelor.scales

import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.ui.login.LoginActivity
import com.evbelor.scales.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowToast

class StartTest : ScreenTest() {

    @Test
    fun `the launcher prepares the templates and tables, then opens login`() {
        val splash = Screens.launch()
        assertTrue(splash is SplashActivity)

        val login = Screens.next()
        assertTrue(login is LoginActivity)
        assertTrue(Screens.dump(login!!).contains("etSupplierCode"))

        // File.list() returns null when the path is missing or is not a folder, so the !! also
        // fails the test when the templates were never written.
        val templates = DirHolder.resourceDir.list()!!.toSet()
        assertTrue(templates.containsAll(listOf("demo2.lbl", "0.lbl", "1.lbl", "2.lbl")))
        val db = get<AppDatabase>(AppDatabase::class.java).openHelper.readableDatabase
        fun count(table: String) = db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        // The launcher's table setup is expected to leave five GravityTbl rows and a
        // CustomBarcodeTbl row with ID 100.
        assertEquals(5, count("GravityTbl"))
        db.query("SELECT Type1 FROM CustomBarcodeTbl WHERE ID = 100").use { assertTrue(it.moveToFirst()) }
    }

    @Test
    fun `when the templates can't be written the launcher says so and still opens login`() {
        DirHolder.resourceDir.deleteRecursively()
        DirHolder.resourceDir.writeText("") // a file where the folder should be

        // With a file in place of the folder, copying the templates fails; the launcher must catch
        // that, toast its message, and still route to login.
        Screens.launch()

        assertTrue(Screens.next() is LoginActivity)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("启动页启动出现问题"))
    }
}
