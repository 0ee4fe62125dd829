package com.evbelor.scales.tasklist

import android.content.ComponentName
import android.content.Intent
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.app.App
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.service.UDPService
import com.evbelor.scales.stub.PurchaseOrderGateway
import com.evbelor.scales.ui.taskList.TaskListActivity
import com.evbelor.scales.utils.AlSdkOpenApi
import com.tencent.mmkv.MMKV
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.After
import org.greenrobot.eventbus.EventBus
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Screens of the purchase-order flow against the gateway stand-in: supplier S1 of warehouse W1 is logged in
 * (App.supplierInfo, as Login sets it), the app is pointed at the gateway, which serves [ORDERS].
 */
abstract class GatewayTest : ScreenTest() {
    lateinit var gateway: PurchaseOrderGateway
    lateinit var orders: File

    @Before
    fun startGateway() {
        orders = File.createTempFile("orders", ".json").apply { writeText(ORDERS) }
        gateway = PurchaseOrderGateway(orders)
        MMKV.defaultMMKV().encode(AlSdkOpenApi.MMKV_KEY_TOP_SERVER_URL, gateway.start(0))
        App.supplierInfo = SupplierInfo("S1", "鲜果供应", "W1")
        // screens of earlier tests stay subscribed to the default bus (their idle timers answer touches): a new bus
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopGateway() = gateway.stop()

    /** Opens TaskList with UDPService's own binder behind bindService, and waits for its order list. */
    fun openTaskList(): TaskListActivity {
        val app = RuntimeEnvironment.getApplication()
        val binder = Robolectric.buildService(UDPService::class.java).create().get().onBind(Intent(app, UDPService::class.java))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, UDPService::class.java), binder)
        FlutterEngineCache.getInstance().clear()
        val screen = Robolectric.buildActivity(TaskListActivity::class.java).setup().get()
        Screens.runUntil { gateway.confirmations.isNotEmpty() }
        Screens.runUntil(1500) { false }
        return screen
    }

    companion object {
        fun order(po: String, supplier: String, vararg goods: String) = """{"po_code":"$po","supplier_code":"$supplier",
            "supplier_name":"鲜果供应","warehouse_code":"W1","purchase_order_detail_dto_list":[${goods.joinToString(",") {
            """{"item_code":"${it.substringBefore(':')}","item_name":"${it.substringAfter(':')}","item_bar_code":"2${it.substringBefore(':')}",
            "num":10.0,"attribute_json_str":"{\"pickShelfLife\":4}"}""" }}]}"""

        val ORDERS = "[" + listOf(
            order("PO-1", "S1", "1001:苹果", "1002:香梨"),
            order("PO-2", "S1", "1003:蜜橘"),
            order("PO-9", "S2", "1009:西瓜"),
        ).joinToString(",") + "]"
    }
}
