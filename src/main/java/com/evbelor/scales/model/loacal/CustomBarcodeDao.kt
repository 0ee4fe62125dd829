/*
 * Room DAO for tb_user_barcode_format that inserts or replaces barcode formats, lists the active
 * ones, loads one by Id and empties the table.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.CustomBarcodeEntity

@Dao
interface CustomBarcodeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCustomBarcode(customBarcodeEntity: CustomBarcodeEntity)

    /**
     * Status is compared with the text '1', so only rows holding that value are listed, newest
     * ModifyTime first.
     */
    @Query("SELECT * FROM tb_user_barcode_format WHERE Status = '1' ORDER BY ModifyTime DESC")
    suspend fun getCustomBarcodeList(): List<CustomBarcodeEntity>?

    @Query("SELECT * FROM tb_user_barcode_format WHERE Id = :id")
    suspend fun getCustomBarcode(id: Int): CustomBarcodeEntity?

    @Query("DELETE FROM tb_user_barcode_format")
    suspend fun clearCustomBarcodeTbl()
}
