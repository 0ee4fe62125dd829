/*
 * Asks ResourceRepository to prepare a fixed set of label files and SQL scripts. It publishes the
 * outcome as SplashUiState through uiState, which SplashActivity observes to decide when to leave
 * the splash.
 */
package com.evbelor.scales.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.respository.ResourceRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * 启动页viewModel
 */
class SplashViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {

    companion object {
        private val LBL_DEMO2_NAME = "demo2.lbl"
        private val LBL_0_NAME = "0.lbl"
        private val LBL_1_NAME = "1.lbl"
        private val LBL_2_NAME = "2.lbl"
        /**
         * The SQL resource names are passed as single-element lists, while the label names are
         * plain strings.
         */
        private val SQL_GRAVITY = listOf("city.sql")
        private val SQL_CUSTOMBARCODE = listOf("CustomBarcode.sql")
    }

    internal val _uiState = MutableLiveData<SplashUiState>()
    val uiState: LiveData<SplashUiState>
        get() = _uiState

    fun prepareAppData() {
        launchOnUI {
            val flow = resourceRepository.prepareResource(
                LBL_DEMO2_NAME,
                LBL_0_NAME,
                LBL_1_NAME,
                LBL_2_NAME,
                SQL_GRAVITY,
                SQL_CUSTOMBARCODE
            )
                .catch { e ->
                    _uiState.value = SplashUiState(errorMsg = e.message)
                }

            // Each emission that arrives here posts a success state. An upstream exception is
            // turned into an error state by catch, after which the flow completes without posting
            // success.
            flow.collectLatest {
                _uiState.value = SplashUiState(prepareAppDataSuccess = true)
            }
        }
    }

}
