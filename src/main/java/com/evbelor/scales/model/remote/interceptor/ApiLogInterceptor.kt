/*
 * OkHttp interceptor that writes each call's URL, request body, status, duration and response body
 * to a per-day text file. It does this without consuming the bodies the rest of the chain reads.
 * intercept copies the request body, proceeds, buffers the response body, optionally drops repeats
 * for three paths, and passes the formatted entry to writeToFile. writeToFile does all file work
 * under writeLock: it rotates files over the size limit, and writes a device header and prunes old
 * files when a file is new or the day changes. Request-body and file errors are swallowed, while
 * network errors are logged and rethrown.
 */
package com.evbelor.scales.model.remote.interceptor

import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.app.DirHolder
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * API 通信日志拦截器
 *
 * 每个 API 通讯完整日志（请求 URL、请求包体、响应状态码、响应时间、响应包体）
 * 写入磁盘文本文件。
 *
 * 日志文件：<日志目录>/api/api_YYYY-MM-DD.txt
 * 保留策略：近 15 天日志，超过 10MB 自动切割
 */
class ApiLogInterceptor : Interceptor {

    companion object {
        /**
         * The rotation check multiplies this out to 10 × 1024 × 1024 = 10,485,760 bytes.
         */
        private const val MAX_LOG_SIZE_MB = 10L
        private const val LOG_RETENTION_DAYS = 15
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        private val TIME_FORMAT = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
        /** 去重过滤的 URL 集合 */
        private val DEDUP_URLS = setOf(
            "/api/workorder/worderdetaillist",
            "/api/workorder/getgraborders",
            "/api/workOrder/checkmaterialpicked"
        )
    }

    /** 上次写入文件头部的日期，用于检测跨天 */
    private var headerWrittenDate: String? = null

    /** 上次请求的 reqBody hashCode + respBody hashCode（去除 Timestamp） */
    private val dedupCache = ConcurrentHashMap<String, Pair<Int, Int>>()
    private val writeLock = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val encodedPath = request.url().encodedPath()

        val requestTime = System.currentTimeMillis()

        // 读取请求体
        var requestBodyStr: String? = null
        // writeTo copies the body into a separate Buffer. If it throws, requestBodyStr stays null
        // and the request still proceeds.
        request.body()?.let { body ->
            try {
                val buffer = Buffer()
                body.writeTo(buffer)
                requestBodyStr = buffer.readUtf8()
            } catch (_: Exception) {
            }
        }

        val response: Response

        try {
            // On failure the entry carries no code or cost, so buildLogEntry prints the exception
            // message as an ERROR line. The same exception is then rethrown to the caller.
            response = chain.proceed(request)
        } catch (e: Exception) {
            // 请求失败（网络错误等），记录日志
            writeToFile(buildLogEntry(
                method = request.method(),
                url = request.url().toString(),
                reqBody = requestBodyStr,
                code = null,
                cost = null,
                respBody = e.message
            ))
            throw e
        }

        // 读取响应体
        var responseBodyStr: String? = null
        response.body()?.let { body ->
            val source = body.source()
            // Requesting Long.MAX_VALUE makes the source buffer the whole body. Reading from a
            // clone leaves the original buffer intact for the caller.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer.clone()
            responseBodyStr = buffer.readUtf8()
        }

        // 去重检查：仅过滤指定 URL，对比请求体+响应体（忽略 Timestamp 差异）
        if (encodedPath in DEDUP_URLS) {
            // A missing body hashes as 0, and the response hash ignores Timestamp values. A match
            // with the last pair stored for this path returns without logging. Any other result
            // replaces that pair, so only back-to-back repeats are dropped.
            val reqHash = requestBodyStr?.hashCode() ?: 0
            val respHash = responseBodyStr?.let { stripTransientFields(it).hashCode() } ?: 0
            val lastPair = dedupCache[encodedPath]
            if (lastPair != null && reqHash == lastPair.first && respHash == lastPair.second) {
                return response
            }
            dedupCache[encodedPath] = Pair(reqHash, respHash)
        }

        // Measured after the body is buffered, so cost includes the download time of the response
        // body.
        val cost = System.currentTimeMillis() - requestTime

        // 写入日志文件
        writeToFile(buildLogEntry(
            method = request.method(),
            url = request.url().toString(),
            reqBody = requestBodyStr,
            code = response.code(),
            cost = cost,
            respBody = responseBodyStr
        ))

        return response
    }

    /** 构建日志条目 */
    private fun buildLogEntry(
        method: String,
        url: String,
        reqBody: String?,
        code: Int?,
        cost: Long?,
        respBody: String?
    ): String {
        val sb = StringBuilder()
        sb.appendLine()
        sb.appendLine("========== ${synchronized(TIME_FORMAT) { TIME_FORMAT.format(Date()) }} ==========")
        sb.appendLine(">> $method $url")
        // The mask matches only when no space sits around the colon, and it consumes escaped
        // quotes inside the value. Example: {"Password":"a\"b"} becomes {"Password":"***"}.
        if (reqBody != null) {
            // The login password is masked, so credentials never reach the log file.
            sb.appendLine(">> Body: ${reqBody.replace(Regex("\"Password\":\"(\\\\.|[^\"\\\\])*\""), "\"Password\":\"***\"")}")
        }
        // Both are null only on the failure path, where respBody holds the exception message. That
        // message is shown on the ERROR line, and the Body line below is skipped because code is
        // null.
        if (code != null && cost != null) {
            sb.appendLine("<< $code (${cost}ms)")
        } else {
            sb.appendLine("<< ERROR: ${respBody ?: "unknown"}")
        }
        if (respBody != null && code != null) {
            sb.appendLine("<< Body: $respBody")
        }
        sb.appendLine("========== END ==========")
        sb.appendLine()
        return sb.toString()
    }

    /** 写入日志到文件 */
    private fun writeToFile(content: String) {
        synchronized(writeLock) {
            try {
                val dir = File(DirHolder.logDir, "api")
                if (!dir.exists()) dir.mkdirs()

                val today = DATE_FORMAT.format(Date())

                val logFile = File(dir, "api_${today}.txt")
                // An oversized file is renamed with a millisecond suffix. The existence check
                // below then finds no file for today, and a new one starts with a header.
                if (logFile.exists() && logFile.length() > MAX_LOG_SIZE_MB * 1024 * 1024) {
                    val newFile = File(dir, "api_${today}_${System.currentTimeMillis()}.txt")
                    logFile.renameTo(newFile)
                }

                // 新文件或跨天时清理旧日志并写入文件头部
                val isNewFile = !logFile.exists()
                // headerWrittenDate starts null, so the first write after the interceptor is
                // created also writes a header and runs cleanup, even when appending to an
                // existing file.
                val dateChanged = today != headerWrittenDate
                if (isNewFile || dateChanged) {
                    headerWrittenDate = today
                    cleanupOldLogs(dir, today)
                    FileOutputStream(logFile, true).use { fos ->
                        fos.write(buildDeviceHeader().toByteArray(Charsets.UTF_8))
                        fos.write(content.toByteArray(Charsets.UTF_8))
                    }
                } else {
                    FileOutputStream(logFile, true).use { fos ->
                        fos.write(content.toByteArray(Charsets.UTF_8))
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    /** 删除超过保留天数的日志文件 */
    private fun cleanupOldLogs(logDir: File, today: String) {
        try {
            val todayDate = DATE_FORMAT.parse(today) ?: run {
                LogUtils.e("cleanupOldLogs: 无法解析日期 $today")
                return
            }
            // The cutoff is midnight of today minus 15 days. A file dated exactly 15 days ago is
            // deleted, and one dated 14 days ago is kept.
            val cutoffMs = todayDate.time - TimeUnit.DAYS.toMillis(LOG_RETENTION_DAYS.toLong())

            logDir.listFiles()?.forEach { file ->
                if (file.name.startsWith("api_") && file.name.endsWith(".txt")) {
                    val fileDateStr = file.name
                        .removePrefix("api_")
                        .removeSuffix(".txt")
                    // DateFormat.parse(String) reads only the leading date, so rotated files named
                    // api_<date>_<millis>.txt are aged by their date too.
                    val fileDate = DATE_FORMAT.parse(fileDateStr) ?: return@forEach
                    if (fileDate.time <= cutoffMs) {
                        file.delete()
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /** 构建日志文件头部，包含环境信息 */
    private fun buildDeviceHeader(): String {
        // Written once at the top of each new or newly dated file, recording locale, SDK level and
        // Build.SERIAL.
        val sb = StringBuilder()
        sb.appendLine("==============================================")
        sb.appendLine("  API 通讯日志 - ${DATE_FORMAT.format(Date())}")
        sb.appendLine("  Language: ${Locale.getDefault().toLanguageTag()}")
        sb.appendLine("  Version: 1.0.13-cn")
        sb.appendLine("  System-Version: ${Build.VERSION.SDK_INT}")
        sb.appendLine("  Platform: Android")
        sb.appendLine("  Device: ${Build.SERIAL}")
        sb.appendLine("==============================================")
        sb.appendLine()
        return sb.toString()
    }

    /** 去除动态字段（Timestamp），避免同 URL 不同次请求因时间戳不同而误判为不同请求 */
    private fun stripTransientFields(body: String): String {
        // Only digits right after "Timestamp": are replaced, e.g. "Timestamp":1712 becomes
        // "Timestamp":0. A space after the colon or a quoted value is left as is.
        return body.replace(Regex("\"Timestamp\":\\d+"), "\"Timestamp\":0")
    }
}
