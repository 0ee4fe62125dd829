/*
 * Reacts to storage broadcasts by keeping the USB_DISK_INSERTED flag and the mount root in the
 * default MMKV store, and logs each event. On a mount it checks /proc/mounts through isMounted,
 * creates the wm folder tree on the drive and shows a toast. On eject or unmount it clears the
 * flag and shows a toast, and boot completion is only logged.
 */
package com.evbelor.scales.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.storage.StorageManager
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.evbelor.scales.ext.logErr
import com.evbelor.scales.ext.logState
import com.evbelor.scales.utils.ToastHolder
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * U 盘广播接收器，接收系统发来的存储广播（MEDIA_MOUNTED、MEDIA_UNMOUNTED、MEDIA_EJECT 和 BOOT_COMPLETED）
 * * 更新 U 盘状态（存入MMKV）
 * * 记录日志
 */
class USBReceiver : BroadcastReceiver() {

    private val TAG = USBReceiver::class.java.simpleName
    private var mStorageManager: StorageManager? = null
    private val MOUNTS_FILE = "/proc/mounts"  // 定义常量不允许变

    override fun onReceive(context: Context, intent: Intent) {
        mStorageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        val action = intent.action
        logState(TAG, "收到存储广播 action=$action")

        when (action) {

            "android.intent.action.MEDIA_MOUNTED" -> {
                // U 盘已挂载

                val data = intent.data
                val root = data!!.path  // 原始挂载目录

                //规范化为根路径（例如：/mnt/usb/xxxx）
                val rootPath = FileUtils.getFileByPath(root)?.absolutePath

                //保存根目录路径
                MMKV.defaultMMKV().encode("MMKV_KEY_MOUNT_PATH", rootPath)

                // This check runs after the root path has already been written to MMKV, so an
                // empty path still replaces the stored value.
                if (!TextUtils.isEmpty(root)) {
                    // The result only goes into the log line and the toast. USB_DISK_INSERTED is
                    // set to true whether or not the path was found in /proc/mounts.
                    val mounted = isMounted(root)
                    MMKV.defaultMMKV().encode("USB_DISK_INSERTED", true)
                    // Each call keeps an existing folder and creates missing ones, so mounting the
                    // same drive again leaves its folders as they are.
                    FileUtils.createOrExistsDir("$root/wm/upgrade")
                    FileUtils.createOrExistsDir("$root/wm/import")
                    FileUtils.createOrExistsDir("$root/wm/import/productimage")
                    FileUtils.createOrExistsDir("$root/wm/import/trayimage")
                    FileUtils.createOrExistsDir("$root/wm/import/helpVideo")
                    logState(
                        TAG,
                        "U盘已挂载 路径=$root 根路径=$rootPath 已挂载=$mounted"
                    )
                    ToastHolder.showShort(
                        ToastHolder.SUCCESS,
                        "onReceive: U盘挂载 $mounted"
                    )
                } else {
                    logErr(TAG, "U盘挂载失败：挂载路径为空")
                    MMKV.defaultMMKV().encode("USB_DISK_INSERTED", false)
                }
            }

            "android.intent.action.MEDIA_EJECT", "android.intent.action.MEDIA_UNMOUNTED" -> {
                // Both actions clear only the inserted flag, and MMKV_KEY_MOUNT_PATH keeps the
                // last mounted root.
                logState(TAG, "U盘已移除")
                ToastHolder.showShort(ToastHolder.SUCCESS, "U盘移除了")
                MMKV.defaultMMKV().encode("USB_DISK_INSERTED", false)
            }

            "android.intent.action.BOOT_COMPLETED" -> {
                logState(TAG, "收到开机完成广播，等待 U 盘挂载广播")
            }
        }
    }

    /**
     * 判断指定路径是否已经挂载为 U 盘使用
     *
     * 原理：读取系统挂载信息文件 /proc/mounts
     * 其中记录着当前所有的挂载点信息（文件系统、挂载路径等）
     *
     * @param path 要检查的挂载路径（例如 "/storage/emulated/0/MyUSB"）
     * @return true：该路径已经挂载；false：未挂载或读取失败
     */
    fun isMounted(path: String?): Boolean {
        // This stays false unless a line matches. An unreadable file, an empty file or a null path
        // all give false, because the !! on a null path throws into the catch.
        var isMounted = false
        var reader: BufferedReader? = null
        try {
            reader =
                BufferedReader(FileReader(MOUNTS_FILE))
            // A match is a substring anywhere in the line, so the path /mnt/usb also matches a
            // line that lists /mnt/usb2.
            var line: String?
            // 逐行读取 /proc/mounts 文件内容
            while (reader.readLine().also { line = it } != null) {
                // 如果当前行包含指定路径，则说明该路径已经被挂载
                if (line!!.contains(path!!)) {
                    isMounted = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logErr(
                TAG,
                "读取 $MOUNTS_FILE 判断挂载状态失败 path=$path error=${e.message}"
            )
        } finally {
            try {
                // 关闭文件流，防止资源泄漏
                reader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return isMounted
    }
}
