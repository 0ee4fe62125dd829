/*
 * Runs as a bound Android service whose binder connects a Flutter method channel to local storage
 * and network state. initUdp registers for network changes and starts initUdpBody on the main
 * thread, while initUdpIp finds the eth0 LAN address, falls back to NetworkUtils, and sends it to
 * Flutter before the "start" call. Each savePlu call inserts one PluEntity through the injected
 * dao. Through the shared needReset flag it starts at most one debounce coroutine, which later
 * posts a UDP_IMPORT_DATA event on EventBus. Network connect and disconnect callbacks show toasts,
 * and a reconnect sends the address again.
 */
package com.evbelor.scales.service

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.entity.PLuUdpData
import com.evbelor.scales.model.loacal.CustomBarcodeDao
import com.evbelor.scales.utils.AbbreviationUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.wm.model.entity.Note1Entity
import com.evbelor.wm.model.entity.Note2Entity
import com.evbelor.wm.model.entity.Note3Entity
import com.evbelor.wm.model.entity.Note4Entity
import com.evbelor.wm.model.entity.PluEntity
import com.evbelor.wm.model.local.NoteDao
import com.evbelor.wm.model.local.PluDao
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent.inject
import java.net.NetworkInterface

class UDPService : LifecycleService() {

    val TAG = "UDPService ->"

    /**
     * Created once on first access; onBind returns this same instance to every client, and
     * setCustomBarCode reaches the channel through it.
     */
    private val binder: UDPBinder by lazy {
        UDPBinder()
    }

    /**
     * Resolved lazily from Koin on first use; savePlu reads pluDao through its service argument
     * rather than directly.
     */
    internal val pluDao: PluDao by inject(PluDao::class.java)
    internal val noteDao: NoteDao by inject(NoteDao::class.java)
    internal val customBarcodeDao: CustomBarcodeDao by inject(CustomBarcodeDao::class.java)

    override fun onBind(intent: Intent): IBinder {
        Log.d("aaa", "UDPService onBind")
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("aaa", "UDPService onCreate")
    }

    /**
     * The binder handed to clients is also the network-status listener, so one object holds the
     * channel, the cached lists and the reset state.
     */
    inner class UDPBinder : Binder(), NetworkUtils.OnNetworkStatusChangedListener {

        val gson: Gson = Gson()
        /**
         * Looked up from the application context each time it is read, not cached.
         */
        private val manager: ConnectivityManager
            get() = applicationContext.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

        /**
         * Stays null until a client assigns it; every invokeMethod here goes through ?. so calls
         * made before then send nothing.
         */
        var channel: MethodChannel? = null
        var pluList: MutableList<PluEntity>? = null
        var note1List: MutableList<Note1Entity>? = null
        var note2List: MutableList<Note2Entity>? = null
        var note3List: MutableList<Note3Entity>? = null
        var note4List: MutableList<Note4Entity>? = null
        /**
         * needReset says a debounce coroutine is pending; needResetCount is the value that
         * coroutine watches for changes.
         */
        var needReset: Boolean = false
        var needResetCount: Int = 0

        // 以太网是否可用
        private fun connect(): Boolean {
            val info: NetworkInfo? = manager.activeNetworkInfo
            // True only when an active network exists, its type is Ethernet and it reports
            // available; any missing part gives false.
            return !(info == null || info.type != ConnectivityManager.TYPE_ETHERNET || !info.isAvailable)
        }

        /**
         * Scans every interface but takes addresses only from the one named eth0, keeping the last
         * site-local address it sees; with no match, or if enumeration throws, it returns an empty
         * string, which initUdpIp treats as no LAN address.
         */
        internal fun ipAddress(): String {
            try {
                var ipAdress = ""
                val enumeration = NetworkInterface.getNetworkInterfaces()
                while (enumeration.hasMoreElements()) {
                    val networkInterface = enumeration.nextElement()
                    LogToFile("udp ip element -> $networkInterface")
                    if (networkInterface.displayName == "eth0") {
                        val inetAddresses = networkInterface.inetAddresses
                        while (inetAddresses.hasMoreElements()) {
                            val inetAddress = inetAddresses.nextElement()
                            if (inetAddress.isSiteLocalAddress) {
                                ipAdress = inetAddress.hostAddress
                                LogToFile("Lan IP ->  $ipAdress")
                            }
                        }
                    }
                }
                return ipAdress
            } catch (e: Exception) {
                LogToFile("getLanIpAddress fail -> ${e.message}")
                return ""
            }
        }

        fun setCustomBarCode() {
            // The dao query runs on IO and the channel call is moved to Main, since a Flutter
            // MethodChannel is invoked on the platform main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val customBarcodes = customBarcodeDao.getCustomBarcodeList()
                withContext(Dispatchers.Main) {
                    // Sends the whole barcode list as one JSON string; an empty list arrives as
                    // "[]".
                    binder.channel?.invokeMethod("setCustomBarCode", binder.gson.toJson(customBarcodes))
                }
            }
        }

        // 给flutter设置网络ip地址
        fun setInternetAddress() {
            LogToFile("net setInternetAddress")
            lifecycleScope.launch(Dispatchers.IO) {
                val ip = ipAddress()
                withContext(Dispatchers.Main) {
                    channel?.invokeMethod("setInternetAddress", ip)
                }
            }
        }

        // 开始监听网络广播
        fun startNetworkChangeListener() {
            // Registers this binder, so onConnected and onDisconnected fire until
            // stopNetworkChangeListener removes it.
            NetworkUtils.registerNetworkStatusChangedListener(this)
        }

        // 停止监听网络广播
        fun stopNetworkChangeListener() {
            NetworkUtils.unregisterNetworkStatusChangedListener(this)
        }

        // 接收到外部修改数据，通知导入
        fun checkNeedReset() {
            // 等到 needResetCount 在 3 秒内不再变化后再发送通知
            lifecycleScope.launch(Dispatchers.IO) {
                // Repeats 3-second waits until a whole window passes with needResetCount
                // unchanged; for example, a snapshot of 5 followed by 7 after the first wait loops
                // again, and 7 still after the second ends the loop about 6 seconds in. If nothing
                // changes, the event follows after a single wait.
                var hasData = true
                while (hasData) {
                    val count = needResetCount
                    delay(3000L)
                    if (count == needResetCount) {
                        hasData = false
                    }
                }
                // The flags are cleared only after posting, so saves landing during the wait do
                // not start a second coroutine.
                EventBus.getDefault().post(MessageEvent("UDP_IMPORT_DATA").put(true))
                needReset = false
                needResetCount = 0
            }
        }

        // 初始化 udp
        fun initUdp() {
            // Registration happens before the coroutine is launched, so network changes during
            // setup already reach this listener.
            startNetworkChangeListener()
            Log.d("aaa", "intUdp")
            // 启动 Flutter 引擎并注册 UDP 通道的方法处理
            lifecycleScope.launch(Dispatchers.Main) {
                // Passes the service itself and runs on Main.
                initUdpBody(this@UDPService)
            }
        }

        internal suspend fun initUdpIp() {
            // An empty string here means ipAddress failed or found no site-local eth0 address.
            var ipAddress = this@UDPBinder.ipAddress()
            if (ipAddress == "") {
                // The true argument asks NetworkUtils for an IPv4 address.
                ipAddress = NetworkUtils.getIPAddress(true)
                LogToFile("udp ip -> lan ip is null wifi ip:$ipAddress")
            }
            LogToFile("ip -> $ipAddress")
            // Waits one second before notifying Flutter; the address is sent before "start" so
            // Flutter already has it when it begins saving.
            delay(1000)
            withContext(Dispatchers.Main) {
                channel?.invokeMethod(
                    "setInternetAddress",
                    ipAddress,
                )

                // 初始化触发，ip开始保存数据
                channel?.invokeMethod(
                    "start",
                    null
                )
            }
        }

        internal suspend fun savePlu(pluData: PLuUdpData, service: UDPService, binder: UDPBinder) {

            // Copies the UDP record field by field; the production date and both discount time
            // strings have each "-" replaced by "/", unitPrice fills two positions, and the last
            // argument is an abbreviation built from name1.
            val entity = PluEntity(
                pluData.lfCode,
                if (pluData.itemCode.isNotEmpty()) pluData.itemCode else "",
                pluData.department,
                pluData.name1,
                pluData.name2,
                pluData.name3,
                pluData.label1,
                pluData.label2,
                pluData.barcodeType1,
                pluData.barcodeType2,
                pluData.unitPrice,
                pluData.weightUnit,
                pluData.tareWeight,
                pluData.production_date.replace("-", "/"),
                pluData.package_date,
                pluData.package_Time,
                pluData.validDays,
                pluData.freshDays,
                pluData.validateCountF,
                pluData.productionDateF,
                pluData.packageDateF,
                pluData.validDateF,
                pluData.freshDateFlag,
                pluData.discountFlag,
                pluData.discountUnitPrice,
                pluData.discountStartDateTime.replace("-", "/"),
                pluData.discountEndDateTime.replace("-", "/"),
                pluData.changePriceFlag,
                pluData.changePriceMax,
                pluData.changePriceMin,
                pluData.lotNumber,
                pluData.trayId,
                0,
                pluData.minWeight,
                pluData.maxWeight,
                pluData.packageHeight,
                pluData.unitPrice,
                AbbreviationUtils.getAbbreviation(pluData.name1)
            )
            // The insert completes before the reset check, so any row saved here is stored before
            // the debounced import event is posted.
            service.pluDao.insertPlu(entity)
            // needReset makes sure only one debounce coroutine runs at a time; later saves only
            // insert until the pending event has been posted. Saves run on several IO threads, so
            // the flag is tested and set under the binder's lock.
            synchronized(binder) {
                if (!binder.needReset) {
                    binder.needReset = true
                    binder.checkNeedReset()
                }
            }
        }

        /**
         * Only shows a warning; no stored address or list is cleared.
         */
        override fun onDisconnected() {
            ToastHolder.WARN.show("Network disconnected")
        }

        /**
         * Any network type counts; the address is read again and sent to Flutter on each
         * reconnect.
         */
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            ToastHolder.SUCCESS.show("Network connected")
            setInternetAddress()
        }
    }

}
