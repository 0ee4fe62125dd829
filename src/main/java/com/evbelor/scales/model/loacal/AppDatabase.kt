/*
 * Declares the Room database that binds the listed entity tables to the DAO accessors below. Room
 * generates the implementation, and each abstract accessor returns a DAO that reads and writes
 * those tables.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Database
import androidx.room.RoomDatabase
import com.evbelor.scales.model.entity.*
import com.evbelor.wm.model.entity.Note1Entity
import com.evbelor.wm.model.entity.Note2Entity
import com.evbelor.wm.model.entity.Note3Entity
import com.evbelor.wm.model.entity.Note4Entity
import com.evbelor.wm.model.entity.PluEntity
import com.evbelor.wm.model.local.NoteDao
import com.evbelor.wm.model.local.PluDao

/**
 * Room compares the stored schema with version 6. Changing any listed entity without raising the
 * version and adding a migration makes opening an existing database fail. exportSchema = false
 * means no schema file is written at build time.
 */
@Database(
    entities = [PluEntity::class, GravityEntity::class, Note1Entity::class, Note2Entity::class, Note3Entity::class, Note4Entity::class, ProcessingRecordEntity::class, CustomBarcodeEntity::class,PreSortFlowRecordEntity::class, FlowRecordEntity::class, PsgTaskEntity::class],
    version = 6,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        const val DB_NAME = "SS.db"
    }

    // 对应相关DAO接口
    abstract fun pluDao(): PluDao

    abstract fun detailsRecordDao(): DetailsRecordDao

    abstract fun processingRecordDao(): ProcessingRecordDao

    abstract fun gravityDao(): GravityDao

    abstract fun NoteDao(): NoteDao

    abstract fun customBarcodeDao(): CustomBarcodeDao

    abstract fun preSortFlowRecordDao(): PreSortFlowRecordDao

    abstract fun flowRecordDao(): FlowRecordDao
    abstract fun preSortTaskDao(): PreSortTaskDao
}
