/*
 * Function object that builds a new MainRvAdapter on each invocation.
 */
package com.evbelor.scales.ui.preSortMain

import com.evbelor.scales.adapter.MainRvAdapter

internal object MMainRvAdapterFactory: () -> MainRvAdapter {
    override fun invoke(): MainRvAdapter = MainRvAdapter()
}
