/*
 * Application class that prepares process-wide state before any screen runs: the static context,
 * MMKV storage, the utility library, the app folders, routing, Koin injection and the switchable
 * base URL. The companion holds values shared across screens, such as the current supplier and the
 * logged-in user; they are plain statics, so they last only as long as the process. Order matters:
 * the context comes first because DirHolder reads it, and MMKV is initialized before the base URL
 * is read from it.
 */
package com.evbelor.scales.app

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.evbelor.scales.di.appModule
import com.evbelor.scales.model.bean.LoginInfo
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.router.RouterHolder
import com.evbelor.scales.ui.LoginSetting.LoginSettingActivity
import com.evbelor.scales.ui.login.LoginActivity
import com.evbelor.scales.ui.login.loginInvalid.LoginInvalidActivity
import com.evbelor.scales.ui.main.MainActivity
import com.evbelor.scales.ui.preSortMain.PreSortMainActivity
import com.evbelor.scales.ui.preSortTaskList.PreSortTaskListActivity
import com.evbelor.scales.ui.sortEntrance.SortEntranceActivity
import com.evbelor.scales.ui.taskList.TaskListActivity
import com.evbelor.scales.ui.upgrade.UpgradeActivity
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    companion object {
        /**
         * Set first thing in onCreate; being lateinit, reading it before then throws. DirHolder
         * builds every path from it.
         */
        lateinit var CONTEXT: Context
        var supplierInfo = SupplierInfo()
        /**
         * Starts null in each new process and holds only what code in this process stores.
         */
        var userInfo: LoginInfo? = null
        /**
         * Serves both as the domain key registered with RetrofitUrlManager and as the fallback URL
         * when none is saved.
         */
        const val CHANGE_BASEURL = "http://203.0.113.10:7971/"
    }

    override fun onCreate() {
        super.onCreate()
        CONTEXT = this
        MMKV.initialize(this)
        Utils.init(this)
        // The folders must exist before anything writes into them; mkdirs also creates missing
        // parents and leaves existing folders as they are.
        listOf(DirHolder.resourceDir, DirHolder.businessLogDir, DirHolder.logDir, DirHolder.flowDir, DirHolder.previewDir)
            .forEach { it.mkdirs() }
        initRouter()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        // Registers the domain under the key CHANGE_BASEURL with the URL saved in MMKV under
        // MMKV_CHANGE_BASE_URL, or the default when nothing is saved; this read needs MMKV
        // initialized above.
        RetrofitUrlManager.getInstance().putDomain(
            CHANGE_BASEURL, MMKV.defaultMMKV().decodeString("MMKV_CHANGE_BASE_URL", CHANGE_BASEURL)
        )
    }

    /**
     * No route is generated (no @Route, no register plugin): the routes of RouterHolder and ARouter's own
     * services are registered by hand, before init so that init finds its interceptor service.
     */
    private fun initRouter() {
        // Route paths from RouterHolder mapped to the activity each opens; in mapOf a repeated key
        // keeps only its last pair, so each path must be unique.
        val routes = mapOf(
            RouterHolder.Login.PATH to LoginActivity::class.java,
            RouterHolder.LoginSetting.PATH to LoginSettingActivity::class.java,
            RouterHolder.LoginInvalid.PATH to LoginInvalidActivity::class.java,
            RouterHolder.SortEntrance.PATH to SortEntranceActivity::class.java,
            RouterHolder.TaskList.PATH to TaskListActivity::class.java,
            RouterHolder.Main.PATH to MainActivity::class.java,
            RouterHolder.PreSortTaskList.PATH to PreSortTaskListActivity::class.java,
            RouterHolder.PreSortMain.PATH to PreSortMainActivity::class.java,
            RouterHolder.Upgrade.PATH to UpgradeActivity::class.java,
        )
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        // Each path becomes an activity route in group App with priority -1 and extra flags
        // Int.MIN_VALUE; a screen missing from the map above cannot be opened by path.
        LogisticsCenter.addRouteGroupDynamic("App") { atlas ->
            routes.forEach { (path, cls) ->
                atlas[path] = RouteMeta.build(RouteType.ACTIVITY, cls, path, "App", -1, Int.MIN_VALUE)
            }
        }
        ARouter.init(this)
    }
}
