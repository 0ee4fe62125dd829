/*
 * Builds the Koin dependency graph and defines two Room schema migrations. The top-level extension
 * functions each register one group of definitions: the repository, the HTTP stack, the view
 * models, and an empty extra group. The module values then wrap those groups together with a
 * private group of DAO and database definitions, and appModule collects all of them into one list.
 * Koin resolves each get() by type when an instance is first requested. Every type asked for must
 * therefore be defined somewhere in appModule, or that request fails at run time rather than at
 * build time.
 */
package com.evbelor.scales.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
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
import org.koin.dsl.module

/**
 * Description: ResourceRepositoryModule
 */
fun Module.repositoryDeclaration() {
    // Creates one ResourceRepository for the whole container. Each of the ten get() calls is
    // matched by type to the constructor parameter in that position, so adding, removing or
    // retyping a parameter needs both a matching get() here and a definition for the new type.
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
    // Factory definitions give a new interceptor on every get(). They are only requested while the
    // single OkHttpClient below is built, so in practice each one is created once.
    factory { HeaderInterceptor() }
    factory { NetCheckInterceptor() }
    factory { TokenCheckInterceptor() }
    factory { ApiLogInterceptor() }
    // With the level set to NONE, this interceptor passes requests and responses through without
    // logging anything; raising the level is enough to turn logging back on.
    factory {
        val loggingInterceptor = HttpLoggingInterceptor()
        // 关闭 OkHttp 日志输出
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        loggingInterceptor
    }
    // RetrofitUrlManager first, so the interceptors after it see the request's final URL
    single {
        // OkHttp runs application interceptors in the order they are added. Outgoing requests
        // therefore pass through the header, network-check, token-check, API-log and logging
        // interceptors in that order, and responses return through them in reverse.
        RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .addInterceptor(get<HeaderInterceptor>())
            .addInterceptor(get<NetCheckInterceptor>())
            .addInterceptor(get<TokenCheckInterceptor>())
            .addInterceptor(get<ApiLogInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
    }
    // Creates one ApiService for the app. RetrofitClient builds it from a dependency resolved by
    // the type of getService's second parameter; the OkHttpClient defined just above is the
    // candidate shown here.
    single { RetrofitClient.getService(ApiService::class.java, get()) }
}

/**
 * Description: ViewModelModule
 */
fun Module.viewModelDeclaration() {
    // Each viewModel definition ties the instance to its owning screen's ViewModel scope. The
    // get() calls resolve each constructor parameter by type. The last three view models take no
    // dependencies.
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

/**
 * Each module only calls its extension function, so the same declarations can also be reused
 * inside another module block.
 */
val viewModelModule = module { viewModelDeclaration() }
val repositoryModule = module { repositoryDeclaration() }
val retrofitModule = module { retrofitDeclaration() }
// DAOs are created per request from the single shared AppDatabase
private val databaseModule = module {
    // Each provider must be a Koin definition lambda; because these are factories, every request
    // for a DAO builds a new DAO object.
    factory(definition = PluDaoProvider)
    factory(definition = NoteDaoProvider)
    factory(definition = FlowRecordDaoProvider)
    factory(definition = CustomBarcodeDaoProvider)
    factory(definition = GravityDaoProvider)
    factory(definition = DetailsRecordDaoProvider)
    factory(definition = ProcessingRecordDaoProvider)
    factory(definition = PreSortTaskDaoProvider)
    factory(definition = PreSortFlowRecordDaoProvider)
    // Only one database instance exists, and each of the DAO factories above can draw on it
    // through get().
    single(definition = AppDatabaseProvider)
}
/**
 * This module registers nothing, so loading it has no effect on resolution.
 */
val otherModule = module { otherDeclaration() }
/**
 * Moves the schema from version 1 to 2. Room checks the resulting tables against its entity
 * classes when it opens the database, so each column's type, nullability and default here must
 * match the matching entity exactly. Without IF NOT EXISTS, the first three CREATE statements
 * throw if their table already exists, while the four Note tables are skipped in that case.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `PluTbl` ( `LFCode` INTEGER NOT NULL,`ItemCode` TEXT  NOT NULL, `Department` INTEGER NOT NULL,`Name1` TEXT  NOT NULL,`Name2` TEXT  NOT NULL,`Name3` TEXT  NOT NULL, `Label1`INTEGER NOT NULL, `Label2`INTEGER NOT NULL,`BarcodeType1`INTEGER NOT NULL,`BarcodeType2`INTEGER NOT NULL,`UnitPrice` REAL  NOT NULL,`WeightUnit`INTEGER NOT NULL,`TareWeight`INTEGER NOT NULL,`ProducedDateTime`TEXT NOT NULL, `PackageDate`INTEGER NOT NULL,`PackageTime`INTEGER NOT NULL, `ValidDays`INTEGER NOT NULL, `FreshDays`INTEGER NOT NULL,`ValidDateCountF`INTEGER NOT NULL, `ProducedDateF`INTEGER NOT NULL,`PackageDateF`INTEGER NOT NULL,`ValidDateF`INTEGER NOT NULL, `FreshDateF`INTEGER NOT NULL, `DiscountFlag`INTEGER NOT NULL, `DiscountUnitPrice`REAL NOT NULL,`DiscountStartDateTime`TEXT NOT NULL,`DiscountEndDateTime`TEXT NOT NULL,`SpeedCode`TEXT NOT NULL,`ChangePriceFlag`INTEGER NOT NULL,`ChangePriceMax`REAL NOT NULL,`ChangePriceMin`REAL NOT NULL, `LotNumber`TEXT NOT NULL, `TrayID`INTEGER NOT NULL,`storeID`INTEGER NOT NULL,`minWeight`INTEGER NOT NULL, `maxWeight`INTEGER NOT NULL,`PackageHeight`INTEGER NOT NULL, `PcsPrice` REAL NOT NULL,  PRIMARY KEY  (`LFCode`)) ")
        database.execSQL("CREATE TABLE `FlowRecordTbl` ( `UniqueKey` TEXT NOT NULL,`RelationOrderCode` TEXT  NOT NULL, `ItemCode` TEXT  NOT NULL, `ItemLabelBarCode` TEXT  NOT NULL, `ItemName` TEXT  NOT NULL, `ActualWeight` TEXT  NOT NULL, `OperatorTime` TEXT  NOT NULL, `SupplierName` TEXT  NOT NULL, `SupplierCode` TEXT  NOT NULL, `WarehouseCode` TEXT  NOT NULL, `DeviceUttCode` TEXT NOT NULL,`IsUploaded` INTEGER NOT NULL,`IsDeleted` INTEGER NOT NULL,PRIMARY KEY  (`UniqueKey`)) ")
        database.execSQL("CREATE TABLE `CustomBarcodeTbl` (`ID` INTEGER NOT NULL, `Name` TEXT, `Type1` INTEGER NOT NULL DEFAULT 0, `Value1` INTEGER NOT NULL DEFAULT 0, `Type2` INTEGER NOT NULL DEFAULT 0, `Value2` INTEGER NOT NULL DEFAULT 0, `Type3` INTEGER NOT NULL DEFAULT 0, `Value3` INTEGER NOT NULL DEFAULT 0, `Type4` INTEGER NOT NULL DEFAULT 0, `Value4` INTEGER NOT NULL DEFAULT 0, `Type5` INTEGER NOT NULL DEFAULT 0, `Value5` INTEGER NOT NULL DEFAULT 0, `Type6` INTEGER NOT NULL DEFAULT 0, `Value6` INTEGER NOT NULL DEFAULT 0, `Type7` INTEGER NOT NULL DEFAULT 0, `Value7` INTEGER NOT NULL DEFAULT 0, `Type8` INTEGER NOT NULL DEFAULT 0, `Value8` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ID`))")
        database.execSQL("CREATE TABLE  IF NOT EXISTS `Note1Tbl`(`LFCode` INTEGER NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY  (`LFCode`))")
        database.execSQL("CREATE TABLE  IF NOT EXISTS `Note2Tbl`(`LFCode` INTEGER NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY  (`LFCode`))")
        database.execSQL("CREATE TABLE  IF NOT EXISTS `Note3Tbl`(`LFCode` INTEGER NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY  (`LFCode`))")
        database.execSQL("CREATE TABLE  IF NOT EXISTS `Note4Tbl`(`LFCode` INTEGER NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY  (`LFCode`))")
    }
}

/**
 * Moves the schema from version 2 to 3 by adding the two pre-sort tables. PsgPlu is INTEGER in
 * PreSortTaskTbl but TEXT in PreSortFlowRecordTbl, and each entity field must match its own table.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE `PreSortTaskTbl` ( `TaskID` TEXT NOT NULL,`CreateTime` TEXT  NOT NULL, `PsgPlu` INTEGER  NOT NULL, `PsgName` TEXT  NOT NULL, `PsgNum` INTEGER  NOT NULL, `SupplierName` TEXT  NOT NULL, `SupplierCode` TEXT  NOT NULL, `WarehouseCode` TEXT  NOT NULL, `Status` INTEGER  NOT NULL, `IsDeleted` INTEGER NOT NULL,PRIMARY KEY  (`TaskID`)) ")
        database.execSQL("CREATE TABLE `PreSortFlowRecordTbl` ( `UniqueKey` TEXT NOT NULL,`PsgTaskId` TEXT  NOT NULL, `PsgPlu` TEXT  NOT NULL, `PsgName` TEXT  NOT NULL, `ItemLabelBarCode` TEXT  NOT NULL, `ActualWeight` TEXT  NOT NULL, `OperatorTime` TEXT  NOT NULL, `SupplierName` TEXT  NOT NULL, `SupplierCode` TEXT  NOT NULL, `WarehouseCode` TEXT  NOT NULL, `DeviceUttCode` TEXT NOT NULL,`IsUploaded` INTEGER NOT NULL,`IsDeleted` INTEGER NOT NULL,PRIMARY KEY  (`UniqueKey`)) ")
    }
}

/**
 * Lists every module so they can be loaded together. Order in the list does not affect resolution,
 * because definitions are looked up by type when first requested.
 */
val appModule = listOf(
viewModelModule,
repositoryModule,
retrofitModule,
otherModule,
databaseModule,
)
