package com.evbelor.scales.utils

import com.evbelor.scales.app.App
import java.io.File

object FileUtils {

    /**
     * Copies an asset file to destPath, creating its folder. Returns false when the copy fails.
     */
    fun copyAssets(assetName: String, destPath: String): Boolean {
        return try {
            val dest = File(destPath)
            dest.parentFile?.mkdirs()
            App.CONTEXT.assets.open(assetName).use { input ->
                dest.outputStream().use { input.copyTo(it) }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    fun cleanupPreviousDownloadFile(fileDir: File, fileName: String) {
        val file = File(fileDir, fileName)
        if (file.exists()) {
            file.delete()
        }
    }

    fun cleanupPreviousDownloadFile(filePathName: String) {
        val file = File(filePathName)
        if (file.exists()) {
            file.delete()
        }
    }
}
