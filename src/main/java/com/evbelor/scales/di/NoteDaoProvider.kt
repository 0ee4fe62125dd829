/*
 * Resolves AppDatabase from the Koin scope and returns the NoteDao it exposes.
 */
package com.evbelor.scales.di

import com.evbelor.scales.model.loacal.AppDatabase
import com.evbelor.wm.model.local.NoteDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoteDaoProvider : Function2<Scope, ParametersHolder, NoteDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NoteDao {
        // The database accessor here is named NoteDao, starting with a capital letter, unlike the
        // other accessors.
        return scope.get<AppDatabase>().NoteDao()
    }
}
