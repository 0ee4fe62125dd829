package com.evbelor.scales.di

import com.evbelor.scales.model.remote.RetrofitClient
import com.evbelor.scales.model.remote.interceptor.ApiLogInterceptor
import com.evbelor.scales.model.remote.interceptor.HeaderInterceptor
import com.evbelor.scales.model.remote.interceptor.NetCheckInterceptor
import com.evbelor.scales.model.remote.interceptor.TokenCheckInterceptor
import com.evbelor.scales.model.remote.service.ApiService
import com.evbelor.scales.model.respository.ResourceRepository
import com.evbelor.scales.ui.LoginSetting.LoginSettingViewModel
import com.evbelor.scales.ui.login.LoginViewModel
import com.evbelor.scales.ui.main.MainViewModel
import com.evbelor.scales.ui.preSortMain.PreSortMainViewModel
import com.evbelor.scales.ui.preSortTaskList.PreSortTaskListViewModel
import com.evbelor.scales.ui.setServerAddress.SetServerViewModel
import com.evbelor.scales.ui.setting.SettingViewModel
import com.evbelor.scales.ui.splash.SplashViewModel
import com.evbelor.scales.ui.taskList.TaskListViewModel
import com.evbelor.scales.ui.upgrade.UpgradeViewModel
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Description: ResourceRepositoryModule
 */
fun Module.repositoryDeclaration() {
    // Each get() is resolved by the constructor's parameter type, so every such type must be
    // defined in a loaded module or creation fails.
    single {
        ResourceRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}

/**
 * Description: RetrofitModule
 */
fun Module.retrofitDeclaration() {
    factory { HeaderInterceptor() }
    factory { NetCheckInterceptor() }
    factory { TokenCheckInterceptor() }
    factory { ApiLogInterceptor() }
    // Registered under type HttpLoggingInterceptor.
    factory {
        val loggingInterceptor = HttpLoggingInterceptor()
        // 关闭 OkHttp 日志输出
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        loggingInterceptor
    }
    // RetrofitUrlManager first, so the interceptors after it see the request's final URL
    single {
        RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<NetCheckInterceptor>())
            .addInterceptor(get<TokenCheckInterceptor>())
            .addInterceptor(get<ApiLogInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }
    single { RetrofitClient.getService(ApiService::class.java, get()) }
}

/**
 * Description: ViewModelModule
 */
fun Module.viewModelDeclaration() {
    viewModel { LoginViewModel(get()) }
    viewModel { LoginSettingViewModel(get()) }
    viewModel { MainViewModel(get()) }
    viewModel { PreSortMainViewModel(get()) }
    viewModel { PreSortTaskListViewModel(get()) }
    viewModel { SplashViewModel(get()) }
    viewModel { TaskListViewModel(get()) }
    viewModel { SettingViewModel() }
    viewModel { SetServerViewModel() }
    viewModel { UpgradeViewModel() }
}

/**
 * Description: OtherModule (nothing else is injected)
 */
fun Module.otherDeclaration() {
}
