/*
 * Returns the custom barcode DAO, taken from the AppDatabase that the Koin scope resolves.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.loacal.CustomBarcodeDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object matches Koin's definition shape of a scope plus parameters, so it can be registered
 * directly; it never reads the parameters.
 */
internal object CustomBarcodeDaoProvider : Function2<Scope, ParametersHolder, CustomBarcodeDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomBarcodeDao {
        return scope.get<AppDatabase>().customBarcodeDao()
    }
}
