/*
 * Declares the Room queries for four parallel note tables, note1_tbl through note4_tbl. Each table
 * gets the same operations: wipe it, insert one row or many, count its rows, look up one NoteValue
 * by LfCode, and read every row. Room generates the implementation, and every call suspends, so it
 * must be made from a coroutine.
 */
package com.evbelor.wm.model.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evbelor.wm.model.entity.Note1Entity
import com.evbelor.wm.model.entity.Note2Entity
import com.evbelor.wm.model.entity.Note3Entity
import com.evbelor.wm.model.entity.Note4Entity

@Dao
interface NoteDao
{

    // Deletes every row but keeps the table, so getNote1Count returns 0 afterwards.
    @Query("delete from note1_tbl")
    suspend fun clearNote1Tbl()

    // With REPLACE, an incoming row that collides with a stored one on the primary key or a unique
    // index replaces the old row, so inserting the same keys again overwrites them instead of
    // failing.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote1(list: List<Note1Entity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote1(entity: Note1Entity)

    @Query("select count(*) from note1_tbl")
    suspend fun getNote1Count(): Int

    // Returns null when no row has this LfCode; if several rows match, only the first row's
    // NoteValue comes back.
    @Query("select NoteValue from note1_tbl where LfCode = :lfCode")
    suspend fun getNote1Val(lfCode: Long): String?


    @Query("select * from note1_tbl")
    suspend fun getNote1(): List<Note1Entity>

    // The note2_tbl methods follow the same pattern and conflict rules as the note1 ones.
    @Query("delete from note2_tbl")
    suspend fun clearNote2Tbl()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote2(list: List<Note2Entity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote2(entity: Note2Entity)

    @Query("select count(*) from note2_tbl")
    suspend fun getNote2Count(): Int

    @Query("select NoteValue from note2_tbl where LfCode = :lfCode")
    suspend fun getNote2Val(lfCode: Long): String?

    @Query("select * from note2_tbl")
    suspend fun getNote2(): List<Note2Entity>

    // The note3_tbl methods follow the same pattern and conflict rules as the note1 ones.
    @Query("delete from note3_tbl")
    suspend fun clearNote3Tbl()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote3(list: List<Note3Entity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote3(entity: Note3Entity)

    @Query("select count(*) from note3_tbl")
    suspend fun getNote3Count(): Int

    @Query("select NoteValue from note3_tbl where LfCode = :lfCode")
    suspend fun getNote3Val(lfCode: Long): String?

    @Query("select * from note3_tbl")
    suspend fun getNote3(): List<Note3Entity>

    // The note4_tbl methods follow the same pattern and conflict rules as the note1 ones.
    @Query("delete from note4_tbl")
    suspend fun clearNote4Tbl()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote4(list: List<Note4Entity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNote4(entity: Note4Entity)

    @Query("select count(*) from note4_tbl")
    suspend fun getNote4Count(): Int

    // Returns null on a miss, just like getNote1Val.
    @Query("select NoteValue from note4_tbl where LfCode = :lfCode")
    suspend fun getNote4Val(lfCode: Long): String?


    @Query("select * from note4_tbl")
    suspend fun getNote4(): List<Note4Entity>

}
