/*
 * Resolves AppDatabase from the Koin scope and returns the PLU DAO it exposes.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.wm.model.local.PluDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It fits Koin's scope-and-parameters definition shape, and it leaves the parameters unread.
 */
internal object PluDaoProvider : Function2<Scope, ParametersHolder, PluDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PluDao {
        return scope.get<AppDatabase>().pluDao()
    }
}
