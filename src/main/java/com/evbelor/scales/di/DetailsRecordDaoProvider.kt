/*
 * Returns the details record DAO, taken from the AppDatabase that the Koin scope resolves.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.loacal.DetailsRecordDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DetailsRecordDaoProvider : Function2<Scope, ParametersHolder, DetailsRecordDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DetailsRecordDao {
        // If no AppDatabase definition can be reached from this scope, Koin throws here instead of
        // returning a DAO.
        return scope.get<AppDatabase>().detailsRecordDao()
    }
}
