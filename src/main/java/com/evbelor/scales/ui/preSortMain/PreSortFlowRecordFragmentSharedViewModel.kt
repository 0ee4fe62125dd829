/*
 * Wraps a Koin lookup of PreSortMainViewModel as a no-argument function, so a fragment gets the
 * instance shared with its activity rather than its own.
 */
package com.evbelor.scales.ui.preSortMain

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PreSortFlowRecordFragmentSharedViewModel(
    private val fragment: Fragment,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : () -> ViewModel {
    /**
     * The lookup runs again on every invoke.
     */
    override fun invoke() =
        fragment.getSharedViewModel<PreSortMainViewModel>(qualifier, parameters)
}
