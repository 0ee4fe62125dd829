package com.evbelor.scales.ui.upgrade

import com.evbelor.scales.widget.ZProgressInfo

/**
 * State of an upgrade from the USB drive.
 */
data class UpgradeUiState(
    val showLoading: Boolean = false,
    val errorMsg: String? = null,
    val zProgressInfo: ZProgressInfo? = null
)
