/*
 * Sets up the pre-sort screens under Robolectric. openMain sets the supplier, clears the scale,
 * printer and label-canvas singletons, copies the 0.lbl template, stores PLU 1001 and the task,
 * and binds the real HPRTScaleService. It then starts PreSortMainActivity with the task as its
 * PsgRvTaskEntity extra and waits for a scale listener, an open printer and a template path.
 * weigh, record and gateway feed readings, saved records and purchase orders into the screen, and
 * records and the DAO getters read back what it saved. Supplier S01, warehouse W01, task T1 and
 * PLU 1001 are shared by the builders and the queries, so changing one side alone breaks the
 * lookups.
 */
package com.evbelor.scales.presort

import NorneZo.LabelMoudel.LabelCanvas
import NorneZo.Printer.LabelPrinter
import NorneZo.ScalesOS.ScalesSDK
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.fragment.app.Fragment
import com.evbelor.scales.Screens
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.model.entity.PreSortFlowRecordEntity
import com.evbelor.scales.model.entity.PsgTaskEntity
import com.evbelor.scales.model.loacal.PreSortFlowRecordDao
import com.evbelor.scales.model.loacal.PreSortTaskDao
import com.evbelor.scales.service.HPRTScaleService
import com.evbelor.scales.stub.PurchaseOrderGateway
import com.evbelor.scales.ui.preSortMain.PreSortMainActivity
import com.evbelor.scales.utils.AlSdkOpenApi
import com.evbelor.wm.model.entity.PluEntity
import com.evbelor.wm.model.local.PluDao
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** State the pre-sort screens need behind the login check, and a way into shown popups. */
object PreSortFixture {
    val app get() = RuntimeEnvironment.getApplication()

    fun supplier() {
        App.supplierInfo = SupplierInfo("S01", "Supplier One", "W01")
    }

    /**
     * lfCode is both the PLU number and the suffix of the item code, so plu(1001, ...) gives
     * IC1001. Apart from name, every other field is the same for each call.
     */
    fun plu(lfCode: Int, name: String) = PluEntity(
        lfCode, "IC$lfCode", 21, name, "", "", 0, 0, 100, 0, 12.5f, 1, 0, "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f,
        "", "", 0, 0f, 0f, "", 0, 0, 100, 1000, 0, 0f, ""
    )

    /**
     * The vararg is turned into a list and inserted in one call, and runBlocking waits for that
     * insert to finish.
     */
    fun insertPlus(vararg plus: PluEntity) = runBlocking { get<PluDao>(PluDao::class.java).insertPlu(plus.toList()) }

    /**
     * The defaults give task T1 for PLU 1001 with quantity 2 and status 0, under the supplier and
     * warehouse that supplier() sets.
     */
    fun task(id: String = "T1", plu: Int = 1001, num: Int = 2, status: Int = 0) =
        PsgTaskEntity(id, "2024-01-01 08:00:00", plu, num, "Apple", "Supplier One", "S01", "W01", status)

    /** Answers bindService with the real service's binder, as Android would. */
    fun <S : Service> bindReal(type: Class<S>) {
        // The service is created and asked for its binder with an intent naming its class.
        // Registering that binder for the component means bindService calls to it are answered
        // with this binder.
        val binder = Robolectric.buildService(type).create().get().onBind(Intent(app, type))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), binder)
    }

    val scale: ScalesSDK get() = ScalesSDK.getInstance(app)
    val printer: LabelPrinter get() = LabelPrinter.getInstance(app)
    val taskDao: PreSortTaskDao get() = get(PreSortTaskDao::class.java)
    val recordDao: PreSortFlowRecordDao get() = get(PreSortFlowRecordDao::class.java)

    /** PreSortMain for a saved task of PLU 1001 (weights 100..1000 g), the real scale service bound. */
    fun openMain(task: PsgTaskEntity = task()): PreSortMainActivity {
        supplier()
        ScalesSDK.reset(); LabelPrinter.reset(); LabelCanvas.reset()
        DirHolder.resourceDir.mkdirs()
        // The wait after launch includes a template path, and this copy of 0.lbl is there to
        // supply that template.
        app.assets.open("0.lbl").use { input -> File(DirHolder.resourceDir, "0.lbl").outputStream().use { input.copyTo(it) } }
        insertPlus(plu(1001, "Apple"))
        runBlocking { taskDao.insertTask(task) }
        bindReal(HPRTScaleService::class.java)
        val intent = Intent(app, PreSortMainActivity::class.java).putExtra("PsgRvTaskEntity", task)
        // The waits run inside also, so the activity is handed back only once the scale listener,
        // the open printer and the template are in place.
        return Robolectric.buildActivity(PreSortMainActivity::class.java, intent).setup().get().also {
            Screens.runUntil { scale.hasListener() && printer.isOpened && LabelCanvas.getTemplatePath() != null }
            Screens.runUntil(300) { false }
        }
    }

    inline fun <reified F : Fragment> PreSortMainActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    /** Clicks a view, then lets the clock pass the click guard and background work finish. */
    fun click(view: View) {
        view.performClick()
        // A condition that is never true just lets 1500 ms of clock pass after each click.
        Screens.runUntil(1500) { false }
    }

    /** A stable reading in kg, then time for the screen to take it. */
    fun weigh(kg: Float) {
        // The second argument marks the reading as stable, and PreSortMainTest passes false when
        // it wants an unstable one.
        scale.feed(kg, true)
        Screens.runUntil(300) { false }
    }

    /**
     * key serves as the record id and also as the last character of its time, so keys "1" to "9"
     * give times that rise in the same order. The record is inserted as it is built and also
     * returned.
     */
    fun record(key: String, grams: String, task: String = "T1") = PreSortFlowRecordEntity(
        key, "2110010002509", task, "1001", "Apple", grams, "2024-01-01 08:00:0$key", "Supplier One", "S01", "W01", "SN1"
    ).also { runBlocking { recordDao.insertPsgFlow(it) } }

    /** The gateway replacement serving these orders (po code to Apple's ordered count, or null: no Apple line) for W01. */
    fun gateway(vararg orders: Pair<String, Int?>): PurchaseOrderGateway {
        val data = File.createTempFile("orders", ".json").apply { deleteOnExit() }
        // A null count writes barcode 1002 and num 1, so that order has no line for PLU 1001. A
        // count writes barcode 1001 with that num instead. For example, ("PO1" to 2) gives one
        // order whose Apple line has barcode 1001 and num 2.
        data.writeText(orders.joinToString(",", "[", "]") { (po, num) ->
            """{"po_code":"$po","supplier_code":"S01","supplier_name":"Supplier One","warehouse_code":"W01",
               "purchase_order_detail_dto_list":[{"item_code":"I1","item_name":"Apple","item_bar_code":"${if (num == null) 1002 else 1001}","num":${num ?: 1}}]}"""
        })
        // The value start(0) returns is stored as the top server URL, the same way MainFixture's
        // gateway does it.
        return PurchaseOrderGateway(data).also { MMKV.defaultMMKV().encode(AlSdkOpenApi.MMKV_KEY_TOP_SERVER_URL, it.start(0)) }
    }

    /**
     * Returns only the not-uploaded records for PLU 1001 of the given task.
     */
    fun records(task: String = "T1") = runBlocking { recordDao.getPsgNotUploadedFlowListByTpOrdTime(task, "1001") }

    /** The shown window (popups have their own) holding a view with this id, searched newest first. */
    fun <T : View> popupView(id: Int): T? {
        fun find(v: View): View? = if (v.id == id) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The list holds one root view per window, so content inside a popup is found here even
        // though the activity's own view tree does not contain it.
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<*>
        @Suppress("UNCHECKED_CAST")
        return views.asReversed().firstNotNullOfOrNull { find(it as View) } as T?
    }
}
