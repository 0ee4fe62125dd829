/*
 * Returns a new PreSortTaskMainFragment each time this function object is invoked.
 */
package com.evbelor.scales.ui.preSortMain

internal object MPreSortTaskMainFragmentFactory: () -> PreSortTaskMainFragment {
    override fun invoke(): PreSortTaskMainFragment = PreSortTaskMainFragment()
}
