/*
 * Supplies the Room AppDatabase as a Koin definition, built from the application context with the
 * registered schema migrations.
 */
package com.evbelor.scales.di

import androidx.room.Room
import com.evbelor.scales.app.App
import com.evbelor.scales.model.loacal.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppDatabaseProvider : Function2<Scope, ParametersHolder, AppDatabase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppDatabase {
        // Every call builds a new database object; versions 1→2 and 2→3 migrate in place, and any
        // other version change without a registered path drops and recreates the tables.
        return Room.databaseBuilder(
            App.CONTEXT,
            AppDatabase::class.java,
            AppDatabase.DB_NAME
        ).addMigrations(MIGRATION_1_2, MIGRATION_2_3).fallbackToDestructiveMigration().build()
    }
}
