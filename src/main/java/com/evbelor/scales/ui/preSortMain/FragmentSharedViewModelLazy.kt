/*
 * Supplies a PreSortMainViewModel on demand by asking Koin for the view model shared with the
 * fragment's host activity.
 */
package com.evbelor.scales.ui.preSortMain

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FragmentSharedViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PreSortMainViewModel> {
    override fun invoke(): PreSortMainViewModel {
        // The qualifier and parameter factory are passed to Koin unchanged.
        return fragment.getSharedViewModel(qualifier, PreSortMainViewModel::class,
            parameters = parameters)
    }
}
