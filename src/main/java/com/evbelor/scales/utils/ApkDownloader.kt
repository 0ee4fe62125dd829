/*
 * Downloads an APK through the system DownloadManager into the public Downloads folder, reports
 * percent progress to a listener, and opens the package installer once the file's MD5 matches the
 * expected value. A caller chains with(context) and the Builder, whose start() creates an instance
 * and calls startDownload. That method removes any task this instance holds, deletes an old file
 * of the same name, enqueues the request, registers a completion receiver and starts a main-thread
 * polling loop. The loop polls every 500 ms and stops at 100 percent or on failure. The receiver,
 * matching downloadId, checks the MD5 and launches the install intent.
 */
package com.evbelor.scales.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.evbelor.scales.ext.LogToFile
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.security.MessageDigest

class ApkDownloader private constructor(context: Context) {
    private val TAG = "ApkDownloader -->"

    private val appContext = context.applicationContext
    /**
     * -1 means no task is held; cleanupPreviousDownload acts only when this differs from -1 and
     * resets it.
     */
    private var downloadId: Long = -1L
    private val downloadManager: DownloadManager by lazy {
        appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }
    /**
     * Assigned only in startDownload after enqueue, and unregistered either by the receiver itself
     * or by cleanupPreviousDownload.
     */
    private lateinit var downloadReceiver: DownloadBroadcastReceiver
    private var handler: Handler = Handler(Looper.getMainLooper()) // 用于监听进度
    /**
     * Read at the top of each polling run, so setting it false ends the loop even if a run is
     * already queued.
     */
    private var isMonitoringRunning = true // 控制进度监听循环
    private lateinit var mListener: OnProgressUpdateListener
    /**
     * Expected hash, compared case-insensitively with the computed one in installApk.
     */
    private var mFileMd5: String = ""


    companion object {
        fun with(context: Context) = Builder(context)
    }

    class Builder(private val context: Context) {
        private var url: String = ""
        private var fileName: String = "app_update.apk"
        private var title: String = "应用更新"
        private var md5: String = ""
        private var description: String = "正在下载新版本"
        /**
         * setOnProgressUpdateListener must be called before start(), because reading an unassigned
         * lateinit property throws.
         */
        private lateinit var listener: OnProgressUpdateListener

        fun url(url: String) = apply { this.url = url }
        fun fileName(fileName: String) = apply { this.fileName = fileName }
        fun title(title: String) = apply { this.title = title }
        fun md5(md5: String) = apply { this.md5 = md5 }
        fun description(description: String) = apply { this.description = description }
        fun setOnProgressUpdateListener(listener: OnProgressUpdateListener): Builder = apply {
            this.listener = listener
        }

        /**
         * Each call builds a new ApkDownloader, so state such as downloadId is never shared
         * between calls.
         */
        fun start(): ApkDownloader {
            val downloader = ApkDownloader(context)
            downloader.startDownload(url, fileName, title, md5, description, listener)
            return downloader
        }
    }

    private fun startDownload(
        url: String,
        fileName: String,
        title: String,
        fileMd5: String,
        description: String,
        listener: OnProgressUpdateListener
    ) {
        mFileMd5 = fileMd5
        mListener = listener

        // On a fresh instance downloadId is still -1, so this call only logs; it cancels a task
        // only when this instance already holds one.
        try {
            // 取消所有之前下载任务和资源释放
            cleanupPreviousDownload(appContext)

            // 清理之前下载的文件
            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Deletes any existing file with this name in Downloads before the new request targets
            // the same name.
            FileUtils.cleanupPreviousDownloadFile(downloadsDir, fileName)
            LogToFile("$TAG 删除上一次下载的安装包，下载路径：${downloadsDir.path}/$fileName")

            // 创建新的下载请求
            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setTitle(title)
                setDescription(description)
                setMimeType(getMimeType(url))
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            }

            // 开始下载
            downloadId = downloadManager.enqueue(request)

            // 注册广播接收器
            downloadReceiver = DownloadBroadcastReceiver()
            // Registered on the application context; the matching unregister happens in onReceive
            // or in cleanupPreviousDownload.
            appContext.registerReceiver(
                downloadReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )

            //启动进度监听器
            isMonitoringRunning = true

            // The first poll is posted at once on the main looper, and later polls reschedule
            // themselves.
            startMonitoring(appContext, downloadId, listener)

            LogToFile("$TAG 安装包下载任务开始,下载地址：${url}")
        } catch (e: Exception) {
            // Any exception from the steps above is only shown and logged; the listener gets no
            // onError call.
            ToastHolder.WARN.show("创建下载任务出现异常 : $e")
            LogToFile("$TAG 创建下载任务出现异常 : $e")
        }
    }

    /**
     * 取消所有之前下载任务和资源释放
     */
    fun cleanupPreviousDownload(context: Context) {
        LogToFile("$TAG 移除下载任务并释放资源")

        if (downloadId != -1L) {
            val downloadManager =
                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.remove(downloadId)
            downloadId = -1L
            // The receiver may already have unregistered itself after completion, in which case
            // unregisterReceiver throws and the exception is only logged.
            try {
                context.unregisterReceiver(downloadReceiver)
            } catch (e: Exception) {
                LogToFile("$TAG 注销下载广播接收器异常 : $e")
            }

            stopMonitoring()
        }
    }

    /**
     * 根据URL获取对应的MIME类型
     */
    private fun getMimeType(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    /**
     * 安装APK
     */
    private fun installApk(context: Context, manager: DownloadManager, downloadId: Long) {
        // Reads this download's row and installs only when its status is STATUS_SUCCESSFUL; other
        // statuses do nothing.
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = manager.query(query)

        if (cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            if (DownloadManager.STATUS_SUCCESSFUL == status) {
                val uriString =
                    cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    val file = File(Uri.parse(uriString).path)
                    // A null result from calculateFileMD5 never equals the non-null expected hash,
                    // so it goes to the mismatch branch.
                    val fileMD5 = calculateFileMD5(file)
                    LogToFile(
                        "$TAG MD5校验，期望值：$mFileMd5" +
                                "，实际值：$fileMD5"
                    )

                    if (fileMD5.equals(mFileMd5, true)) {
                        LogToFile("$TAG MD5校验成功，正在安装安装包：${file.name}")

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // On Android N and later the file is shared as a content URI whose
                            // authority is the package name plus ".provider", with read permission
                            // granted to the installer.
                            val contentUri = FileProvider.getUriForFile(
                                context,
                                "${context.packageName}.provider", file
                            )
                            setDataAndType(contentUri, "application/vnd.android.package-archive")
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        } else {
                            setDataAndType(
                                Uri.fromFile(file),
                                "application/vnd.android.package-archive"
                            )
                        }
                        flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(this)
                    } else {
                        LogToFile("$TAG MD5校验失败，安装包下载错误或不完整")
                        mListener.onError("程序安装失败：安装包MD5校验失败，安装包下载错误或不完整\n期望值：$mFileMd5，实际值：$fileMD5")
                    }
                }
            }
        }
        cursor.close()
    }

    /**
     * 启动进度监测
     *
     * @param context      application context
     * @param downloadId   获取进度的downloadId
     * @param listener     progress callback
     */
    fun startMonitoring(
        context: Context,
        downloadId: Long,
        listener: OnProgressUpdateListener
    ) {
        // The Runnable re-posts itself every 500 ms until progress reaches 100, the status reads
        // failed, or isMonitoringRunning is false.
        handler.post(object : Runnable {
            override fun run() {
                if (!isMonitoringRunning) return
                val progress = getDownloadProgress(context, downloadId)
                listener.onProgressUpdate(progress)

                // onDownloadComplete fires when progress reaches 100, before the receiver checks
                // the MD5 and installs.
                if (progress >= 100) {
                    stopMonitoring()
                    listener.onDownloadComplete()
                } else if (getDownloadStatus(context, downloadId) == DownloadManager.STATUS_FAILED) {
                    listener.onError("安装包下载失败：下载被取消或失败")
                    LogToFile("$TAG 安装包下载被取消或失败")
                    cleanupPreviousDownload(context)
                } else {
                    handler.postDelayed(this, 500)
                }
            }
        })
    }

    /**
     * 停止进度监测
     */
    fun stopMonitoring() {
        isMonitoringRunning = false
        // Clears every pending callback on this handler, including the next scheduled poll.
        handler.removeCallbacksAndMessages(null) // 清除所有的回调和消息
    }

    /**
     * 获取下载进度
     *
     * @param context application context
     * @param downloadId  下载id
     * @return percentage
     */
    private fun getDownloadProgress(context: Context, downloadId: Long): Int {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        var progress = 0
        if (cursor.moveToFirst()) {
            val totalSizeIndex =
                cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
            val downloadedSizeIndex =
                cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
            val totalSize = cursor.getLong(totalSizeIndex)
            val downloadedSize = cursor.getLong(downloadedSizeIndex)

            // The size is not positive until it is known, so progress stays 0; for example,
            // 5,242,880 of 10,485,760 bytes gives 524,288,000 / 10,485,760 = 50, with the
            // multiplication done in Long before dividing.
            if (totalSize > 0) {
                progress = (downloadedSize * 100 / totalSize).toInt()
            }
        }
        cursor.close()
        return progress
    }

    /**
     * 获取下载任务的当前状态
     *
     * @param context    应用程序上下文
     * @param downloadId 下载任务的唯一ID
     * @return 下载状态
     */
    private fun getDownloadStatus(context: Context, downloadId: Long): Int {
        val query = DownloadManager.Query().setFilterById(downloadId)
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = downloadManager.query(query)
        // Defaults to failed when no row matches the ID.
        var status = DownloadManager.STATUS_FAILED
        if (cursor.moveToFirst()) {
            status =
                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        }

        cursor.close()

        return status
    }

    /**
     * 计算文件 MD5 值
     *
     * @param file md5文件对象
     * @return md5计算结果
     */
    fun calculateFileMD5(file: File): String? {
        var fis: FileInputStream? = null
        return try {
            fis = FileInputStream(file)
            // Reads the file in 1024-byte chunks, so memory use does not grow with file size.
            val buffer = ByteArray(1024)
            val md = MessageDigest.getInstance("MD5")
            var bytesRead: Int
            while (fis.read(buffer).also { bytesRead = it } != -1) {
                md.update(buffer, 0, bytesRead)
            }
            val digest = md.digest()
            // Signum 1 keeps the value positive, and toString(16) drops leading zeros; for
            // example, a digest whose first byte is 0x0f gives 31 hex digits, which padStart
            // restores to 32.
            val bigInt = BigInteger(1, digest)
            val hash = bigInt.toString(16)
            hash.padStart(32, '0') // 确保长度为32个字符
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a missing file, returns null; the stream is closed in finally
            // either way.
            null
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Inner class, so it reads the enclosing instance's downloadId and ignores completion
     * broadcasts for other downloads.
     */
    inner class DownloadBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                val completedDownloadId =
                    intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (downloadId == completedDownloadId) {
                    installApk(context, downloadManager, downloadId)
                    // Unregisters after the first matching broadcast, so installApk runs at most
                    // once per registration.
                    context.unregisterReceiver(this)
                }
            }
        }
    }

    /**
     * Callbacks come from the main-looper handler or the receiver: progress in the range 0 to 100,
     * completion at 100, and errors on failure or an MD5 mismatch.
     */
    interface OnProgressUpdateListener {
        fun onProgressUpdate(progress: Int)
        fun onDownloadComplete()
        fun onError(errorMsg: String?)
    }
}
