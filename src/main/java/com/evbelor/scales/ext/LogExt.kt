/*
 * Wraps app logging: each helper builds a tag-prefixed line and hands it to LogToFile. LogToFile
 * queues the write on the one-thread singleThread dispatcher, so lines reach the daily business
 * log file in call order. That worker creates the day's file with a header, splits it once it
 * passes 10 MB, prunes old files the first time each date is seen, and echoes the line to logcat.
 * logToFileSync joins the same queue but waits for its write. writeRetryLog and writeOperateLog
 * append to separate daily files under DirHolder.logDir. The shared date formatters and the
 * last-date field are only touched on that worker thread.
 */
package com.evbelor.scales.ext

import android.os.Build
import android.util.Log
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.utils.ToastHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** 日志 TAG 左对齐宽度 */
private const val LOG_TAG_WIDTH = 20

/** 日志文件上限, 超过后切分 */
private const val MAX_LOG_SIZE_MB = 10L

/**
 * 带 Toast 的文件日志 (ToastHolder + LOG_TAG_WIDTH 前缀)
 *
 * @param tag 所属模块标签
 * @param msg 日志内容
 */
fun logToFileAndToast(tag: String, msg: String) {
    // The tag is cut to 20 characters and padded to exactly 20 so messages line up: "Net" becomes
    // "Net" plus 17 spaces, then " | " and the message.
    val line = tag.take(LOG_TAG_WIDTH).padEnd(LOG_TAG_WIDTH) + " | " + msg
    // The toast shows only the message, while the file line keeps the padded tag prefix as well.
    ToastHolder.WARN.show(msg)
    LogToFile(line)
}

/** 通用文件日志 (LOG_TAG_WIDTH 前缀, 无 Toast) */
fun logToFile(tag: String, msg: String) {
    val line = tag.take(LOG_TAG_WIDTH).padEnd(LOG_TAG_WIDTH) + " | " + msg
    LogToFile(line)
}

/** 记录操作日志 */
fun logOp(tag: String, content: String) = logToFile(tag, "[OP] $content")
/** 记录配置日志 */
fun logCfg(tag: String, msg: String) = logToFile(tag, "[CFG] $msg")
/** 记录配置默认值日志 */
fun logCfgDefault(tag: String, msg: String) = logToFile(tag, "[CFG-DEFAULT] $msg")
/** 记录配置异常日志 */
fun logCfgAnomaly(tag: String, msg: String) = logToFile(tag, "[CFG-ANOMALY] $msg")
/** 记录状态日志 */
fun logState(tag: String, content: String) = logToFile(tag, "[STATE] $content")
/** 记录网络日志 */
fun logNet(tag: String, msg: String) = logToFile(tag, "[NET] $msg")

/** 记录异常/错误日志 */
fun logErr(tag: String, content: String) = logToFile(tag, "[ERR] $content")

/** 操作日志 + Toast */
fun logOpAndToast(tag: String, msg: String) { ToastHolder.WARN.show(msg); logOp(tag, msg) }

/** 状态日志 + Toast */
fun logStateAndToast(tag: String, msg: String) { ToastHolder.WARN.show(msg); logState(tag, msg) }

/** 错误日志 + Toast */
fun logErrAndToast(tag: String, msg: String) { ToastHolder.WARN.show(msg); logErr(tag, msg) }

/**
 * 同步写日志到业务日志文件
 *
 * @param tag 所属模块标签
 * @param msg 日志内容
 */
fun logToFileSync(tag: String, msg: String) {
    // Runs on the logging thread, after the queued writes, and returns only after the line is
    // written, so it can be used when queued writes might not finish.
    runBlocking(singleThread) { try {
        // Same line layout as LogToFile, but there is no size split or expired-file cleanup here,
        // and the echo goes to logcat through Log.e rather than LogUtils.
        val line = tag.take(LOG_TAG_WIDTH).padEnd(LOG_TAG_WIDTH) + " | " + msg
        val businessLogDir = DirHolder.businessLogDir
        if (!businessLogDir.exists()) businessLogDir.mkdirs()
        val fileName = dateFormat.format(Date())
        val logFile = File(businessLogDir, "${fileName}_log.txt")
        if (!logFile.exists()) {
            FileIOUtils.writeFileFromString(logFile.absolutePath, buildBusinessLogHeader(), false)
        }
        FileIOUtils.writeFileFromString(logFile.absolutePath, "${timeFormat.format(Date())}  $line\n", true)
        Log.e(LOG_FAILURE_TAG, line)
    } catch (e: Exception) {
        Log.e(LOG_FAILURE_TAG, "同步写日志失败: ${e.message}")
    } }
}

/** 上次日志上报时间 (毫秒), 用于控制上报频率 */
private var lastLogFailureReportTime = 0L

/** 日志上报间隔上限: 60 秒 */
private const val LOG_FAILURE_REPORT_INTERVAL_MS = 60_000L

/** 日志失败上报的 TAG */
private const val LOG_FAILURE_TAG = "SmartScale"

/**
 * 上报日志写入/切分失败
 *
 * @param throwable 异常或错误信息
 */
private fun reportLogFailure(throwable: Throwable) {
    val now = System.currentTimeMillis()
    // Limits reports to one logcat entry per 60 seconds; failures inside that window are dropped,
    // not queued. The field starts at 0, so the first failure is always reported.
    if (now - lastLogFailureReportTime < LOG_FAILURE_REPORT_INTERVAL_MS) return
    lastLogFailureReportTime = now
    Log.e(LOG_FAILURE_TAG, "业务日志写入异常: ${throwable::class.java.simpleName}: ${throwable.message}")
}

/** 单线程调度器, 串行写日志 */
val singleThread: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

/**
 * 写文件日志
 *
 * @param msg 日志内容
 */
fun LogToFile(msg: String) {
    // Returns at once; the block runs later on the single worker, so callers never wait on disk
    // and writes keep their submission order. Any exception inside is caught and passed to
    // reportLogFailure, never to the caller.
    GlobalScope.launch(singleThread) {
        try {
            val businessLogDir = DirHolder.businessLogDir
            if (!businessLogDir.exists()) businessLogDir.mkdirs()

            val fileName = dateFormat.format(Date())
            val logFile = File(businessLogDir, "${fileName}_log.txt")

            // 跨天时清理过期日志
            val currentDate = fileName
            // lastBusinessLogDate starts null, so cleanup runs on the first write after the
            // process starts and then again whenever the date string changes.
            if (currentDate != lastBusinessLogDate) {
                lastBusinessLogDate = currentDate
                cleanExpiredLogFiles(DEFAULT_EXPIRED_DAYS)
            }

            if (!logFile.exists()) {
                FileIOUtils.writeFileFromString(logFile.absolutePath, buildBusinessLogHeader(), false)
            }
            // 10 MB is 10,485,760 bytes. The check runs before the append, so the line that finds
            // the file oversized goes into a new file at the original name after the rename.
            if (logFile.exists() && logFile.length() > MAX_LOG_SIZE_MB * 1024 * 1024) {
                // The old content keeps the date prefix plus the current millis, as in
                // <date>_log_<millis>.txt, so it still matches LOG_FILE_PATTERN and is later
                // pruned by its date. If the rename fails, writing continues into the oversized
                // file.
                if (!logFile.renameTo(File(businessLogDir, "${fileName}_log_${System.currentTimeMillis()}.txt"))) {
                    reportLogFailure(IllegalStateException("日志切分失败, 继续写入原文件: ${logFile.name}"))
                }
            }
            FileIOUtils.writeFileFromString(logFile.absolutePath, "${timeFormat.format(Date())}  $msg\n", true)
            LogUtils.d(msg)
        } catch (e: Exception) {
            reportLogFailure(e)
        }
    }
}

/** 写文件日志："内容".LogToFile() */
@JvmName("logToFileExt")
fun String.LogToFile() = LogToFile(this)

/** 时间格式化 (时:分:秒.毫秒) */
private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())
/** 日期格式化 (年-月-日) */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

/** 上次写日志的日期, 用于检测跨天 */
private var lastBusinessLogDate: String? = null

/**
 * 构建业务日志文件头部
 *
 * @return 头部字符串
 */
private fun buildBusinessLogHeader(): String {
    // Written once per file, when the day's file does not exist yet; it records the date, locale
    // tag, SDK level and device serial.
    return buildString {
        appendLine("==============================================")
        appendLine("  业务日志 - ${dateFormat.format(Date())}")
        appendLine("  App: SmartScale v1.0.13-cn (100001301)")
        appendLine("  Language: ${Locale.getDefault().toLanguageTag()}")
        appendLine("  System: Android ${Build.VERSION.SDK_INT}")
        appendLine("  Device: ${Build.SERIAL}")
        appendLine("==============================================")
        appendLine()
    }
}

/** 默认过期天数 */
private const val DEFAULT_EXPIRED_DAYS = 15
/** 日志文件名匹配正则 (yyyy-MM-dd 开头, .txt 结尾) */
private val LOG_FILE_PATTERN = Regex("\\d{4}-\\d{2}-\\d{2}.*\\.txt")

/**
 * 清理过期的日志文件
 *
 * @param expiredDays 过期天数
 * @return 删除的文件数量
 */
fun cleanExpiredLogFiles(expiredDays: Int = DEFAULT_EXPIRED_DAYS): Int {
    var deletedCount = 0
    try {
        val businessLogDir = DirHolder.businessLogDir
        if (!businessLogDir.exists() || !businessLogDir.isDirectory) return 0
        // With the default of 15 days, the cutoff is now minus 1,296,000,000 ms.
        val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(expiredDays.toLong())
        val files = businessLogDir.listFiles() ?: return 0
        files.forEach { file ->
            try {
                if (file.isFile && LOG_FILE_PATTERN.matches(file.name)) {
                    try {
                        // The pattern ensures the name starts with ten characters shaped like
                        // yyyy-MM-dd. If the value cannot be parsed, it throws and the file is
                        // skipped rather than judged by its modification time.
                        val datePart = file.name.substring(0, 10)
                        val fileDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(datePart)
                        // The parsed value is local midnight of that day, so a file is deleted
                        // once that midnight is at or before the cutoff, whatever its
                        // last-modified time.
                        if (fileDate != null && fileDate.time <= cutoffTime) {
                            if (file.delete()) {
                                deletedCount++
                                LogUtils.d("已删除过期日志文件: ${file.name}")
                            }
                        }
                        return@forEach
                    } catch (_: Exception) { return@forEach }
                }
                // 非日期命名的文件按修改时间判断
                if (file.isFile && file.lastModified() < cutoffTime) {
                    // Only files that did not match the date pattern reach this point, since
                    // matched ones leave through return@forEach.
                    if (file.delete()) deletedCount++
                }
            } catch (_: Exception) { return deletedCount }
        }
    } catch (_: Exception) { }
    // Counts only files actually deleted; exceptions are swallowed, so callers get whatever was
    // counted before one occurred.
    return deletedCount
}

/**
 * 写重试日志
 *
 * @param content 日志内容
 */
fun writeRetryLog(content: String) {
    GlobalScope.launch(singleThread) {
        val logDir = DirHolder.logDir
        try {
            // Goes to DirHolder.logDir rather than businessLogDir, with no header, size split or
            // cleanup step.
            val path = logDir.absolutePath + "/" +
                    TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")) +
                    "_retry.txt"
            FileUtils.createOrExistsFile(path)
            FileIOUtils.writeFileFromString(
                path,
                TimeUtils.getNowString() + " -> " + content + "\n",
                true
            )
        } catch (e: Exception) {
            // The failure note is queued as another task on the same worker, so it is written
            // after this block finishes.
            LogToFile("写入retry日志失败:${e.message}")
        }
    }
}

/**
 * 写操作日志
 *
 * @param content 日志内容
 */
fun writeOperateLog(content: String) {
    GlobalScope.launch(singleThread) {
        val logDir = DirHolder.logDir
        try {
            // Same flow as writeRetryLog, only with a ":  " separator instead of " -> " and an
            // _operate suffix.
            val path = logDir.absolutePath + "/" +
                    TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")) +
                    "_operate.txt"
            FileUtils.createOrExistsFile(path)
            FileIOUtils.writeFileFromString(
                path,
                TimeUtils.getNowString() + ":  " + content + "\n",
                true
            )
        } catch (e: Exception) {
            LogToFile("写入operate日志失败:${e.message}")
        }
    }
}

/** 去重快照: key → 上次记录的值, 线程安全 */
private val logDedupSnapshot = ConcurrentHashMap<String, Any>()

/** null 哨兵: 区分"首次记录"与"值为 null" */
private val LOG_DEDUP_NONE: Any = Any()

/**
 * 去重记录状态日志 — 值未变时不打印.
 *
 * 第一次调用必打印 (快照为空), 后续仅在值变化时打印.
 *
 * @param key 快照唯一标识, 同一 key 共享去重
 * @param tag 日志标签
 * @param msg 日志内容
 * @param value 当前值, 与上次比较决定是否打印
 */
fun logStateIfChanged(key: String, tag: String, msg: String, value: Any?) {
    // ConcurrentHashMap rejects null values, so null is stored as the private sentinel, which
    // equals no other value.
    val snapshot = value ?: LOG_DEDUP_NONE
    // Compares with equals. 5 then 5 is skipped, while 5 then null logs because the sentinel
    // differs. An absent key reads as null, which never equals a stored snapshot, so the first
    // call for a key logs.
    if (logDedupSnapshot[key] == snapshot) return
    logDedupSnapshot[key] = snapshot
    logState(tag, msg)
}

/**
 * 重置去重快照 — 之后可重新记录首次状态
 *
 * @param key 快照唯一标识
 */
fun resetLogDedup(key: String) {
    // After removal, the next logStateIfChanged for this key logs even if the value is unchanged.
    logDedupSnapshot.remove(key)
}
