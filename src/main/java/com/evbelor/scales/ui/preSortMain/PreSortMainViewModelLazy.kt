/*
 * Function object that resolves a PreSortMainViewModel through Koin's getViewModel with the given
 * ComponentCallbacks as owner, forwarding the qualifier and parameter factory unchanged.
 */
package com.evbelor.scales.ui.preSortMain

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PreSortMainViewModelLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<PreSortMainViewModel> {
    override fun invoke(): PreSortMainViewModel {
        return callbacks.getViewModel(qualifier, PreSortMainViewModel::class, parameters = parameters)
    }
}
