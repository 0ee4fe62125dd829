/*
 * Deletes a leftover download file, given either a directory and a name or a full path; a missing
 * file is skipped.
 */
package com.evbelor.scales.utils

import java.io.File

object FileUtils {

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
