/*
 * Covers removable storage: the manifest receivers record in MMKV whether a drive is in and where
 * it is mounted, and create its wm folders. The upgrade screen lists the files in the drive's
 * wm/upgrade folder. broadcast looks the receiver up through the package manager, runs onReceive
 * on a new instance, then lets 300 ms of queued work run. Each drive is a new folder of the
 * TemporaryFolder rule, which deletes it after the test.
 */
package com.evbelor.scales.upgrade

import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.scales.R
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.router.RouterHolder
import com.evbelor.scales.ui.upgrade.UpgradeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class UsbUpgradeTest : ScreenTest() {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Delivers a storage broadcast as the system does to a manifest receiver: the manifest must route it
     * (Robolectric's own sendBroadcast drops the filters' data scheme), then a new receiver instance runs.
     */
    private fun broadcast(action: String, data: Uri) {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(action, data)
        // single() fails unless exactly one manifest receiver matches the action together with its
        // file data.
        val receiver = app.packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.name
        (Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, intent)
        Screens.runUntil(300) { false }
    }

    private fun inserted() = MMKV.defaultMMKV().decodeBool("USB_DISK_INSERTED")

    @Test
    fun `a mounted drive is recorded and gets its wm folders`() {
        val drive = tmp.newFolder("usb")
        broadcast(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(drive))

        assertTrue(inserted())
        // The recorded mount path is the drive's absolute path.
        assertEquals(drive.absolutePath, MMKV.defaultMMKV().decodeString("MMKV_KEY_MOUNT_PATH"))
        listOf("upgrade", "import/productimage", "import/trayimage", "import/helpVideo")
            .forEach { assertTrue(it, File(drive, "wm/$it").isDirectory) }
    }

    @Test
    fun `eject and unmount clear the inserted flag, a mount without a path sets it false`() {
        val drive = Uri.fromFile(tmp.newFolder("usb"))
        broadcast(Intent.ACTION_MEDIA_MOUNTED, drive)
        broadcast(Intent.ACTION_MEDIA_EJECT, drive)
        assertFalse(inserted())

        broadcast(Intent.ACTION_MEDIA_MOUNTED, drive)
        broadcast(Intent.ACTION_MEDIA_UNMOUNTED, drive)
        assertFalse(inserted())

        broadcast(Intent.ACTION_MEDIA_MOUNTED, drive)
        broadcast(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://"))
        assertFalse(inserted())
    }

    @Test
    fun `the upgrade screen lists the drive's upgrade files, selects one, and back returns`() {
        val drive = tmp.newFolder("usb")
        broadcast(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(drive))
        // Written after the mount, which created wm/upgrade for them.
        listOf("b.apk", "a.bin").forEach { File(drive, "wm/upgrade/$it").writeText("x") }

        ARouter.getInstance().build(RouterHolder.Upgrade.PATH).navigation()
        val screen = Screens.next() as UpgradeActivity
        val rv = screen.findViewById<RecyclerView>(R.id.rvFile)!!
        fun row(i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView as TextView
        // a.bin is listed first although b.apk was written first.
        assertEquals(listOf("a.bin", "b.apk"), (0..1).map { row(it).text.toString() })

        row(1).performClick()
        Screens.runUntil(300) { false }
        row(0).performClick()
        Screens.runUntil(300) { false }
        // Selecting row 0 after row 1 clears row 1, so one file is selected at a time.
        assertEquals(listOf(true, false), screen.mUSBFileRvAdapter.data.map { it.select })
        assertEquals("a.bin", screen.mSelectFileEntity!!.name)
        // The selected row's text is white, 0xFFFFFFFF as an ARGB int.
        assertEquals(0xFFFFFFFF.toInt(), row(0).currentTextColor)

        shadowOf(screen).setIsTaskRoot(false) // it is opened from another screen
        screen.findViewById<android.view.View>(R.id.layoutBack)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
