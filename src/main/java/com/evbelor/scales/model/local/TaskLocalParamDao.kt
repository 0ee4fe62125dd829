/*
 * Room DAO for per-task key/value parameters. It reads all of a task's parameters or one value,
 * inserts or replaces an entry, and purges old rows by CreateTime.
 */
package com.evbelor.scales.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.scales.model.entity.TaskLocalParamEntity

@Dao
interface TaskLocalParamDao {

    @Query("SELECT * FROM tb_task_local_param WHERE TaskId = :taskId ORDER BY Id ASC")
    suspend fun getTaskParams(taskId: Long): List<TaskLocalParamEntity>

    /**
     * Returns null when the task has no such key.
     */
    @Query("SELECT ParamValue FROM tb_task_local_param WHERE TaskId = :taskId AND ParamKey = :paramKey LIMIT 1")
    suspend fun getParamValue(taskId: Long, paramKey: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(entity: TaskLocalParamEntity)

    /**
     * Deletes rows with CreateTime strictly below beforeTime and returns how many were removed. A
     * row created exactly at beforeTime is kept.
     */
    @Query("DELETE FROM tb_task_local_param WHERE CreateTime < :beforeTime")
    suspend fun deleteExpired(beforeTime: Long): Int
}
