/*
 * Base view model whose launchOnUI starts a block on the main dispatcher inside viewModelScope, so
 * the job runs on the UI thread and is cancelled when the view model is cleared.
 */
package com.evbelor.lib.mvvm.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * viewModel 基类
 */
open class BaseViewModel : ViewModel() {

    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) =
        viewModelScope.launch(Dispatchers.Main) { block() }
}
