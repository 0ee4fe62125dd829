/*
 * Gives the app's private folders under the files directory and the folder holding the database.
 * Each getter builds a new File from App.CONTEXT on every read, so none may be read before
 * App.onCreate sets that context.
 */
package com.evbelor.scales.app

import com.evbelor.scales.model.loacal.AppDatabase
import java.io.File

/**
 * 应用目录（App.onCreate 中创建）
 */
object DirHolder {
    val resourceDir: File get() = File(App.CONTEXT.filesDir, "resource")   // 标签模板
    val businessLogDir: File get() = File(App.CONTEXT.filesDir, "businessLog")
    val logDir: File get() = File(App.CONTEXT.filesDir, "log")
    val flowDir: File get() = File(App.CONTEXT.filesDir, "flow")           // 流水导出
    val previewDir: File get() = File(App.CONTEXT.filesDir, "preview")     // 标签预览图
    /**
     * Parent of the database file's path, that is the folder that holds it; the !! throws only if
     * that path has no parent.
     */
    val dbPath: File get() = App.CONTEXT.getDatabasePath(AppDatabase.DB_NAME).parentFile!!
}
