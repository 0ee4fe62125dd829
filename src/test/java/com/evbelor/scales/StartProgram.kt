package com.evbelor.scales

import com.evbelor.scales.stub.AppUpdateServer
import com.evbelor.scales.stub.LicenceServer
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * Starts the program under Robolectric, its Android host here: the launcher activity, then each screen
 * it routes to, printing every screen it reaches. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        // the licence and app-update servers the app names are reached at their stand-ins
        RetrofitUrlManager.getInstance().putDomain("http://license.example/", LicenceServer().start(0))
        RetrofitUrlManager.getInstance().putDomain("https://appstore.example", AppUpdateServer().start(0))
        var screen = Screens.launch()
        while (true) {
            println(Screens.dump(screen))
            screen = Screens.next() ?: break
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val result = JUnitCore.runClasses(StartProgram::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
