/*
 * Runs the login screen: it refills the last supplier and warehouse fields, checks device
 * activation when the user confirms, and on success saves those fields and opens the sort entrance
 * page. On each resume, except the one right after a permission answer, it checks the storage and
 * install-unknown-apps permissions and, when both are held, asks the view model for app update
 * info. The update popup can mark a version as ignored in MMKV or start an ApkDownloader whose
 * progress drives a dialog built in initView. Results from the view model's LiveData are handled
 * in startObserve, which shows popups, toasts and navigation. initView must have built progressBar
 * and progressDialog before any download reports progress.
 */
package com.evbelor.scales.ui.login

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.ProgressBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.evbelor.scales.router.RouterHolder
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.databinding.ActivityLoginBinding
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logErrAndToast
import com.evbelor.scales.ext.logNet
import com.evbelor.scales.ext.logOp
import com.evbelor.scales.ext.logState
import com.evbelor.scales.model.bean.AppUpdateRequestInfo
import com.evbelor.scales.model.bean.AppUpdateResponseInfo
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.bean.SupplierInfo
import com.evbelor.scales.utils.ApkDownloader
import com.evbelor.scales.utils.FileUtils
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.AppUpdatePopup
import com.evbelor.scales.widget.ErrorMsgPopup
import com.evbelor.scales.widget.NormalPopup
import com.evbelor.scales.widget.ProgressDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseVBActivity<ActivityLoginBinding>(R.layout.activity_login) {

    internal val TAG: String = "LoginActivity -->"

    //内部下载apk管理
    internal var apkDownloader: ApkDownloader? = null

    /**
     * Set to true only by the manual check button; it makes the update popup appear even for an
     * ignored version, and startObserve resets it after every update result.
     */
    private var isCheckVersionByHand = false

    /** Set when a permission answer arrives, so the resume right after it does not ask again. */
    private var isPermissionResultHandled = false

    /**
     * Used only to turn request bodies into JSON for the network log.
     */
    private val gson = Gson()

    /**
     * Assigned in initView from the dialog_progress_bar layout; the download listener writes
     * progress into it.
     */
    private lateinit var progressBar: ProgressBar

    /**
     * Set by the update observer just before the update popup is shown, so the popup's actions
     * read the version, file URL and md5 from here.
     */
    internal var mAppUpdateResponseInfo: AppUpdateResponseInfo? = null

    /**
     * Non-cancelable download dialog built in initView; the first progress callback shows it, and
     * completion, error or its cancel button dismisses it.
     */
    private lateinit var progressDialog: AlertDialog

    private val mLoginVM: LoginViewModel by viewModel()


    /**
     * Request codes that tell permission and settings results apart.
     */
    companion object {
        private const val REQUEST_CODE_READ_EXTERNAL_STORAGE = 1001
        private const val REQUEST_CODE_UNKNOWN_APPS = 1003
    }

    /**
     * Shows download errors; its close callback does nothing.
     */
    private val mErrorPopup: ErrorMsgPopup by lazy {
        ErrorMsgPopup(this) {

        }
    }

    /**
     * The callback's type picks the action: 0 stores the offered version as ignored, 2 starts the
     * download, and any other value does nothing.
     */
    private val mAppUpdateCheckPopup: AppUpdatePopup by lazy {
        AppUpdatePopup(this) { type ->
            when (type) {
                0 -> {
                    //跳过此版本
                    mAppUpdateResponseInfo?.run {
                        // startObserve compares this stored version with later server versions and
                        // suppresses the automatic popup on a match.
                        MMKV.defaultMMKV().encode(
                            "APP_UPDATE_IGNORE_VERSION",
                            mAppUpdateResponseInfo!!.version
                        )
                    }
                }

                2 -> {
                    //立即更新
                    //检查存储权限是否已授权，已授权时再检查安装应用权限
                    if (checkAndRequestStoragePermission(this) && checkAndRequestInstallPermission(this)) {
                        mAppUpdateResponseInfo?.run {
                            // Deletes the previous downloader's file before replacing it, so
                            // cancel and onDestroy only ever track the newest download.
                            apkDownloader?.cleanupPreviousDownload(this@LoginActivity)
                            // The file name is the app name, the server version and ".apk"; with
                            // version "1.2" it ends in "1.2.apk". The md5 is handed to the
                            // downloader with the URL.
                            apkDownloader = ApkDownloader.with(this@LoginActivity)
                                .url(mAppUpdateResponseInfo!!.fileUrl)
                                .fileName(getString(R.string.app_name) +
                                        mAppUpdateResponseInfo!!.version +
                                        ".apk")
                                .title("应用更新")
                                .md5(mAppUpdateResponseInfo!!.md5)
                                .description("正在下载：" + getString(R.string.app_name) +
                                        mAppUpdateResponseInfo!!.version + ".apk")
                                .setOnProgressUpdateListener(createProgressUpdateListener())
                                .start()
                        }
                    }

                }
            }

        }
    }

    /**
     * Shown when storage permission is missing and no rationale is due; confirming opens this
     * app's details page in system settings, refusing only warns.
     */
    private val mStoragePermissionRequestPopup: NormalPopup by lazy {
        NormalPopup(this) { isJump ->
            if (isJump) {//跳转到APP设置页面去分配权限
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.setData(Uri.fromParts("package", packageName, null))
                startActivity(intent)
                logOp(TAG, "用户选择跳转到设置界面分配权限")
            } else {
                ToastHolder.WARN.show("文件和媒体权限申请被拒绝，无法安装更新应用")
                logOp(TAG, "用户拒绝跳转到设置界面分配权限")
            }
        }
    }

    /**
     * Confirming opens the install-unknown-apps settings for this package on API 26 and above;
     * below that it only logs. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an
     * activity, hence the else branch.
     */
    private val mInstallPermissionRequestPopup: NormalPopup by lazy {
        NormalPopup(this) { isJump ->
            if (isJump) {//跳转到安装未知应用设置页面去分配权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                            data = Uri.parse("package:${App.CONTEXT.packageName}")
                        }
                    if (App.CONTEXT is Activity) {
                        (App.CONTEXT as Activity).startActivityForResult(
                            intent,
                            REQUEST_CODE_UNKNOWN_APPS
                        )
                    } else {
                        App.CONTEXT.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
                logOp(TAG, "用户选择跳转到设置界面分配安装未知应用权限")
            } else {
                ToastHolder.WARN.show("安装应用权限申请被拒绝，无法安装更新应用")
                logOp(TAG, "用户拒绝跳转到设置界面分配权限")
            }
        }
    }

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is already granted. Otherwise it shows a popup
     * or a system request and returns false, so callers chain it with && and the work is retried
     * later from onRequestPermissionsResult or onResume.
     */
    internal fun checkAndRequestStoragePermission(context: Context): Boolean {
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            logOp(TAG, "应用未获取文件和媒体权限，提示用户分配")
            // The platform reports no rationale both before the first request and after a
            // permanent refusal, so in those cases the user is sent to the settings popup instead
            // of the system dialog.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                mStoragePermissionRequestPopup
                    .setTitle("权限申请")
                    .setMessage("更新应用等功能需要\n添加设置页“权限”选项中的“文件和媒体权限”\n是否进入设置页获取权限？")
                    .showPopupWindow()
            } else {
                // 请求存储权限
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    REQUEST_CODE_READ_EXTERNAL_STORAGE
                )
            }
            false
        } else {
            // 存储权限已授予
            logOp(TAG, "应用已获取文件和媒体权限")
            true
        }
    }

    /**
     * Starts as true, so below API 26 nothing is checked and it returns true; on 26 and above it
     * returns false and shows the guidance popup when canRequestPackageInstalls is false.
     */
    internal fun checkAndRequestInstallPermission(context: Context): Boolean {
        var isInstallUnknownAppAllow = true
        // Check for unknown app installation permission (API 26+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context.packageManager.canRequestPackageInstalls()) {
                // 安装未知应用权限已授予
                logOp(TAG, "已有安装未知应用权限")
            } else {
                // 安装未知应用权限未授予，提示用户手动打开设置
                logOp(TAG, "无安装未知应用权限，弹窗引导获取")
                isInstallUnknownAppAllow = false
                mInstallPermissionRequestPopup
                    .setTitle("权限申请")
                    .setMessage("更新应用等功能需要添加”安装未知应用“权限\n是否进入设置页获取权限？")
                    .showPopupWindow()
            }
        }
        return isInstallUnknownAppAllow
    }

    /**
     * Both request codes grant or refuse in the same way: on grant they ask for update info again,
     * which can bring back the update popup.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Set before anything else so the onResume that follows the closing system dialog skips
        // its own permission check and update request.
        isPermissionResultHandled = true
        when (requestCode) {
            REQUEST_CODE_READ_EXTERNAL_STORAGE -> {
                // grantResults is empty when the request was interrupted, which is handled as a
                // refusal.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, you can now access the storage
                    ToastHolder.WARN.show("文件和媒体权限申请成功，可以安装更新应用")
                    logOp(TAG, "用户已授予权限，可以进行下载更新")
                    //再次发送获取应用更新信息请求
                    mProgressDialog.showLoading("正在获取应用更新信息")
                    logNet(
                        TAG, "发起获取应用更新信息请求 body=" + gson.toJson(
                            AppUpdateRequestInfo()))
                    // The answer arrives in the uiStateAppUpdateAddress observer in startObserve.
                    mLoginVM.getAppUpdateInfo(AppUpdateRequestInfo())
                } else {
                    // Permission denied
                    ToastHolder.WARN.show("文件和媒体权限申请被拒绝，无法安装更新应用")
                    logOp(TAG, "用户未授予权限，无法进行下载更新")
                }
            }

            REQUEST_CODE_UNKNOWN_APPS -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted, you can now access the storage
                    ToastHolder.WARN.show("文件和媒体权限申请成功，可以安装更新应用")
                    logOp(TAG, "用户已授予权限，可以进行下载更新")
                    //再次发送获取应用更新信息请求
                    mProgressDialog.showLoading("正在获取应用更新信息")
                    logNet(
                        TAG, "发起获取应用更新信息请求 body=" + gson.toJson(
                            AppUpdateRequestInfo()))
                    mLoginVM.getAppUpdateInfo(AppUpdateRequestInfo())
                } else {
                    // Permission denied
                    ToastHolder.WARN.show("文件和媒体权限申请被拒绝，无法安装更新应用")
                    logOp(TAG, "用户未授予权限，无法进行下载更新")
                }
            }
        }
    }

    /**
     * Loading overlay for network waits; both observers hide it one second after a result arrives.
     */
    internal val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(this)
    }

    /**
     * Callbacks drive progressDialog: every progress value shows the dialog and updates the bar
     * and title, so 42 gives the title "正在下载更新... 42%".
     */
    internal fun createProgressUpdateListener(): ApkDownloader.OnProgressUpdateListener {
        return object : ApkDownloader.OnProgressUpdateListener {
            override fun onProgressUpdate(progress: Int) {
                progressDialog.show()
                progressBar.progress = progress
                progressDialog.setTitle("正在下载更新... " + "$progress" + "%")
            }

            override fun onDownloadComplete() {
                // 下载完成，关闭进度对话框
                progressDialog.dismiss()
            }

            override fun onError(errorMsg: String?) {
                // 处理下载失败的情况
                mErrorPopup.setMessage(errorMsg ?: "未知错误").showPopupWindow()
                progressDialog.dismiss()
            }
        }
    }

    override fun initView() {
        logOp(TAG, "进入登录页")
        //初始化沉浸式
        val bar = ImmersionBar.with(this).apply {
            // Hides the navigation bar for an immersive full-screen login page.
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }
        bar.init()

        mBinding.apply {
            //读取上次登录信息
            val supplierCode =
                MMKV.defaultMMKV().decodeString("LOGIN_SUPPLIER_CODE", "")
            val supplierName =
                MMKV.defaultMMKV().decodeString("LOGIN_SUPPLIER_NAME", "")
            val warehouseCode =
                MMKV.defaultMMKV().decodeString("LOGIN_WAREHOUSE_CODE", "")
            etSupplierCode.setText(supplierCode)
            etSupplierName.setText(supplierName)
            etWarehouseCode.setText(warehouseCode)


            // Keeps only the dotted number, so "2.1.0-debug" shows as "V2.1.0"; a name with no
            // dotted number shows "Vnull".
            tvVersionName.text = "V" + extractVersionNumber(AppUtils.getAppVersionName())
            tvConfirm.clickWithTrigger {
                //发送设备激活校验请求
                val regCode = MMKV.defaultMMKV().decodeString("LOGIN_Setting_REGCODE", "")
                logOp(TAG, "点击确认，先校验设备激活 RegCode=$regCode")
                // Sends the stored registration code with the device serial; the reply is handled
                // by the uiStateAddDevice observer, which performs the actual login.
                val info=RegDeviceInfo(regCode!!, Build.SERIAL)
                mLoginVM.regDevice(info)
                logNet(TAG, "发起设备激活校验 验证信息=$info")
                mProgressDialog.showLoading("正在获取激活状态...")

            }

            llSetting.clickWithTrigger {
                logOp(TAG, "点击进入激活码设置页")
                ARouter.getInstance().build(RouterHolder.LoginSetting.PATH).navigation()
            }

            // The flag is set only when both permissions are held, because otherwise no request is
            // sent and nothing would reset it.
            tvAppUpdateCheck.clickWithTrigger {
                logOp(TAG, "点击手动检查应用更新")
                if (checkAndRequestStoragePermission(this@LoginActivity) &&
                    checkAndRequestInstallPermission(this@LoginActivity)
                ) {
                    isCheckVersionByHand = true
                    mProgressDialog.showLoading("正在获取应用更新信息")
                    mLoginVM.getAppUpdateInfo(AppUpdateRequestInfo())
                    logNet(
                        TAG, "发起获取应用更新信息请求 body=" + gson.toJson(
                            AppUpdateRequestInfo()))
                }

            }

        }
        // 加载进度条布局
        val dialogView = layoutInflater.inflate(R.layout.dialog_progress_bar, null)
        // The dialog layout is inflated without a parent, so the bar is looked up in it directly;
        // the cancel button deletes the current download's file.
        progressBar = dialogView.findViewById<ProgressBar>(R.id.progressBar)!!
        // 创建AlertDialog
        progressDialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .setCancelable(false)
            .setNegativeButton("取消下载") { dialog, _ ->
                apkDownloader?.cleanupPreviousDownload(this)
                dialog.dismiss() // 关闭对话框
                logOp(TAG, "用户取消安装包下载")
            }
            .create()
    }

    /**
     * Deletes a leftover APK named after the installed version, for example the app name followed
     * by "V1.4.0.apk", from the public Downloads folder.
     */
    override fun initData() {
        // 在应用启动时清理上一次下载的文件
        val fileName = getString(R.string.app_name) +
                "V" + extractVersionNumber(AppUtils.getAppVersionName()) + ".apk"
        val downloadDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        FileUtils.cleanupPreviousDownloadFile(downloadDirectory, fileName)
        logState(TAG, "启动清理上次下载的安装包 路径=" + downloadDirectory.path + "/" + fileName)
    }

    /**
     * Matches digits followed by one or more ".digits" groups and returns the first match, so
     * "v3.12.7 (build 5)" gives "3.12.7" and "5" alone gives null.
     */
    private fun extractVersionNumber(input: String): String? {
        val regex = Regex("\\d+(\\.\\d+)+")
        val matchResult = regex.find(input)
        return matchResult?.value
    }

    override fun onResume() {
        super.onResume()
        // The answer to a permission request has been handled already; asking again here would
        // reopen a refused request at once, or send a granted one's update request twice.
        if (isPermissionResultHandled) {
            isPermissionResultHandled = false
            return
        }
        //检测权限
        if (checkAndRequestStoragePermission(this) && checkAndRequestInstallPermission(this)) {
            mProgressDialog.showLoading("正在获取应用更新信息")
            mLoginVM.getAppUpdateInfo(AppUpdateRequestInfo())
            logNet(
                TAG, "发起获取应用更新信息请求 body=" + gson.toJson(
                    AppUpdateRequestInfo()))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the file of the last download started here when the screen is destroyed.
        apkDownloader?.cleanupPreviousDownload(this)
    }

    /**
     * Registers the two LiveData observers: one for update info, one for device activation.
     */
    override fun startObserve() {

        // Hiding the loading overlay is delayed one second in a coroutine, independent of which
        // branch below runs.
        mLoginVM.uiStateAppUpdateAddress.observe(this, Observer { resultState ->
            lifecycleScope.launch {
                delay(1000)
                mProgressDialog.hideLoading()
            }
            if (resultState.success) {
                // A successful reply with no data only warns; no popup is shown.
                if (resultState.data == null) {
                    logErr(
                        TAG,
                        "应用更新信息获取失败：更新包信息为空 data=" + resultState.data)
                    ToastHolder.WARN.show(
                        "应用更新信息获取失败：更新包信息为空：" + resultState.data
                    )
                } else {
                    logNet(TAG, "应用更新信息获取成功 data=" + resultState.data)
                    val ignoreVersion =
                        MMKV.defaultMMKV().decodeString(
                            "APP_UPDATE_IGNORE_VERSION", ""
                        )
                    logState(
                        TAG, "版本比对 更新版本=" + resultState.data!!.version +
                                " 忽略版本=" + ignoreVersion
                    )
                    //如果更新版本是忽略版本且不是手动检查，就不提示弹窗
                    if (resultState.data!!.version == ignoreVersion && !isCheckVersionByHand) {
                        logState(TAG, "命中忽略版本，不提示更新")
                    } else {
                        logState(TAG, "非忽略版本，弹出更新提示")
                        with(mBinding) {
                            // Stored before the popup opens so its skip and update actions work on
                            // this reply.
                            mAppUpdateResponseInfo = resultState.data!!
                            mAppUpdateCheckPopup
                                .setTitle("版本更新信息")
                                .setMessage(
                                    "当前版本:" + "V" + extractVersionNumber(AppUtils.getAppVersionName()) +
                                            "\n更新版本:" + resultState.data!!.version +
                                            "\n更新内容:\n" + resultState.data!!.refreshPointMsg
                                )
                                .showPopupWindow()
                        }
                    }

                }
            } else {
                // errorMsg and message are checked separately, so one failure can produce two
                // toasts.
                if (resultState.errorMsg != null) {
                    logErrAndToast(
                        TAG,
                        "应用更新信息获取失败:" + resultState.errorMsg
                    )

                }
                if (resultState.message != "") {
                    ToastHolder.WARN.show(resultState.message)
                    logErr(
                        TAG, "应用更新信息获取失败 错误码=" +
                                resultState.code + " 错误信息=" +
                                resultState.message
                    )

                }
            }
            // Reset after every reply, so a manual check affects only the one response it asked
            // for.
            isCheckVersionByHand = false
        })
        // Activation failure logs and toasts errorMsg; success continues to login only when the
        // supplier code is filled in.
        mLoginVM.uiStateAddDevice.observe(this, Observer { resultState ->
            lifecycleScope.launch {
                delay(1000)
                mProgressDialog.hideLoading()
            }
            if (resultState.errorMsg != null) {
                logErrAndToast(TAG, "激活状态获取失败:" + resultState.errorMsg)
            }
            if (resultState.success) {
                with(mBinding) {
                    if (etSupplierCode.text.isNotEmpty()) {
                        // Saves the three fields to MMKV for the next initView and to
                        // App.supplierInfo, then waits a second, opens the sort entrance and
                        // finishes this screen so Back does not return to it.
                        lifecycleScope.launch {
                            mProgressDialog.showLoading("正在登录...")
                            MMKV.defaultMMKV()
                                .encode("LOGIN_SUPPLIER_CODE",
                                    etSupplierCode.text.toString())
                            MMKV.defaultMMKV()
                                .encode("LOGIN_SUPPLIER_NAME",
                                    etSupplierName.text.toString())
                            MMKV.defaultMMKV()
                                .encode("LOGIN_WAREHOUSE_CODE",
                                    etWarehouseCode.text.toString())
                            App.run {
                                supplierInfo = SupplierInfo(
                                    etSupplierCode.text.toString(),
                                    etSupplierName.text.toString(),
                                    etWarehouseCode.text.toString()
                                )
                            }
                            logState(
                                TAG, "记录登录信息 " +
                                        "supplierCode=${App.supplierInfo.supplierCode} " +
                                        "supplierName=${App.supplierInfo.supplierName} " +
                                        "warehouseCode=${App.supplierInfo.warehouseCode}")
                            delay(1000)
                            mProgressDialog.hideLoading()
                            logState(TAG, "激活成功，跳转分拣入口页")
                            ARouter.getInstance().build("/App/SortEntrance").navigation()
                            finish()
                        }
                    } else {
                        ToastHolder.WARN.show("供应商编码不能为空")
                    }
                }
            }

            // Any non-empty server message is shown, whether or not activation succeeded.
            if (resultState.message != null &&
                resultState.message != ""
            ) {
                ToastHolder.WARN.show(resultState.message)
                logNet(TAG, "登录结果 message=" + resultState.message)
            }

        })
    }

}
