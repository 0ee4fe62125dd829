package com.evbelor.scales.di

import androidx.room.Room
import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.remote.interceptor.ApiLogInterceptor
import com.evbelor.scales.model.remote.interceptor.HeaderInterceptor
import com.evbelor.scales.model.remote.interceptor.NetCheckInterceptor
import com.evbelor.scales.model.remote.interceptor.TokenCheckInterceptor
import com.evbelor.scales.model.respository.ResourceRepository
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module

/**
 * Description: 数据库Module
 */
val databaseModule = module {
    // Factory returns a new DAO reference on each injection, always taken from the single
    // database.
    factory { get<AppDatabase>().getPluDao() }
    factory { get<AppDatabase>().getNoteDao() }
    factory { get<AppDatabase>().getFlowRecordDao() }
    factory { get<AppDatabase>().getCustomBarcodeDao() }
    factory { get<AppDatabase>().getGravityDao() }
    factory { get<AppDatabase>().getDetailsRecordDao() }
    factory { get<AppDatabase>().getProcessingRecordDao() }
    factory { get<AppDatabase>().getPreSortTaskDao() }
    factory { get<AppDatabase>().getPreSortFlowRecordDao() }
    // Single instance, so every DAO factory above reads from one shared Room database and
    // connection pool.
    single {
        Room.databaseBuilder(get(), AppDatabase::class.java, "scales.db")
            // 版本号变更（>version）时销毁旧数据
            .fallbackToDestructiveMigration()
            .build()
    }
}

/**
 * Description: ResourceRepositoryModule
 */
val repositoryModule = module {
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
val retrofitModule = module {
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
}
