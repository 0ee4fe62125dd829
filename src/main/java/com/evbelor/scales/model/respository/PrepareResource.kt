/*
 * Copies four label files from the app's assets into the resource directory, then runs SQL scripts
 * from assets against the app's database file, and finally emits null to tell the collector it has
 * finished. The first two labels are rewritten on every call, while the other two are copied only
 * when missing. Gravity scripts run only when the gravity table is empty, but custom barcode
 * scripts run every time, all in one transaction.
 */
package com.evbelor.scales.model.respository

import android.database.sqlite.SQLiteDatabase
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.loacal.AppDatabase
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ResourceRepository.prepareResource(
    collector: FlowCollector<Unit?>,
    lblDemo2AssertsName: String,
    lbl0AssertsName: String,
    lbl1AssertsName: String,
    lbl2AssertsName: String,
    gravityAssertsNameList: List<String>,
    customBarcodeAssertNameList: List<String>
) {
    // Deleting first means this label is always copied fresh from assets, so a changed asset
    // replaces the copy on disk.
    run {
        val labelDemo2Path = File(DirHolder.resourceDir, lblDemo2AssertsName)
        if (labelDemo2Path.exists()) {
            labelDemo2Path.delete()
        }
        if (!labelDemo2Path.exists()) {
            App.CONTEXT.assets.open(lblDemo2AssertsName).use { inputStream ->
                FileOutputStream(labelDemo2Path).use { fileOutputStream ->
                    var read: Int
                    val buf = ByteArray(1024 * 4)
                    // Copies in 4 KB chunks until read returns -1 at the end of the stream.
                    while (inputStream.read(buf).also { read = it } > 0) {
                        fileOutputStream.write(buf, 0, read)
                    }
                }
            }
        }
    }

    run {
        val label0Path = File(DirHolder.resourceDir, lbl0AssertsName)
        if (label0Path.exists()) {
            label0Path.delete()
        }
        if (!label0Path.exists()) {
            App.CONTEXT.assets.open(lbl0AssertsName).use { inputStream ->
                FileOutputStream(label0Path).use { fileOutputStream ->
                    var read: Int
                    val buf = ByteArray(1024 * 4)
                    while (inputStream.read(buf).also { read = it } > 0) {
                        fileOutputStream.write(buf, 0, read)
                    }
                }
            }
        }
    }

    run {
        val label1Path = File(DirHolder.resourceDir, lbl1AssertsName)
        // There is no delete here, so an existing file for this label is kept and only a missing
        // one is copied.
        if (!label1Path.exists()) {
            App.CONTEXT.assets.open(lbl1AssertsName).use { inputStream ->
                FileOutputStream(label1Path).use { fileOutputStream ->
                    var read: Int
                    val buf = ByteArray(1024 * 4)
                    while (inputStream.read(buf).also { read = it } > 0) {
                        fileOutputStream.write(buf, 0, read)
                    }
                }
            }
        }
    }

    run {
        val label2Path = File(DirHolder.resourceDir, lbl2AssertsName)
        if (!label2Path.exists()) {
            App.CONTEXT.assets.open(lbl2AssertsName).use { inputStream ->
                FileOutputStream(label2Path).use { fileOutputStream ->
                    var read: Int
                    val buf = ByteArray(1024 * 4)
                    while (inputStream.read(buf).also { read = it } > 0) {
                        fileOutputStream.write(buf, 0, read)
                    }
                }
            }
        }
    }

    val assetNames = arrayListOf<String>()
    // Gravity scripts are added only when the table has no rows, so a table that already has rows
    // is left as it is.
    if (gravityDao.getGravityList().isEmpty()) {
        assetNames += gravityAssertsNameList
    }
    // The custom barcode list is queried, but its SQL scripts are run either way
    customBarcodeDao.getCustomBarcodeList()
    assetNames += customBarcodeAssertNameList
    // Opens the database file directly by path in read-write mode, and use closes it after the
    // block.
    SQLiteDatabase.openDatabase(File(DirHolder.dbPath, AppDatabase.DB_NAME).absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
        .use { db ->
            db.beginTransaction()
            assetNames.forEach { assertName ->
                App.CONTEXT.assets.open(assertName).use {
                    // Each asset is read whole and split on semicolons, so "A; B;" gives "A", "B"
                    // and an empty piece that is skipped.
                    for (statement in it.readBytes().decodeToString().split(';')
                        .map { content -> content.trim() }) {
                        if (statement.isNotEmpty()) {
                            // A failing statement is logged and skipped, so the other statements
                            // still run and the transaction still commits.
                            try {
                                db.execSQL(statement)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                LogToFile("sql语句执行失败(跳过) -> $statement ")
                            }

                        }
                    }
                }
            }
            // Marking success before endTransaction is what commits the statements; without it
            // they would roll back.
            db.setTransactionSuccessful()
            db.endTransaction()
        }
    // Emits null once all copying and scripts are done.
    collector.emit(null)
}
