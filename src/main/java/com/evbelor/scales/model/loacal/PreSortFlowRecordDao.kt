/*
 * Room DAO for pre-sort flow records, grouped by task and item. Rows with Related = 0 are picked
 * heaviest first and counted. setPsgFrRelatedByUniqueKey moves them to Related = 1. Rows with
 * PsgFrProcdFlag 8 are listed and counted separately.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.PreSortFlowRecordEntity

@Dao
interface PreSortFlowRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPsgFlow(flowRecordEntity: PreSortFlowRecordEntity)

    /**
     * Returns at most limit rows with Related = 0, largest NetWeight first. Example: weights 3, 7,
     * 5 with limit 2 give 7 then 5, and a limit of 0 returns nothing.
     */
    @Query("SELECT * FROM $TABLE_PSG_DATA_FLOW_RECORD WHERE Related = 0 AND PsgTaskId = :psgTaskId AND PsgItemCode = :psgPlu ORDER BY NetWeight DESC LIMIT :limit")
    suspend fun getPsgNotRelatedFlowCountByTpOrdWeightDESC(psgTaskId: String, psgPlu: String, limit: Long): MutableList<PreSortFlowRecordEntity>

    /**
     * Filters on PsgFrProcdFlag = 8 only, with no Related condition, and returns rows oldest
     * RecDateTime first.
     */
    @Query("SELECT * FROM $TABLE_PSG_DATA_FLOW_RECORD WHERE PsgTaskId = :psgTaskId AND PsgFrProcdFlag = 8 AND PsgItemCode = :psgPlu  ORDER BY RecDateTime ASC")
    suspend fun getPsgNotUploadedFlowListByTpOrdTime(psgTaskId: String, psgPlu: String): MutableList<PreSortFlowRecordEntity>

    @Query("SELECT COUNT(*) FROM $TABLE_PSG_DATA_FLOW_RECORD WHERE PsgFrProcdFlag = 8 AND PsgTaskId = :psgTaskId AND PsgItemCode = :psgPlu")
    suspend fun getPsgProcdFlowCountByTp(psgTaskId: String, psgPlu: String): Long

    @Query("SELECT COUNT(*) FROM $TABLE_PSG_DATA_FLOW_RECORD WHERE Related = 0 AND PsgTaskId = :psgTaskId AND PsgItemCode = :psgPlu")
    suspend fun getPsgNotRelatedFlowCountByTp(psgTaskId: String, psgPlu: String): Long

    @Query("SELECT COUNT(*) FROM $TABLE_PSG_DATA_FLOW_RECORD WHERE Related = 1 AND PsgTaskId = :psgTaskId AND PsgItemCode = :psgPlu")
    suspend fun getPsgRelatedFlowCountByTp(psgTaskId: String, psgPlu: String): Long

    @Query("DELETE FROM $TABLE_PSG_DATA_FLOW_RECORD where PsgFrRecUniqueKey = :uniqueKey")
    suspend fun deletePsgFrDataByUniqueKey(uniqueKey: String)

    /**
     * An empty key list changes nothing, and rows already at Related = 1 stay there.
     */
    @Query("UPDATE $TABLE_PSG_DATA_FLOW_RECORD SET Related = 1 where PsgFrRecUniqueKey in (:uniqueKeyList)")
    suspend fun setPsgFrRelatedByUniqueKey(uniqueKeyList: List<String>)
}
