/*
 * Room DAO for tb_buy_record that stores records singly or in bulk, reads them by task, by highest
 * Id or by upload state, and deletes one by Id.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.DetailsRecordEntity

@Dao
interface DetailsRecordDao {

    /**
     * With REPLACE, a row whose key clashes is removed and the new one is inserted, so saving the
     * same record twice leaves one row. The list overload applies this rule to each item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(detailsRecord: DetailsRecordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(detailsRecord: List<DetailsRecordEntity>)

    @Query("SELECT * FROM tb_buy_record WHERE TaskId = :taskId")
    suspend fun getDetailsRecordData(taskId: Long): List<DetailsRecordEntity>?

    @Query("SELECT * FROM tb_buy_record ORDER BY Id DESC LIMIT :num")
    suspend fun getLastDetailsRecord(num: Int): List<DetailsRecordEntity>?

    @Query("SELECT * FROM tb_buy_record WHERE Uploaded = 0")
    suspend fun getDetailsRecordList(): List<DetailsRecordEntity>?

    @Query("DELETE FROM tb_buy_record WHERE Id = :id")
    suspend fun delete(id: Int)
}
