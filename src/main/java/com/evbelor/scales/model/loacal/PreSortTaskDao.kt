/*
 * Room DAO for pre-sort tasks, each scoped by supplier name, supplier code and warehouse code.
 * Tasks are inserted or replaced, listed by status, and given a new status.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.PsgTaskEntity

@Dao
interface PreSortTaskDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTask(psgTaskEntity: PsgTaskEntity)

    /**
     * Returns tasks in the given status, most recently modified first. setTaskStatus changes a row
     * only when PsgId and all three scope values match; otherwise nothing changes.
     */
    @Query("SELECT * FROM $TABLE_PSG_TASK_RECORD WHERE Status = :status AND SupplierName = :supplierName AND SupplierCode = :supplierCode AND WarehouseCode = :warehouseCode ORDER BY ModifyTime DESC")
    suspend fun getTaskListByStatus(supplierName: String, supplierCode: String, warehouseCode: String, status:Int): MutableList<PsgTaskEntity>?

    @Query("UPDATE $TABLE_PSG_TASK_RECORD SET Status = :status where PsgId = :taskId AND SupplierName = :supplierName AND SupplierCode = :supplierCode AND WarehouseCode = :warehouseCode")
    suspend fun setTaskStatus(supplierName: String, supplierCode: String, warehouseCode: String, taskId:String, status:Int)
}
