package com.evbelor.scales

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Base of the screen tests: Robolectric makes a new App for each test, whose onCreate starts Koin and
 * ARouter; both keep static state, so each test ends by stopping Koin and letting ARouter init again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScreenTest {
    @After
    fun resetStatics() {
        stopKoin()
        ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
    }
}
