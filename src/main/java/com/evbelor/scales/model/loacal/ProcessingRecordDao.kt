/*
 * Declares a Room query that loads every ProcessingRecordTbl row whose TaskID equals the given
 * task ID, as a suspend call.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Query
import com.evbelor.scales.model.entity.ProcessingRecordEntity

@Dao
interface ProcessingRecordDao {
    @Query("SELECT * FROM ProcessingRecordTbl WHERE TaskID = :taskID")
    suspend fun getProcessingRecordList(taskID: String): List<ProcessingRecordEntity>?
}
