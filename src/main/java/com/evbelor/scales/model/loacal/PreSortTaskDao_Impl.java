/*
 * Stores and reads pre-sort task rows in the PreSortTaskTbl table of a Room database, behind an
 * interface whose methods take a Continuation and hand their work to CoroutinesRoom.execute.
 * Inserts go through an insertion adapter that maps an entity's ten properties to ten statement
 * parameters. Status updates reuse one shared UPDATE statement. The status query builds a new
 * pooled query on each call and turns each cursor row back into an entity. Each write runs in a
 * transaction, and each cursor and statement is closed or released in a finally block, so it goes
 * back to its pool even when execution throws.
 */
package com.evbelor.scales.model.loacal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.scales.model.entity.PsgTaskEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The database and the two statement holders are built once and shared by every call, so the
 * methods acquire statements and release them rather than keep them.
 */
public final class PreSortTaskDao_Impl implements PreSortTaskDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means a new row that conflicts with an existing row on a uniqueness
   * constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<PsgTaskEntity> __insertionAdapterOfPsgTaskEntity;

  /**
   * Holds one compiled UPDATE that is reused between calls; each acquire must be paired with a
   * release so the next call can reuse the cached statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetTaskStatus;

  public PreSortTaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPsgTaskEntity = new EntityInsertionAdapter<PsgTaskEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PreSortTaskTbl` (`TaskID`,`CreateTime`,`PsgPlu`,`PsgNum`,`PsgName`,`SupplierName`,`SupplierCode`,`WarehouseCode`,`Status`,`IsDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PsgTaskEntity value) {
        // Nullable text properties bind SQL NULL when the getter returns null, so bindString is
        // never handed a null value.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateTime());
        }
        // Numeric properties are bound straight as longs, with no null branch.
        stmt.bindLong(3, value.getPsgPlu());
        stmt.bindLong(4, value.getPsgNum());
        if (value.getPsgName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPsgName());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupplierName());
        }
        if (value.getSupplierCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSupplierCode());
        }
        if (value.getWarehouseCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWarehouseCode());
        }
        stmt.bindLong(9, value.getStatus());
        // SQLite has no boolean type, so isDeleted is stored as 1 for true and 0 for false; the
        // query turns any non-zero value back into true.
        final int _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__preparedStmtOfSetTaskStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status and placeholders 2 to 5 are the match keys. Only rows
        // that are not deleted are touched. A null key binds NULL, and since column = NULL is
        // never true in SQL, such a call updates nothing.
        final String _query = "UPDATE PreSortTaskTbl  SET Status =? WHERE SupplierName = ? AND SupplierCode = ? AND WarehouseCode = ? AND TaskId = ? AND IsDeleted = 0";
        return _query;
      }
    };
  }

  @Override
  public Object insertTask(final PsgTaskEntity psgTaskEntity,
      Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run this callable as a transactional write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPsgTaskEntity.insert(psgTaskEntity);
          // The transaction commits only when this line is reached; if insert throws, the line is
          // skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object setTaskStatus(final String supplierName, final String supplierCode,
      final String warehouseCode, final String taskId, final int status,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetTaskStatus.acquire();
        int _argIndex = 1;
        // Parameters are bound before the transaction opens, in placeholder order: status first,
        // then supplier name, supplier code, warehouse code and task id.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (supplierName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supplierName);
        }
        _argIndex = 3;
        if (supplierCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, supplierCode);
        }
        _argIndex = 4;
        if (warehouseCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, warehouseCode);
        }
        _argIndex = 5;
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, taskId);
        }
        __db.beginTransaction();
        try {
          // The returned count of changed rows is dropped, so an update that matches no row
          // completes just like one that changes rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after the transaction ends, on both success and failure, so
          // the next acquire can reuse the cached statement.
          __preparedStmtOfSetTaskStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getTaskListByStatus(final String supplierName, final String supplierCode,
      final String warehouseCode, final int status,
      Continuation<? super List<PsgTaskEntity>> continuation) {
    final String _sql = "SELECT * FROM PreSortTaskTbl WHERE SupplierName = ? AND SupplierCode = ? AND WarehouseCode = ? AND Status = ? AND IsDeleted = 0";
    // Acquires a pooled query with room for four arguments. It is bound here on the caller's
    // thread and released inside the callable once reading is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (supplierName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, supplierName);
    }
    _argIndex = 2;
    if (supplierCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, supplierCode);
    }
    _argIndex = 3;
    if (warehouseCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, warehouseCode);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, status);
    // The false flag marks this as a read that needs no transaction; the signal lets a cancelled
    // coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PsgTaskEntity>>() {
      @Override
      public List<PsgTaskEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query rather than once per row; a
          // missing column throws instead of returning -1.
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateTime");
          final int _cursorIndexOfPsgPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgPlu");
          final int _cursorIndexOfPsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgNum");
          final int _cursorIndexOfPsgName = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgName");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierName");
          final int _cursorIndexOfSupplierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierCode");
          final int _cursorIndexOfWarehouseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          // The list is presized to the row count; with no matching rows the result is an empty
          // list, never null.
          final List<PsgTaskEntity> _result = new ArrayList<PsgTaskEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PsgTaskEntity _item;
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            final int _tmpPsgPlu;
            // An Android cursor returns 0 from getInt on a NULL cell, so a NULL PsgPlu, PsgNum or
            // Status reads as 0.
            _tmpPsgPlu = _cursor.getInt(_cursorIndexOfPsgPlu);
            final int _tmpPsgNum;
            _tmpPsgNum = _cursor.getInt(_cursorIndexOfPsgNum);
            final String _tmpPsgName;
            if (_cursor.isNull(_cursorIndexOfPsgName)) {
              _tmpPsgName = null;
            } else {
              _tmpPsgName = _cursor.getString(_cursorIndexOfPsgName);
            }
            final String _tmpSupplierName;
            if (_cursor.isNull(_cursorIndexOfSupplierName)) {
              _tmpSupplierName = null;
            } else {
              _tmpSupplierName = _cursor.getString(_cursorIndexOfSupplierName);
            }
            final String _tmpSupplierCode;
            if (_cursor.isNull(_cursorIndexOfSupplierCode)) {
              _tmpSupplierCode = null;
            } else {
              _tmpSupplierCode = _cursor.getString(_cursorIndexOfSupplierCode);
            }
            final String _tmpWarehouseCode;
            if (_cursor.isNull(_cursorIndexOfWarehouseCode)) {
              _tmpWarehouseCode = null;
            } else {
              _tmpWarehouseCode = _cursor.getString(_cursorIndexOfWarehouseCode);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any non-zero stored value reads as true, for example 1 becomes true and 0 becomes
            // false.
            _tmpIsDeleted = _tmp != 0;
            _item = new PsgTaskEntity(_tmpTaskId,_tmpCreateTime,_tmpPsgPlu,_tmpPsgNum,_tmpPsgName,_tmpSupplierName,_tmpSupplierCode,_tmpWarehouseCode,_tmpStatus,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool even when mapping throws, so
          // the pooled query must not be touched after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because this DAO has no type converters to register.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
