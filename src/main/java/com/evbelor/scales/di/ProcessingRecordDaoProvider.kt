/*
 * Supplies the processing record DAO by resolving AppDatabase from the Koin scope.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.loacal.ProcessingRecordDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its scope-and-parameters signature lets the object serve as a Koin definition, and it ignores
 * the parameters.
 */
internal object ProcessingRecordDaoProvider : Function2<Scope, ParametersHolder, ProcessingRecordDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProcessingRecordDao {
        // The lookup fails inside Koin if this scope cannot resolve an AppDatabase.
        return scope.get<AppDatabase>().processingRecordDao()
    }
}
