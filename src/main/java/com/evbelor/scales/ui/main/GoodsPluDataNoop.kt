package com.evbelor.scales.ui.main

import kotlinx.coroutines.CoroutineScope

/**
 * The receiver scope is unused and no coroutine is launched.
 */
internal fun CoroutineScope.goodsPluDataNoop() {
    // Intentionally does nothing.
}
