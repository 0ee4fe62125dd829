/*
 * Provides the gravity DAO by resolving AppDatabase from the Koin scope and calling its accessor.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.scales.model.loacal.GravityDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It matches the Koin definition signature, so the object can be registered directly; it never
 * uses the parameters.
 */
internal object GravityDaoProvider : Function2<Scope, ParametersHolder, GravityDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GravityDao {
        return scope.get<AppDatabase>().gravityDao()
    }
}
