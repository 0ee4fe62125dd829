/*
 * Starts a Flutter engine without a view, caches it under "0", opens a MethodChannel on it, waits
 * for initUdpIp on the IO dispatcher, and only then installs one handler for every Dart call about
 * labels, products, custom barcodes and four note tables. Most branches parse the arguments on the
 * calling thread and then either reply at once while a coroutine on the service's lifecycleScope
 * does the storage work, or pass result to a helper that replies later. The branches share the
 * binder's pluList, needResetCount, needReset, gson and channel.
 */
package com.evbelor.scales.service

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FileUtils
import com.evbelor.scales.app.App
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.entity.CustomBarcodeEntity
import com.evbelor.scales.model.entity.PLuUdpData
import com.evbelor.wm.model.entity.Note1Entity
import com.evbelor.wm.model.entity.Note2Entity
import com.evbelor.wm.model.entity.Note3Entity
import com.evbelor.wm.model.entity.Note4Entity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 启动 Flutter 引擎，建立 UDP 通道并注册方法调用处理。
 */
internal suspend fun UDPService.UDPBinder.initUdpBody(
    service: UDPService
) {
    //创建FlutterEngine
    val engine = FlutterEngine(App.CONTEXT)

    //执行Dart入口函数
    engine.dartExecutor.executeDartEntrypoint(
        DartExecutor.DartEntrypoint.createDefault()
    )

    //缓存FlutterEngine
    FlutterEngineCache.getInstance().put("0", engine)

    // The Dart side must use exactly this channel name. The handler is attached only after
    // initUdpIp returns.
    channel = MethodChannel(
        engine.dartExecutor,
        "com.hanin.scale.udp.server.channel"
    )

    // withContext suspends initUdpBody until initUdpIp completes on IO, so whoever awaits
    // initUdpBody resumes only once the handler below is installed.
    withContext(Dispatchers.IO) { initUdpIp() }

    //处理 Dart 端通过 MethodChannel 发来的调用
    channel?.setMethodCallHandler { call, result ->
        when (call.method) {
            "uploadLabelIndex" -> {
                LogToFile("abc -> uploadLabelIndex")
                // 已存在的 .up 文件按 id 置位
                val s = ByteArray(32)
                // resourceDir must be a listable directory; otherwise listFiles() returns null and
                // the !! throws.
                val listFiles = DirHolder.resourceDir.listFiles()!!
                val toList = listFiles.filter { it.name.endsWith(".up") }
                for (file in toList) {
                    try {
                        val replace = file.name.replace(".up", "")
                        val itemId = replace.toInt() - 1  // 文件编号从1开始，下标从0开始
                        if (itemId > -1) {
                            s[itemId] = 1
                        }
                    } catch (e: Exception) {
                    }
                }
                // The flags are bytes 0 and 1, so this log shows control characters rather than
                // the digits 0 and 1.
                LogToFile("abc -> ${String(s)}")

                // The standard codec sends the ByteArray to Dart as a Uint8List of length 32.
                result.success(s)
            }

            "uploadLabelFile" -> {
                // The path is built without checking that the file exists, so id 5 gives
                // ".../5.up" whether or not it is present.
                val id = call.arguments<Int>()
                LogToFile(" file  " + DirHolder.resourceDir.absolutePath + "/" + id + ".up")
                result.success(DirHolder.resourceDir.absolutePath + "/" + id + ".up")
            }

            "uploadCustomBarcode" -> {
                //获取上传的自定义条码
                val index = call.arguments<Int>()
                // result is answered inside uploadBarcode, not here.
                service.lifecycleScope.launch(Dispatchers.IO) {
                    // uploadBarcode receives result and must reply itself; this branch never does.
                    service.uploadBarcode(index, result)
                }
            }

            "uploadProduct" -> {
                val index = call.arguments<Int?>()
                // A local val lets isNullOrEmpty smart-cast the list to non-null, and later
                // property changes cannot affect the size check.
                val pluList = pluList
                // An empty or null list, a null index or an index past the end is answered with
                // null, so the Dart caller's future still completes.
                if (pluList.isNullOrEmpty()) {
                    result.success(null)
                    return@setMethodCallHandler
                }
                if (index == null) {
                    result.success(null)
                    return@setMethodCallHandler
                }
                Log.d("aaa", "index ${pluList.size}")
                // With 3 products, index 3 gets null and index 2 goes on to sendProduct.
                if (pluList.size <= index) {
                    result.success(null)
                    return@setMethodCallHandler
                }
                // sendProduct runs on the main dispatcher, not IO.
                service.lifecycleScope.launch(Dispatchers.Main) {
                    sendProduct(this@initUdpBody, index, result)
                }


            }

            "downloadLabelTemplate" -> {
                // 加当前接收+1
                needResetCount++
                val labelObj = call.arguments<Map<*, *>>()
                // The map must hold a String "path" and an Int "id". Otherwise a cast throws
                // before anything is copied or answered.
                val filePath = labelObj?.get("path") as String
                val id = labelObj?.get("id") as Int
                LogToFile("filePath -> $filePath")
                // Templates are stored as "<id>.lbl", so id 7 becomes 7.lbl. This is separate from
                // the ".up" files that uploadLabelIndex scans.
                val apPath = File(DirHolder.resourceDir, "$id.lbl")

                // Both branches make the same copy. The else branch only creates the empty
                // destination first, and isMove holds the copy's boolean result.
                val isMove = if (apPath.exists()) {
                    //1.目标文件已存在，直接覆盖
                    FileUtils.copy(File(filePath), apPath)
                } else {
                    //2.先创建目标文件再复制
                    apPath.createNewFile()
                    FileUtils.copy(File(filePath), apPath)
                }
                if (isMove) {
                    LogToFile("导入标签成功 id:$id")
                } else {
                    LogToFile("导入标签失败 id:$id")
                }
                // checkNeedReset runs only when needReset was false. This branch then leaves it
                // true, so later downloads only raise needResetCount.
                if (!needReset) {
                    needReset = true
                    checkNeedReset()
                }
                // A failed copy is answered as an error, so Dart does not take it as imported.
                if (isMove) result.success(null) else result.error("COPY_FAILED", "导入标签失败 id:$id", null)

            }

            "downloadLabelFile" -> {

                // Unlike the template branch, this one does not touch needResetCount or needReset.
                val labelObj = call.arguments<Map<*, *>>()

                val filePath = labelObj?.get("path") as String
                val id = labelObj?.get("id") as Int
                LogToFile("filePath -> $filePath")
                // This "<id>.up" file is the kind that uploadLabelIndex later reports as present.
                val apPath = File(DirHolder.resourceDir, "$id.up")

                val isMove = if (apPath.exists()) {
                    //1.目标文件已存在，直接覆盖
                    FileUtils.copy(File(filePath), apPath)
                } else {
                    //2.先创建目标文件再复制
                    apPath.createNewFile()
                    FileUtils.copy(File(filePath), apPath)
                }
                if (isMove) {
                    LogToFile("导入标签文件成功 id:$id")
                } else {
                    LogToFile("导入标签文件失败 id:$id")
                }
                if (isMove) result.success(null) else result.error("COPY_FAILED", "导入标签文件失败 id:$id", null)


            }

            "downloadProduct" -> {
                // Every product download raises needResetCount, but this branch never calls
                // checkNeedReset.
                needResetCount++
                var pluJson = call.arguments<String>()
                Log.d("pluJson", pluJson.toString())
                // Gson parses synchronously here, so malformed JSON throws out of the handler
                // before result is answered.
                var pluData = gson.fromJson(pluJson, PLuUdpData::class.java)
                LogToFile("${service.TAG} 下载plu "
                        + pluData)
                Log.d("pluData", pluData.toString())
                // The reply goes out before the product is stored, so Dart does not wait for
                // savePlu.
                result.success(null)
                // Dart already has its reply by now, so it never learns whether savePlu succeeded.
                service.lifecycleScope.launch(Dispatchers.IO) {
                    savePlu(pluData, service, this@initUdpBody)
                }
            }
            "deleteProduct" -> {
                // Dart gets success before clearPluTable finishes, so a getProductCount sent right
                // after may still count the old rows.
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.clearPluTable()
                }
                result.success(null)
            }
            "getProductCount" -> {
                // result is answered by loadPluList once the coroutine runs.
                service.lifecycleScope.launch(Dispatchers.IO) {
                    // loadPluList receives result and must reply itself; this branch never does.
                    service.loadPluList(this@initUdpBody, result)
                }
            }

            "downloadCustomBarcode" -> {
                needResetCount++
                val customBarcodeJson = call.arguments<String>()

                // A malformed barcode JSON throws here, before the insert or the reset check runs.
                var customBarcodeData = gson.fromJson(customBarcodeJson, CustomBarcodeEntity::class.java)
                LogToFile("${service.TAG} 下载自定义条码 ： "
                        + customBarcodeData)

                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.insertCustomBarcode(customBarcodeData, this@initUdpBody)
                }
                // 启动计算是否需要重启

                if (!needReset) {
                    needReset = true
                    checkNeedReset()
                }
                result.success(null)

                //无需返回值
            }

            "downloadNote1" -> {
                val noteJson = call.arguments<String>()
                // Each note branch parses before launching its coroutine, so a parse error skips
                // both the insert and the reply.
                val noteData = gson.fromJson(noteJson, Note1Entity::class.java)
                service.lifecycleScope.launch(Dispatchers.IO) {
                    // Note1 goes through the top-level insertNote1 with the service as an
                    // argument, while notes 2 to 4 call methods on the service.
                    insertNote1(service, noteData)
                }
                LogToFile("${service.TAG} 下载信息1 ： "
                        + noteData)
                // Dart gets success before the insert finishes, and an insert failure is not
                // reported back.
                result.success(null)

            }

            "downloadNote2" -> {
                val noteJson = call.arguments<String>()
                val noteData = gson.fromJson(noteJson, Note2Entity::class.java)
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.insertNote2(noteData)
                }
                LogToFile("${service.TAG} 下载信息2 ： "
                        + noteData)
                result.success(null)

            }

            "downloadNote3" -> {
                val noteJson = call.arguments<String>()
                val noteData = gson.fromJson(noteJson, Note3Entity::class.java)
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.insertNote3(noteData)
                }
                LogToFile("${service.TAG} 下载信息3 ： "
                        + noteData)
                result.success(null)

            }

            "downloadNote4" -> {
                val noteJson = call.arguments<String>()
                val noteData = gson.fromJson(noteJson, Note4Entity::class.java)
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.insertNote4(noteData)
                }
                LogToFile("${service.TAG} 下载信息4 ：" + noteData)
                result.success(null)
            }

            "deleteNote1" -> {
                // Each delete branch replies without waiting for its clear coroutine, like
                // deleteProduct.
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.clearNote1Table()
                }
                result.success(null)
            }

            "deleteNote2" -> {
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.clearNote2Table()
                }
                result.success(null)
            }

            "deleteNote3" -> {
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.clearNote3Tbl()
                }
                result.success(null)
            }

            "deleteNote4" -> {
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.clearNote4Tbl()
                }
                result.success(null)
            }

            "getNote1Count" -> {
                // Each count branch hands result to its loadNoteNList helper, which must send the
                // reply.
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.loadNote1List(this@initUdpBody, result)
                }
            }

            "getNote2Count" -> {
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.loadNote2List(this@initUdpBody, result)
                }
            }

            "getNote3Count" -> {
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.loadNote3List(this@initUdpBody, result)
                }
            }

            "getNote4Count" -> {
                service.lifecycleScope.launch(Dispatchers.IO) {
                    service.loadNote4List(this@initUdpBody, result)
                }
            }

            "uploadNote1" -> {
                // Unlike uploadProduct, the note uploads pass the nullable index to sendNoteN on
                // the main dispatcher with no null or range check here.
                val index = call.arguments<Int?>()
                service.lifecycleScope.launch(Dispatchers.Main) {
                    sendNote1(this@initUdpBody, index, result)
                }
            }

            "uploadNote2" -> {
                val index = call.arguments<Int?>()
                service.lifecycleScope.launch(Dispatchers.Main) {
                    sendNote2(this@initUdpBody, index, result)
                }
            }

            "uploadNote3" -> {
                val index = call.arguments<Int?>()
                service.lifecycleScope.launch(Dispatchers.Main) {
                    sendNote3(this@initUdpBody, index, result)
                }
            }

            "uploadNote4" -> {
                val index = call.arguments<Int?>()
                service.lifecycleScope.launch(Dispatchers.Main) {
                    sendNote4(this@initUdpBody, index, result)
                }
            }

        }


    }
}
