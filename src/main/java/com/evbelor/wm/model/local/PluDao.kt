/*
 * Declares the Room queries for plu_tbl. They cover inserts that overwrite conflicting rows and
 * lookups by LfCode, PluNo or SpeedCode. Row counts can be paired with 1-based paged reads ordered
 * by LfCode, and single-column updates are keyed by LfCode. All calls suspend.
 */
package com.evbelor.wm.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.wm.model.entity.PluEntity

@Dao
interface PluDao
{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlu(list: List<PluEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlu(pluEntity: PluEntity)

    @Query("select * from plu_tbl")
    suspend fun getPluList(): List<PluEntity>

    // Returns null when no row has this LfCode; if more than one row shares it, only the first is
    // returned.
    @Query("select * from plu_tbl where LfCode = :lfCode")
    suspend fun getPluDataByLfcode(lfCode: Int): PluEntity?


    @Query("select * from plu_tbl where PluNo = :plu")
    suspend fun getDataByPlu(plu: Int): List<PluEntity>

    @Query("select count(*) from plu_tbl")
    suspend fun getPluListSize(): Int

    // count(LfCode) skips rows whose LfCode is NULL, so it can be lower than getPluListSize; count
    // itself never yields NULL.
    @Query("select count(LfCode) from plu_tbl")
    suspend fun getPluCount(): Int?

    @Query("select * from plu_tbl order by LfCode limit :pageSize*(:pageIndex-1),:pageSize")
    suspend fun getPluList(pageSize: Int, pageIndex: Int): List<PluEntity>

    @Query("delete from plu_tbl")
    suspend fun clearPluTbl()

    // Yields null on an empty table, because max over no rows is NULL.
    @Query("select max(LfCode) from plu_tbl")
    suspend fun getLastLfCode(): Int?

    @Query("select count(*) from plu_tbl where LfCode = :lfCode")
    suspend fun getPluListSize(lfCode: Int): Int

    // In SQLite, LIMIT a,b skips a rows and then takes b, so pageIndex is 1-based. With pageSize
    // 20 and pageIndex 3, 40 rows are skipped and rows 41 to 60 are returned.
    @Query("select * from plu_tbl where LfCode = :lfCode order by LfCode limit :pageSize*(:pageIndex-1),:pageSize")
    suspend fun getPluList(lfCode: Int, pageSize: Int, pageIndex: Int): List<PluEntity>

    // Returns one entry per row, so a repeated LabelNo appears repeatedly.
    @Query("select LabelNo from plu_tbl")
    suspend fun getLabelList(): List<Int>

    // Counts the rows that getPluListBySpeedCode pages through; 45 rows at a page size of 20 fill
    // 3 pages, and the last page holds 5.
    @Query("select count(*) from plu_tbl where SpeedCode = :speedCode")
    suspend fun getPluListSizeBySpeedCode(speedCode: String): Int

    @Query("select * from plu_tbl where SpeedCode = :speedCode order by LfCode limit :pageSize*(:pageIndex-1),:pageSize")
    suspend fun getPluListBySpeedCode(
        speedCode: String,
        pageSize: Int,
        pageIndex: Int
    ): List<PluEntity>

    // Each update changes every row with the given LfCode and does nothing, without error, when
    // none matches.
    @Query("update plu_tbl set LoadingHeight = :loadingHeight where LfCode = :lfCode")
    suspend fun updateLoadingHeight(loadingHeight: Int, lfCode: Int)

    @Query("update plu_tbl set TareWeight = :tareWeight where LfCode = :lfCode")
    suspend fun updateTareWeight(tareWeight: Int, lfCode: Int)

    @Query("update plu_tbl set MaxWeight = :maxWeight where LfCode = :lfCode")
    suspend fun updateMaxWeight(maxWeight: Int, lfCode: Int)

    @Query("update plu_tbl set MinWeight = :minWeight where LfCode = :lfCode")
    suspend fun updateMinWeight(minWeight: Int, lfCode: Int)

    @Query("update plu_tbl set UnitPrice = :unitPrice where LfCode = :lfCode")
    suspend fun updateUnitPrice(unitPrice: Float, lfCode: Int)

    @Query("update plu_tbl set PcsPrice = :pcsPrice where LfCode = :lfCode")
    suspend fun updatePcsPrice(pcsPrice: Float, lfCode: Int)


}
