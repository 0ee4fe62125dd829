/*
 * Builds MainActivity under Robolectric for tests. open clears the scale, printer and label-canvas
 * singletons, copies the 0.lbl template asset into the resource directory, answers bindService
 * with HPRTScaleService's real binder, then starts Main with an optional order extra and waits
 * until the scale has a listener, the printer is open and, when an order is given, a template path
 * is set. gateway writes a one-order JSON file, starts the gateway and stores what start returns
 * under the top-server-URL MMKV key. records and uploadedCount query FlowRecordDao for the same
 * supplier, warehouse and PO1 that open and order use, while the view helpers find views in
 * activities, fragments and popup windows.
 */
package com.evbelor.scales.main

import NorneZo.LabelMoudel.LabelCanvas
import NorneZo.Printer.LabelPrinter
import NorneZo.ScalesOS.ScalesSDK
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import com.evbelor.scales.Screens
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.model.bean.PurchaseOrderDetailDto
import com.evbelor.scales.model.bean.PurchaseOrderDto
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.model.entity.FlowRecordEntity
import com.evbelor.scales.model.loacal.FlowRecordDao
import com.evbelor.scales.service.HPRTScaleService
import com.evbelor.scales.stub.PurchaseOrderGateway
import com.evbelor.scales.ui.main.MainActivity
import com.evbelor.scales.utils.AlSdkOpenApi
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Main opened behind the login check with an order of two goods, the real scale service bound, and the gateway. */
object MainFixture {
    /**
     * These are getters rather than stored values, so each access calls getInstance or Koin again
     * and gets whatever instance exists after open's resets.
     */
    val app get() = RuntimeEnvironment.getApplication()
    val scale: ScalesSDK get() = ScalesSDK.getInstance(app)
    val printer: LabelPrinter get() = LabelPrinter.getInstance(app)
    val dao: FlowRecordDao get() = get(FlowRecordDao::class.java)

    /**
     * Two lines on PO1 for supplier S01: Apple with quantity 3 and barcode 1001, and Pear with
     * quantity 2 and barcode 1002.
     */
    fun order() = PurchaseOrderDto(
        "PO1", listOf(
            PurchaseOrderDetailDto(null, "I1", "Apple", "1001", 3.0),
            PurchaseOrderDetailDto(null, "I2", "Pear", "1002", 2.0)
        ), "S01", "Supplier One"
    )

    fun open(order: PurchaseOrderDto? = order()): ActivityController<MainActivity> {
        App.supplierInfo = SupplierInfo("S01", "Supplier One", "W01")
        // These are cleared before anything binds or launches, so the waits below only see state
        // that this launch creates.
        ScalesSDK.reset(); LabelPrinter.reset(); LabelCanvas.reset()
        DirHolder.resourceDir.mkdirs()
        // The template is copied into the directory created just above, and the wait below expects
        // LabelCanvas to report a template path whenever an order is shown.
        app.assets.open("0.lbl").use { i -> File(DirHolder.resourceDir, "0.lbl").outputStream().use { i.copyTo(it) } }
        // bindService answers with the real service's binder, as Android would.
        val binder = Robolectric.buildService(HPRTScaleService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, HPRTScaleService::class.java), binder)
        // A null order adds no extra, so Main opens without an order and the wait below skips the
        // template check.
        val intent = Intent(app, MainActivity::class.java).apply { order?.let { putExtra("purchaseOrderDto", it) } }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // setup() returns once the lifecycle reaches resumed, and the fixture then keeps running
        // until binding, printer opening and template loading are all visible.
        Screens.runUntil { scale.hasListener() && printer.isOpened && (order == null || LabelCanvas.getTemplatePath() != null) }
        // A condition that is never true just lets 300 ms of further posted work run.
        Screens.runUntil(300) { false }
        return controller
    }

    /** The gateway replacement serving [order] for warehouse W01, set as the app's gateway. */
    fun gateway(poCode: String = "PO1"): PurchaseOrderGateway {
        // deleteOnExit removes the file only when the JVM ends, so each call leaves its own file
        // in place for the rest of the run.
        val data = File.createTempFile("orders", ".json").apply { deleteOnExit() }
        data.writeText(
            """[{"po_code":"$poCode","supplier_code":"S01","supplier_name":"Supplier One","warehouse_code":"W01",
               "purchase_order_detail_dto_list":[{"item_code":"I1","item_name":"Apple","item_bar_code":"1001","num":3}]}]"""
        )
        return PurchaseOrderGateway(data).also {
            // The value start(0) returns becomes the stored top server URL, and that is how the
            // app is pointed at this gateway.
            MMKV.defaultMMKV().encode(AlSdkOpenApi.MMKV_KEY_TOP_SERVER_URL, it.start(0))
        }
    }

    /**
     * runBlocking lets a test call the suspending DAO query. The results are PO1's not-uploaded
     * records for the given item.
     */
    fun records(itemCode: String = "I1"): List<FlowRecordEntity> =
        runBlocking { dao.getFrNotUploadedListByPG("Supplier One", "S01", "W01", "PO1", itemCode) }

    fun uploadedCount(itemCode: String = "I1") =
        runBlocking { dao.getFrUploadedListSizeByPG("Supplier One", "S01", "W01", "PO1", itemCode) }

    /**
     * single() fails the test when no fragment of type F is attached, and also when more than one
     * is.
     */
    inline fun <reified F : Fragment> MainActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * The !! fails right at the lookup when the id is missing, so the test does not carry a null
     * forward.
     */
    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    fun <T : View> android.app.Activity.view(id: Int): T = findViewById<T>(id)!!

    /** Clicks a view, then lets the clock pass the click guard and background work finish. */
    fun click(view: View) {
        view.performClick()
        Screens.runUntil(700) { false }
    }

    /** The view with this id in the latest window holding one (popups live in their own window, as a separate namespace). */
    fun <T : View> popupView(id: Int): T? = WindowManagerGlobal.getInstance().let { wm ->
        fun find(v: View): View? = if (v.id == id) v else (v as? android.view.ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) }
        }
        // mViews is WindowManagerGlobal's private list with one root view per added window.
        // Reversing it lets the newest window, such as a popup that was just shown, win when an id
        // appears in several windows.
        @Suppress("UNCHECKED_CAST")
        (WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(wm) as List<View>)
            .asReversed().firstNotNullOfOrNull { find(it) } as T?
    }
}
