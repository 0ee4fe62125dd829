package com.evbelor.scales.ui.upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.entity.SelectFileEntity
import com.tencent.mmkv.MMKV
import java.io.File

class UpgradeViewModel : BaseViewModel() {

    private val _upgradeUiState = MutableLiveData<UpgradeUiState>()
    val upgradeUiState: LiveData<UpgradeUiState> get() = _upgradeUiState

    /**
     * Files in the wm/upgrade folder that USBReceiver creates on the mounted USB drive; empty
     * when no drive has been mounted.
     */
    fun getFileData(): MutableList<SelectFileEntity> {
        val mountPath = MMKV.defaultMMKV().decodeString("MMKV_KEY_MOUNT_PATH", "")
        if (mountPath.isNullOrEmpty()) return mutableListOf()
        return File("$mountPath/wm/upgrade").listFiles()
            ?.filter { it.isFile }
            ?.sortedBy { it.name }
            ?.map { SelectFileEntity(it.name, it.absolutePath) }
            ?.toMutableList() ?: mutableListOf()
    }
}
