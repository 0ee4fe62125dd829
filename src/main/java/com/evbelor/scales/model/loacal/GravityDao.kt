/*
 * Declares one suspending read returning every GravityTbl row, unfiltered and unordered.
 */
package com.evbelor.scales.model.loacal

import androidx.room.Dao
import androidx.room.Query
import com.evbelor.scales.model.entity.GravityEntity

@Dao
interface GravityDao {
    @Query("SELECT * FROM GravityTbl")
    suspend fun getGravityList(): List<GravityEntity>
}
