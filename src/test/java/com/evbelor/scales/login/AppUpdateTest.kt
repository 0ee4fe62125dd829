/*
 * Exercises the update check that LoginActivity runs on resume, against an AppUpdateServer whose
 * base URL replaces the app-store domain in RetrofitUrlManager. Tests first set permissions
 * through Robolectric shadows, then open login and watch toasts and the latest popup window.
 * Screens.runUntil keeps the main looper and its clock moving while the network work finishes. The
 * download tests play the system download manager themselves in completeDownload, so the app's
 * handling of the completion broadcast runs as it would on a device, and the store is stopped
 * after each test.
 */
package com.evbelor.scales.login

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.Settings
import com.evbelor.scales.R
import com.evbelor.scales.ScreenTest
import com.evbelor.scales.Screens
import com.evbelor.scales.stub.AppUpdateServer
import com.evbelor.scales.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

class AppUpdateTest : ScreenTest() {

    /**
     * Holds the files offered as the update package; JUnit deletes them after each test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val store = AppUpdateServer()

    @After
    fun stopStore() = store.stop()

    private fun app() = RuntimeEnvironment.getApplication()

    /**
     * Both grants are needed before the check runs; without either, login shows a permission popup
     * instead, as the last test shows.
     */
    private fun grantAll() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app().packageManager).setCanRequestPackageInstalls(true)
    }

    private fun openLogin(): ActivityController<LoginActivity> {
        // start(0) takes a free port and returns the base URL; the domain must be mapped before
        // setup, because the check runs when the activity resumes.
        RetrofitUrlManager.getInstance().putDomain(APPSTORE_DOMAIN, store.start(0))
        return Robolectric.buildActivity(LoginActivity::class.java).setup()
    }

    /**
     * Waits until the newest popup is shown and its tvMsg contains msgPart; it returns false after
     * the timeout, which tests use to assert that a popup does not appear.
     */
    private fun popupShows(msgPart: String, timeoutMs: Long = 10_000) =
        Screens.runUntil(timeoutMs) { latestPopup()?.let { it.isShown && it.text(R.id.tvMsg).contains(msgPart) } == true }

    @Test
    fun `the check on resume tells there is no update when the store holds none`() {
        grantAll()
        openLogin()
        assertTrue(Screens.runUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本" })
    }

    @Test
    fun `a held update shows its popup, an ignored version only shows on a manual check, download hands the address on`() {
        grantAll()
        // hold makes the store offer this file under version 9.9.9.
        store.hold(tmp.newFile("scales.apk").apply { writeText("apk bytes") }, "9.9.9")
        val controller = openLogin()
        assertTrue(popupShows("更新版本:9.9.9"))

        click(latestPopup()!!.view(R.id.tvIgnore))
        // Ignoring saves the version in the default MMKV under APP_UPDATE_IGNORE_VERSION, and the
        // check on resume skips that version.
        assertEquals("9.9.9", MMKV.defaultMMKV().decodeString("APP_UPDATE_IGNORE_VERSION"))
        // Gives the looper time before the pause and resume that trigger a new check.
        Screens.runUntil(500) { false }
        controller.pause().resume()
        assertFalse(popupShows("更新版本:9.9.9", 3000))

        // The manual check button shows the popup even for the ignored version.
        click(controller.get().mBinding.tvAppUpdateCheck)
        assertTrue(popupShows("更新版本:9.9.9"))
        click(latestPopup()!!.view(R.id.tvConfirm))
        val dm = app().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // getRequest(0) is the first enqueued download; its address must end at the file the store
        // serves under /files/.
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).uri.toString().endsWith("/files/scales.apk"))
    }

    /** Plays the download manager: fetches the requested address into the destination, then reports it complete. */
    private fun completeDownload(tamper: Boolean) {
        val dm = app().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = shadowOf(shadowOf(dm).getRequest(0))
        // Fetching the requested address reads the bytes from the store; tamper appends one byte,
        // so the saved file's md5 no longer matches.
        val bytes = URL(request.uri.toString()).readBytes() + (if (tamper) byteArrayOf(1) else byteArrayOf())
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
        // Status and sizes are set on the shadow request, so a query for this download finds it
        // successful with all of its bytes.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        request.totalSize = bytes.size.toLong()
        request.bytesSoFar = bytes.size.toLong()
        // Id 0 matches getRequest(0), the first request that the shadow download manager recorded.
        app().sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L))
        Screens.runUntil(1000) { false }
    }

    private fun downloadOffered(): LoginActivity {
        // as on a device (not Robolectric's default), the public Download folder lies in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        grantAll()
        store.hold(tmp.newFile("scales.apk").apply { writeText("apk bytes") }, "9.9.9")
        val login = openLogin().get()
        assertTrue(popupShows("更新版本:9.9.9"))
        click(latestPopup()!!.view(R.id.tvConfirm))
        return login
    }

    @Test
    fun `a finished download is installed when its md5 matches`() {
        downloadOffered()
        completeDownload(tamper = false)
        // The install intent must open the downloaded file as a package archive, through a content
        // URI of the authority com.evbelor.scales.provider.
        val install = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.evbelor.scales.provider", install.data!!.authority)
    }

    @Test
    fun `a finished download whose md5 differs is not installed and the error is shown`() {
        downloadOffered()
        completeDownload(tamper = true)
        assertTrue(popupShows("安装包MD5校验失败"))
        // No activity was started, so no install was attempted.
        assertNull(shadowOf(app()).nextStartedActivity)
    }

    @Test
    fun `a permission answer is not asked again on the resume after it, and a grant checks for updates once`() {
        // With a rationale pending and the install permission granted, opening login requests
        // READ_EXTERNAL_STORAGE, and lastRequestedPermission records that request.
        shadowOf(app().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true)
        shadowOf(app().packageManager).setCanRequestPackageInstalls(true)
        val controller = openLogin()
        val login = controller.get()
        val asked = shadowOf(login).lastRequestedPermission

        // Answering the request is followed by a pause and resume; the app must not ask again on
        // that resume, so the same request object stays the last one.
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        controller.pause().resume()
        assertSame(asked, shadowOf(login).lastRequestedPermission)

        controller.pause().resume() // a later return asks again
        val again = shadowOf(login).lastRequestedPermission
        // The grant is set in the shadow as well as in the answer, so the app finds the permission
        // held and runs the update check once.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        login.onRequestPermissionsResult(again.requestCode, again.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(Screens.runUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本" })
        ShadowToast.reset()
        controller.pause().resume()
        // A further resume after the grant must not check again, so no such toast appears within 3
        // s.
        assertFalse(Screens.runUntil(3000) { ShadowToast.showedToast("已是最新版本") })
    }

    @Test
    fun `missing permissions open popups that lead to the settings or tell the refusal`() {
        // With no permission granted and no rationale, login shows the media-permission popup, and
        // its confirm opens the app's details settings.
        val controller = openLogin()
        assertTrue(popupShows("文件和媒体权限"))
        click(latestPopup()!!.view(R.id.tvConfirm))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app()).nextStartedActivity.action)

        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Once storage is granted, the next resume moves on to the install-unknown-apps popup,
        // whose cancel toasts the refusal.
        controller.pause().resume()
        assertTrue(popupShows("安装未知应用"))
        click(latestPopup()!!.view(R.id.tvCancel))
        assertEquals("安装应用权限申请被拒绝，无法安装更新应用", ShadowToast.getTextOfLatestToast())
    }
}
