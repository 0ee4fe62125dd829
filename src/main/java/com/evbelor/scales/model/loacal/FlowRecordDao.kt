/*
 * Room DAO over the flow-record table that inserts records, reads those with Uploaded = 0, and
 * counts them per supplier, warehouse, PO and item. It also marks records uploaded by unique key,
 * or deletes them. Keys taken from the not-uploaded queries can be passed to
 * updateFrListToUploadedByUniqueKey. After that, the same rows fall under the Uploaded = 1 counts
 * instead.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.FlowRecordEntity

@Dao
interface FlowRecordDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFlow(flowRecordEntity: FlowRecordEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFlow(flowRecordEntityList: MutableList<FlowRecordEntity>)

    @Query("SELECT * FROM $TABLE_DATA_FLOW_RECORD WHERE Uploaded = 0 ORDER BY DateTime DESC")
    suspend fun getFrNotUploadedList(): MutableList<FlowRecordEntity>

    /**
     * Every filter uses =, and in SQL a null argument matches no row. A null therefore gives an
     * empty list here, and 0 from the count queries below.
     */
    @Query("SELECT * FROM $TABLE_DATA_FLOW_RECORD WHERE Uploaded = 0 AND FrProcdFlag = 4 AND FrSupplierName = :supplierName AND FrSupplierCode = :supplierCode AND FrWarehouseCode = :warehouseCode AND FrPoOrdCode = :poCode")
    suspend fun getFrNotUploadedListByPoCode(supplierName: String?, supplierCode: String?, warehouseCode: String?, poCode: String?): MutableList<FlowRecordEntity>

    @Query("SELECT * FROM $TABLE_DATA_FLOW_RECORD WHERE Uploaded = 0 AND FrProcdFlag = 4 AND FrSupplierName = :supplierName AND FrSupplierCode = :supplierCode AND FrWarehouseCode = :warehouseCode AND FrPoOrdCode = :poCode AND FrItemCode = :itemCode")
    suspend fun getFrNotUploadedListByPG(supplierName: String?, supplierCode: String?, warehouseCode: String?, poCode: String?, itemCode: String?): MutableList<FlowRecordEntity>

    /**
     * Unlike the other counts, this one ignores Uploaded. Its result equals the uploaded plus
     * not-uploaded rows with FrProcdFlag 4 for that item.
     */
    @Query("SELECT COUNT(*) FROM $TABLE_DATA_FLOW_RECORD WHERE FrProcdFlag = 4 AND FrSupplierName = :supplierName AND FrSupplierCode = :supplierCode AND FrWarehouseCode = :warehouseCode AND FrPoOrdCode = :poCode AND FrItemCode = :itemCode")
    suspend fun getFrProcdListSizeByPG(supplierName: String?, supplierCode: String?, warehouseCode: String?, poCode: String?, itemCode: String?): Long

    @Query("SELECT COUNT(*) FROM $TABLE_DATA_FLOW_RECORD WHERE Uploaded = 1 AND FrProcdFlag = 4 AND FrSupplierName = :supplierName AND FrSupplierCode = :supplierCode AND FrWarehouseCode = :warehouseCode AND FrPoOrdCode = :poCode")
    suspend fun getFrUploadedListSizeByPoCode(supplierName: String?, supplierCode: String?, warehouseCode: String?, poCode: String?): Long

    @Query("SELECT COUNT(*) FROM $TABLE_DATA_FLOW_RECORD WHERE Uploaded = 1 AND FrProcdFlag = 4 AND FrSupplierName = :supplierName AND FrSupplierCode = :supplierCode AND FrWarehouseCode = :warehouseCode AND FrPoOrdCode = :poCode AND FrItemCode = :itemCode")
    suspend fun getFrUploadedListSizeByPG(supplierName: String?, supplierCode: String?, warehouseCode: String?, poCode: String?, itemCode: String?): Long

    @Query("DELETE FROM $TABLE_DATA_FLOW_RECORD where FrRecUniqueKey = :uniqueKey")
    suspend fun deleteFrDataByUniqueKey(uniqueKey: String)

    /**
     * Room expands the list into one placeholder per key. An empty list updates nothing, and keys
     * with no matching row are skipped.
     */
    @Query("UPDATE $TABLE_DATA_FLOW_RECORD SET Uploaded = 1 where FrRecUniqueKey in (:uniqueKeyList)")
    suspend fun updateFrListToUploadedByUniqueKey(uniqueKeyList: List<String>)

    /**
     * The subquery takes the newest DateTime over the whole table, not only over rows with this
     * key. Example: key A at time 5 and key B at time 9 gives an empty list for A.
     */
    @Query("SELECT * FROM $TABLE_DATA_FLOW_RECORD WHERE DateTime = (select MAX(DateTime) from $TABLE_DATA_FLOW_RECORD) AND FrRecUniqueKey = :frUniqueKey")
    suspend fun getFrLastData(frUniqueKey: String): MutableList<FlowRecordEntity>
}
