/*
 * Supplies the pre-sort flow record DAO, taken from the AppDatabase that the Koin scope resolves.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.loacal.PreSortFlowRecordDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It has the shape of a Koin definition, so the object can be registered directly; it never reads
 * the parameters argument.
 */
internal object PreSortFlowRecordDaoProvider : Function2<Scope, ParametersHolder, PreSortFlowRecordDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreSortFlowRecordDao {
        return scope.get<AppDatabase>().preSortFlowRecordDao()
    }
}
