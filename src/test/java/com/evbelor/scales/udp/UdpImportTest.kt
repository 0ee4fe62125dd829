/*
 * Plays the Dart side of UDPService's method channel on the cached Flutter engine "0". The tests
 * cover downloads, counts, uploads and deletes of products, notes, custom barcodes and label
 * files, plus the start-up calls, the delayed import toast and network changes. bind builds the
 * service, clearing the engine cache first so that engine "0" is not one left from an earlier
 * test. By default it also runs initUdp and waits for the channel handler that every call needs.
 * call delivers a method and waits for a successful reply, and sent lists what the app invoked on
 * Dart. After each test the network listener is unregistered and the service destroyed.
 */
package com.evbelor.scales.udp

import android.content.ComponentName
import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.model.entity.CustomBarcodeEntity
import com.evbelor.scales.model.loacal.CustomBarcodeDao
import com.evbelor.scales.service.UDPService
import com.evbelor.scales.ui.preSortTaskList.PreSortTaskListActivity
import com.evbelor.wm.model.local.NoteDao
import com.evbelor.wm.model.local.PluDao
import com.google.gson.Gson
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import java.io.File

class UdpImportTest : ScreenTest() {

    private val channel = "com.hanin.scale.udp.server.channel"
    /**
     * Kept so that stopService can unregister and destroy what bind made.
     */
    private var service: ServiceController<UDPService>? = null
    private var binder: UDPService.UDPBinder? = null

    private fun dart(): DartExecutor? = FlutterEngineCache.getInstance().get("0")?.dartExecutor

    /** Creates the service and returns its binder; [init] runs initUdp as the task lists do. */
    private fun bind(init: Boolean = true): UDPService.UDPBinder {
        FlutterEngineCache.getInstance().clear()
        service = Robolectric.buildService(UDPService::class.java).create()
        // The binder is cast to UDPBinder so the tests can call initUdp and the network callbacks
        // on it.
        val b = service!!.get().onBind(Intent()) as UDPService.UDPBinder
        binder = b
        if (init) {
            b.initUdp()
            // The channel handler appears only once initUdp's setup has run, so it is polled.
            assertTrue(Screens.runUntil { dart()?.getHandler(channel) != null })
        }
        return b
    }

    /** Delivers a call of the Dart side and returns the app's reply. */
    private fun call(method: String, args: Any? = null): Any? {
        // deliver gives a pending reply, which is polled until answered; the method name labels
        // each assertion so that a failure names the call.
        val reply = dart()!!.deliver(channel, method, args)
        assertTrue(method, Screens.runUntil { reply.isReplied })
        assertTrue(method, reply.isSuccess)
        return reply.value
    }

    /**
     * Calls the app has made to Dart with this method, in order.
     */
    private fun sent(method: String) = dart()!!.invocations.filter { it.call.method == method }

    /** Opens the pre-sort task list, which binds the service (given to Robolectric) and calls initUdp. */
    private fun openPreSortTaskList(): UDPService.UDPBinder {
        val app = RuntimeEnvironment.getApplication()
        val b = bind(init = false)
        // Robolectric hands this binder to the activity's bindService for UDPService. bind skipped
        // initUdp, so only the activity's own call runs.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UDPService::class.java), b)
        Robolectric.buildActivity(PreSortTaskListActivity::class.java).setup()
        return b
    }

    @After
    fun stopService() {
        // Unregisters the binder from NetworkUtils so its registration does not carry into the
        // next test.
        binder?.stopNetworkChangeListener()
        service?.destroy()
    }

    @Test
    fun `the pre-sort task list starts the UDP service, which gives Dart its address and starts it`() {
        val b = openPreSortTaskList()

        assertTrue(Screens.runUntil { dart()?.invocations?.any { it.call.method == "start" } == true })
        // Exactly two calls reach Dart: the address, then start.
        assertEquals(listOf("setInternetAddress", "start"), dart()!!.invocations.map { it.call.method })
        assertTrue(NetworkUtils.isRegisteredNetworkStatusChangedListener(b))
    }

    @Test
    fun `the import toast comes once, only after 3 s without a new product`() {
        openPreSortTaskList()
        assertTrue(Screens.runUntil { dart()?.getHandler(channel) != null })
        val imported = "上位机下发数据已更新"

        call("downloadProduct", Gson().toJson(plu(1, "苹果")))
        // Timeline: the first product arrives at 0 s and the second at about 1.5 s. 2.5 s after
        // that, the channel has been quiet for under 3 s, so there is no import toast yet.
        Screens.runUntil(1500) { false }
        val last = System.currentTimeMillis()
        call("downloadProduct", Gson().toJson(plu(2, "香蕉")))
        Screens.runUntil(2500) { false }
        assertNotEquals(imported, ShadowToast.getTextOfLatestToast())

        assertTrue(Screens.runUntil { ShadowToast.getTextOfLatestToast() == imported })
        // The toast comes at least 3 s after the last product.
        assertTrue(System.currentTimeMillis() - last >= 3000)
        ShadowToast.reset()
        // Another 3.5 s without products brings no second toast, so it comes once.
        Screens.runUntil(3500) { false }
        assertFalse(ShadowToast.showedToast(imported))
    }

    @Test
    fun `products - download saves with a speed code, count and upload give it back as sent, delete clears`() {
        bind()
        val dao = get<PluDao>(PluDao::class.java)
        val sentPlu = plu(101, "苹果")

        // downloadProduct answers null, and the save may land after the answer, so the stored
        // count is polled.
        assertEquals(null, call("downloadProduct", Gson().toJson(sentPlu)))
        assertTrue(Screens.runUntil { runBlocking { dao.getPluListSize() } == 1 })
        // The stored speedCode is the SpeedCode of the sent map, which is pg here.
        assertEquals("pg", runBlocking { dao.getPluDataByLfcode(101) }!!.speedCode)
        assertEquals(1, call("getProductCount"))
        // Uploading index 0 gives back a map equal to the one sent.
        assertEquals(sentPlu, call("uploadProduct", 0))
        assertEquals(null, call("uploadProduct", 1)) // past the end: answered, so Dart's future completes

        call("deleteProduct")
        assertTrue(Screens.runUntil { runBlocking { dao.getPluListSize() } == 0 })
        assertEquals(0, call("getProductCount"))
        assertEquals(null, call("uploadProduct", 0))
    }

    @Test
    fun `notes 1 to 4 - download, count, upload by index and delete`() {
        bind()
        val dao = get<NoteDao>(NoteDao::class.java)
        // Suspend counters of the four note tables, picked by n - 1 for note n.
        val counts = listOf<suspend () -> Int>({ dao.getNote1Count() }, { dao.getNote2Count() },
            { dao.getNote3Count() }, { dao.getNote4Count() })
        for (n in 1..4) {
            // Ids run from 8 to 11 for notes 1 to 4.
            val note = mapOf("id" to 7 + n, "value" to "note $n")
            call("downloadNote$n", Gson().toJson(note))
            assertTrue(Screens.runUntil { runBlocking { counts[n - 1]() } == 1 })
            assertEquals(1, call("getNote${n}Count"))
            assertEquals(note, call("uploadNote$n", 0))
            assertEquals(null, call("uploadNote$n", 1))

            call("deleteNote$n")
            assertTrue(Screens.runUntil { runBlocking { counts[n - 1]() } == 0 })
        }
    }

    @Test
    fun `a downloaded custom barcode is saved, pushed to Dart and uploaded as a map`() {
        bind()
        // The ints after the name are eight type, value pairs numbered 1 to 16, so the upload's
        // type8 is 15 and value8 is 16.
        val barcode = CustomBarcodeEntity(3, "fresh", 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16)

        call("downloadCustomBarcode", Gson().toJson(barcode))
        assertTrue(Screens.runUntil { sent("setCustomBarCode").isNotEmpty() })
        // The pushed argument is a JSON array of barcodes, which here holds just this one.
        val pushed = Gson().fromJson(sent("setCustomBarCode").last().call.arguments<String>(), Array<CustomBarcodeEntity>::class.java)
        assertEquals(listOf(barcode), pushed.toList())
        assertEquals(barcode, runBlocking { get<CustomBarcodeDao>(CustomBarcodeDao::class.java).getCustomBarcode(3) })

        // The upload is a map with keys such as id, name and the numbered type and value pairs.
        val up = call("uploadCustomBarcode", 3) as Map<*, *>
        assertEquals(3, up["id"])
        assertEquals("fresh", up["name"])
        assertEquals(15, up["type8"])
        assertEquals(16, up["value8"])
    }

    @Test
    fun `label templates and files are copied to the resource dir, listed by id and answered by path`() {
        bind()
        val src = File(RuntimeEnvironment.getApplication().cacheDir, "in.bin").apply { writeText("LABEL") }

        // The same source is copied twice: as a template to id.lbl and as a label file to id.up,
        // both in the resource dir.
        call("downloadLabelTemplate", mapOf("path" to src.path, "id" to 5))
        assertEquals("LABEL", File(DirHolder.resourceDir, "5.lbl").readText())
        call("downloadLabelFile", mapOf("path" to src.path, "id" to 2))
        assertEquals("LABEL", File(DirHolder.resourceDir, "2.up").readText())

        // The index is 32 bytes. After both copies only byte 1 is 1, so label file 2 is marked and
        // template 5 is not.
        val index = call("uploadLabelIndex") as ByteArray
        assertEquals(32, index.size)
        assertEquals(listOf(1), index.indices.filter { index[it] == 1.toByte() })
        assertEquals(File(DirHolder.resourceDir, "2.up").absolutePath, call("uploadLabelFile", 2))
    }

    @Test
    fun `a network change shows its toast and a reconnect sends the address again`() {
        val b = bind()
        assertTrue(NetworkUtils.isRegisteredNetworkStatusChangedListener(b))

        // The toast is posted, so a short wait comes before reading it.
        b.onDisconnected()
        Screens.runUntil(200) { false }
        assertEquals("Network disconnected", ShadowToast.getTextOfLatestToast())

        b.onConnected(NetworkUtils.NetworkType.NETWORK_ETHERNET)
        // The first setInternetAddress came from initUdp in bind; the reconnect sends the second.
        assertTrue(Screens.runUntil { sent("setInternetAddress").size == 2 })
        assertEquals("Network connected", ShadowToast.getTextOfLatestToast())
        assertNotNull(sent("setInternetAddress").last().call.arguments<String?>())
    }

    /** A PLU as the Dart side sends it, with every key the upload answers. */
    private fun plu(id: Int, name: String) = mapOf<String, Any>(
        "id" to id, "itemcode" to "A$id", "departmentid" to 2, "name1" to name, "name2" to "n2", "name3" to "n3",
        "label1id" to 3, "label2id" to 4, "barcode1id" to 5, "barcode2id" to 6, "price" to 12.5f, "unitid" to 1,
        "tareweight" to 20, "produceddate" to "2024-01-02", "packeddate" to 1, "packedtime" to 2, "validdays" to 7,
        "FreshDays" to 3, "validdatecountf" to 1, "productdatef" to 1, "packagedatef" to 1, "validdatef" to 1,
        "FreshDateF" to 1, "discountf" to 1, "discountprice" to 9.5f, "discountdatestart" to "2024-01-01 08:00",
        "discountdateend" to "2024-01-31 20:00", "SpeedCode" to speedCodes[name]!!, "ChangePriceFlag" to 1,
        "changePriceMax" to 15.5f, "changePriceMin" to 10.5f, "trayId" to 8, "YHMsgNo" to 0, "YHMsgDept" to 0,
        "LotNumber" to "L1", "MaxWeight" to 5000, "MinWeight" to 100, "OncePcs" to 0, "othermsgNo1" to 0,
        "othermsgNo2" to 0, "othermsgNo3" to 0, "othermsgNo4" to 0, "packageHeight" to 30,
    )

    /**
     * Speed codes expected for each name; plu fails on a name not listed here.
     */
    private val speedCodes = mapOf("苹果" to "pg", "香蕉" to "xj")
}
