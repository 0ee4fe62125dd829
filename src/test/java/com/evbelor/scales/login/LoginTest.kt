/*
 * Checks LoginActivity's confirm path against a licence server reached through
 * RetrofitUrlManager's domain map. It also covers the login settings screen, the Code 401 route to
 * LoginInvalidActivity, and the api log of ResourceRepository.login, which must leave the password
 * out. Each login screen is opened with its fields filled by openLogin. Clicks go through click,
 * so the click guard has passed, and toastBecomes waits while the looper runs the network work.
 */
package com.evbelor.scales.login

import android.os.Build
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.model.respository.ResourceRepository
import com.evbelor.scales.stub.LicenceServer
import com.evbelor.scales.ui.LoginSetting.LoginSettingActivity
import com.evbelor.scales.ui.login.LoginActivity
import com.evbelor.scales.ui.login.loginInvalid.LoginInvalidActivity
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class LoginTest : ScreenTest() {

    /**
     * One server per test: getRequests returns the bodies it received, and stopLicence closes it
     * after the test.
     */
    private val licence = LicenceServer()

    @After
    fun stopLicence() = licence.stop()

    /**
     * Fills the supplier code, supplier name and warehouse code, so that a test only varies the
     * supplier code.
     */
    private fun openLogin(supplierCode: String): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().apply {
            mBinding.etSupplierCode.setText(supplierCode)
            mBinding.etSupplierName.setText("Supplier")
            mBinding.etWarehouseCode.setText("WH1")
        }

    private fun toastBecomes(text: String) = Screens.runUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun `confirm sends the registration code to the licence server and shows its refusal`() {
        RetrofitUrlManager.getInstance().putDomain(LICENCE_DOMAIN, licence.start(0))
        MMKV.defaultMMKV().encode("LOGIN_Setting_REGCODE", "REG-1")
        val login = openLogin("SUP1")

        click(login.mBinding.tvConfirm)

        assertTrue(toastBecomes("设备未激活，请到设置中激活设备"))
        // single() also checks that confirm sent exactly one request.
        val sent = JsonParser.parseString(licence.getRequests().single()).asJsonObject
        assertEquals("REG-1", sent["reg_code"].asString)
        // The device id sent is Build.SERIAL as Robolectric reports it.
        assertEquals(Build.SERIAL, sent["mac_code"].asString)
        // After three seconds of looper time no screen has opened and no supplier code was saved,
        // so a refused licence keeps the user on login.
        Screens.runUntil(3000) { false }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("", MMKV.defaultMMKV().decodeString("LOGIN_SUPPLIER_CODE", ""))
        assertEquals("", App.supplierInfo.supplierCode)
    }

    @Test
    fun `with no licence server reachable login shows the connection failure and stays`() {
        // Starting and then stopping the server gives an address that nothing listens on any more,
        // so the connection fails.
        val closed = licence.start(0).also { licence.stop() }
        RetrofitUrlManager.getInstance().putDomain(LICENCE_DOMAIN, closed)
        val login = openLogin("SUP1")

        click(login.mBinding.tvConfirm)

        assertTrue(toastBecomes("激活状态获取失败:无法连接服务器"))
        Screens.runUntil(3000) { false }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun `login settings refuse an empty code, save and send a code, and go back`() {
        RetrofitUrlManager.getInstance().putDomain(LICENCE_DOMAIN, licence.start(0))
        val login = openLogin("")
        click(login.mBinding.llSetting)
        val settings = Screens.next() as LoginSettingActivity

        // An empty registration code is refused before any request is sent, so the server has
        // received nothing.
        click(settings.mBinding.tvConfirm)
        assertEquals("输入内容不可为空", ShadowToast.getTextOfLatestToast())
        assertTrue(licence.getRequests().isEmpty())

        settings.mBinding.etRegCode.setText("REG-2")
        click(settings.mBinding.tvConfirm)
        assertTrue(toastBecomes("设备未激活"))
        assertEquals("REG-2", MMKV.defaultMMKV().decodeString("LOGIN_Setting_REGCODE"))
        assertEquals("REG-2", JsonParser.parseString(licence.getRequests().single()).asJsonObject["reg_code"].asString)
        // After 2.5 s the settings screen is still open, so a not-activated answer does not close
        // it.
        Screens.runUntil(2500) { false }
        assertFalse(settings.isFinishing)

        shadowOf(settings).setIsTaskRoot(false) // opened from login, as in the app
        click(settings.mBinding.llBackToLogin)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun `a login request is written to the api log without its password`() {
        // The login call's domain key is mapped to a local server that answers every request with
        // Code 200.
        RetrofitUrlManager.getInstance().putDomain("http://203.0.113.10:7971/", answering("{\"Code\":200}"))
        // runBlocking with collect drives the login flow to its end, so the request has been
        // logged before the files are read.
        runBlocking { get<ResourceRepository>(ResourceRepository::class.java).login("clerk", "s3cret").collect {} }

        // Reads every file under the api log folder, so the check does not depend on which file
        // holds the entry.
        val log = File(DirHolder.logDir, "api").listFiles()!!.joinToString { it.readText() }
        assertTrue(log, log.contains("\"Account\":\"clerk\""))
        assertFalse(log, log.contains("s3cret"))
    }

    @Test
    fun `a Code 401 answer opens login-invalid, whose confirm goes back to login`() {
        // Every licence request now gets Code 401, so confirm must open LoginInvalidActivity
        // instead of toasting.
        RetrofitUrlManager.getInstance().putDomain(LICENCE_DOMAIN, answering("{\"Code\":401}"))
        val login = openLogin("SUP1")

        click(login.mBinding.tvConfirm)
        val invalid = Screens.next() as LoginInvalidActivity
        click(invalid.mBinding.tvConfirm)

        // The confirm on the invalid screen starts a new LoginActivity and finishes itself.
        assertTrue(Screens.next() is LoginActivity)
        assertTrue(invalid.isFinishing)
    }
}
