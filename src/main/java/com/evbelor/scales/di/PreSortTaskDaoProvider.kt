/*
 * Supplies the pre-sort task DAO, taken from the AppDatabase that the current Koin scope resolves.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.loacal.PreSortTaskDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This is a Koin-style definition function of scope and parameters, and it leaves the parameters
 * unused.
 */
internal object PreSortTaskDaoProvider : Function2<Scope, ParametersHolder, PreSortTaskDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreSortTaskDao {
        return scope.get<AppDatabase>().preSortTaskDao()
    }
}
