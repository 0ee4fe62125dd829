/*
 * Hands Koin the flow record DAO, taken from the AppDatabase resolved in the calling scope.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.loacal.FlowRecordDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is a function of scope and parameters, like a Koin definition lambda, and it ignores the
 * parameters argument.
 */
internal object FlowRecordDaoProvider : Function2<Scope, ParametersHolder, FlowRecordDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlowRecordDao {
        return scope.get<AppDatabase>().flowRecordDao()
    }
}
