/*
 * Implements FlowRecordDao on a Room database over the table FlowRecordTbl, turning each DAO call
 * into a suspend operation run through CoroutinesRoom.execute. Writes either insert or replace
 * whole records, mark one record as deleted by setting IsDeleted to 1, or mark a list of records
 * as uploaded by setting IsUploaded to 1; no method here issues a DELETE. Reads return records
 * that are neither uploaded nor deleted, optionally narrowed by supplier, warehouse, order and
 * item codes, or the rows for one unique key, or counts of matching rows. Every record maps to
 * thirteen columns in a fixed order: eleven nullable strings and two flags stored as 1 or 0. The
 * insertion adapter and the shared update statement are built once in the constructor and reused
 * by every call.
 */
package com.evbelor.scales.model.loacal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.scales.model.entity.FlowRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no state beyond the database and two reusable statement helpers, so one instance serves
 * every call; the database passed in must hold FlowRecordTbl with the thirteen column names used
 * in the queries below.
 */
public final class FlowRecordDao_Impl implements FlowRecordDao {
  /**
   * Database every operation runs against; it also owns the transactions that each write begins
   * and ends around its statement.
   */
  private final RoomDatabase __db;

  /**
   * Binds a FlowRecordEntity to the thirteen placeholders of the INSERT OR REPLACE statement and
   * is shared by both insertFlow overloads.
   */
  private final EntityInsertionAdapter<FlowRecordEntity> __insertionAdapterOfFlowRecordEntity;

  /**
   * Single reusable compiled UPDATE for the soft delete; a caller must acquire it, bind the key,
   * execute and then release it, in that order, as deleteFrDataByUniqueKey does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFrDataByUniqueKey;

  /**
   * Creates both statement helpers against the given database; each supplies its SQL text through
   * createQuery, and the column order written there fixes the bind indexes used everywhere else.
   */
  public FlowRecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlowRecordEntity = new EntityInsertionAdapter<FlowRecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing one on a unique constraint
        // replaces it instead of failing, so re-inserting a record whose key collides overwrites
        // every column, both flags included. The column list order sets placeholder indexes 1 to
        // 13 used by bind.
        return "INSERT OR REPLACE INTO `FlowRecordTbl` (`UniqueKey`,`RelationOrderCode`,`ItemCode`,`ItemLabelBarCode`,`ItemName`,`ActualWeight`,`OperatorTime`,`SupplierName`,`SupplierCode`,`WarehouseCode`,`DeviceUttCode`,`IsUploaded`,`IsDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 11 from the string getters in column-list order, binding NULL
      // where a getter returns null, then 12 and 13 from the two flags. Each index must match the
      // position in createQuery's column list or a value lands in the wrong column.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FlowRecordEntity entity) {
        if (entity.getUniqueKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUniqueKey());
        }
        if (entity.getRelationOrderCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRelationOrderCode());
        }
        if (entity.getItemCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getItemCode());
        }
        if (entity.getItemLabelBarCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getItemLabelBarCode());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getItemName());
        }
        if (entity.getActualWeight() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getActualWeight());
        }
        if (entity.getOperatorTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOperatorTime());
        }
        if (entity.getSupplierName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSupplierName());
        }
        if (entity.getSupplierCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSupplierCode());
        }
        if (entity.getWarehouseCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getWarehouseCode());
        }
        if (entity.getDeviceUttCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDeviceUttCode());
        }
        // Flags are stored as integers, true as 1 and false as 0, which is what the read queries
        // compare against with IsUploaded = 0 and IsDeleted = 0.
        final int _tmp;
        _tmp = entity.isUploaded() ? 1 : 0;
        statement.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isDeleted() ? 1 : 0;
        statement.bindLong(13, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteFrDataByUniqueKey = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Marks the record as deleted without removing it; the row stays in the table and the
        // filtered reads skip it through IsDeleted = 0, while getFrLastData, which does not check
        // the flags, still returns it. A key matching no row changes nothing and raises no error.
        final String _query = "Update FlowRecordTbl  SET IsDeleted = 1 WHERE UniqueKey = ?  ";
        return _query;
      }
    };
  }

  /**
   * Inserts one record inside its own transaction; the suspend call completes with Unit once the
   * write has committed.
   */
  @Override
  public Object insertFlow(final FlowRecordEntity flowRecordEntity,
      final Continuation<? super Unit> continuation) {
    // The true argument runs the callable as a transaction on Room's transaction executor rather
    // than on the calling thread.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfFlowRecordEntity.insert(flowRecordEntity);
        // Reached only if insert did not throw; if it throws, endTransaction in finally rolls the
        // write back and the exception reaches the caller with the table unchanged.
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  /**
   * Inserts a whole list in one transaction, so either every record is written or, if any insert
   * throws, none is. Each record goes through the same INSERT OR REPLACE, so two entries that
   * conflict on a unique constraint leave the later one in the table. An empty list commits a
   * transaction that writes nothing.
   */
  @Override
  public Object insertFlow(final List<FlowRecordEntity> flowRecordEntityList,
      final Continuation<? super Unit> continuation) {
    // Same transactional path as the single-record overload; only the adapter call differs, taking
    // the list and binding each entity in turn.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      __db.beginTransaction();
      try {
        __insertionAdapterOfFlowRecordEntity.insert(flowRecordEntityList);
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  /**
   * Soft-deletes the record with the given key by running the shared UPDATE that sets IsDeleted to
   * 1, inside a transaction.
   */
  @Override
  public Object deleteFrDataByUniqueKey(final String uniqueKey,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      // The statement is acquired and bound before the transaction starts; the outer finally
      // releases it even when the update throws, so the next call can acquire it again.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFrDataByUniqueKey.acquire();
      int _argIndex = 1;
      // A null key binds NULL, and UniqueKey = NULL is never true in SQL, so the call then changes
      // no row.
      if (uniqueKey == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, uniqueKey);
      }
      try {
        __db.beginTransaction();
        try {
          // The number of changed rows returned here is discarded; the method reports only
          // completion, so a missing key looks the same to the caller as a successful mark.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      } finally {
        __preparedStmtOfDeleteFrDataByUniqueKey.release(_stmt);
      }
    }, continuation);
  }

  /**
   * Returns every record that is neither uploaded nor deleted, in whatever order SQLite yields
   * them, since the query has no ORDER BY. An empty table or no match gives an empty list, never
   * null.
   */
  @Override
  public Object getFrNotUploadedList(
      final Continuation<? super List<FlowRecordEntity>> continuation) {
    final String _sql = "SELECT *FROM FlowRecordTbl WHERE IsUploaded = 0 AND IsDeleted = 0 ";
    // Takes a pooled query object with zero argument slots; it must be released once the cursor is
    // finished, which the finally block in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks this as a plain read, run on Room's query executor without a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlowRecordEntity>>() {
      @Override
      @NonNull
      public List<FlowRecordEntity> call() throws Exception {
        // The false argument asks for no copy of the cursor, so rows are read straight from the
        // live cursor, which must be closed afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop, so the order of columns
          // returned by SELECT * does not matter; a missing column throws before any row is read.
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueKey");
          final int _cursorIndexOfRelationOrderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RelationOrderCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfItemLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemLabelBarCode");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualWeight");
          final int _cursorIndexOfOperatorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTime");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierName");
          final int _cursorIndexOfSupplierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierCode");
          final int _cursorIndexOfWarehouseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseCode");
          final int _cursorIndexOfDeviceUttCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceUttCode");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          // Presized to the row count so the list does not grow while rows are added.
          final List<FlowRecordEntity> _result = new ArrayList<FlowRecordEntity>(_cursor.getCount());
          // Each row becomes one FlowRecordEntity; every string column is checked with isNull
          // first so a stored NULL becomes a Java null.
          while (_cursor.moveToNext()) {
            final String _tmpUniqueKey;
            if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
              _tmpUniqueKey = null;
            } else {
              _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            }
            final String _tmpRelationOrderCode;
            if (_cursor.isNull(_cursorIndexOfRelationOrderCode)) {
              _tmpRelationOrderCode = null;
            } else {
              _tmpRelationOrderCode = _cursor.getString(_cursorIndexOfRelationOrderCode);
            }
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final String _tmpItemLabelBarCode;
            if (_cursor.isNull(_cursorIndexOfItemLabelBarCode)) {
              _tmpItemLabelBarCode = null;
            } else {
              _tmpItemLabelBarCode = _cursor.getString(_cursorIndexOfItemLabelBarCode);
            }
            final String _tmpItemName;
            if (_cursor.isNull(_cursorIndexOfItemName)) {
              _tmpItemName = null;
            } else {
              _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            }
            final String _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getString(_cursorIndexOfActualWeight);
            }
            final String _tmpOperatorTime;
            if (_cursor.isNull(_cursorIndexOfOperatorTime)) {
              _tmpOperatorTime = null;
            } else {
              _tmpOperatorTime = _cursor.getString(_cursorIndexOfOperatorTime);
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
            final String _tmpDeviceUttCode;
            if (_cursor.isNull(_cursorIndexOfDeviceUttCode)) {
              _tmpDeviceUttCode = null;
            } else {
              _tmpDeviceUttCode = _cursor.getString(_cursorIndexOfDeviceUttCode);
            }
            final boolean _tmpIsUploaded;
            final int _tmp;
            // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stored 2
            // would also give true.
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            // Constructor arguments follow the same column order as the insert statement, with the
            // two flags last.
            final FlowRecordEntity _item = new FlowRecordEntity(_tmpUniqueKey,_tmpRelationOrderCode,_tmpItemCode,_tmpItemLabelBarCode,_tmpItemName,_tmpActualWeight,_tmpOperatorTime,_tmpSupplierName,_tmpSupplierCode,_tmpWarehouseCode,_tmpDeviceUttCode,_tmpIsUploaded,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both run even if mapping
          // a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Like getFrNotUploadedList but narrowed to one supplier name, supplier code, warehouse code and
   * order code; all four must match exactly.
   */
  @Override
  public Object getFrNotUploadedListByPoCode(final String supplierName,
      final String supplierCode, final String warehouseCode, final String relationOrderCode,
      final Continuation<? super List<FlowRecordEntity>> continuation) {
    final String _sql = "SELECT *FROM FlowRecordTbl WHERE SupplierName = ? AND SupplierCode = ? AND WarehouseCode = ? AND RelationOrderCode = ?  AND IsUploaded = 0 AND IsDeleted = 0";
    // Four argument slots, bound below in placeholder order: supplier name, supplier code,
    // warehouse code, order code.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Any null argument binds NULL, and a column = NULL comparison never holds, so such a call
    // returns an empty list instead of ignoring that filter.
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
    if (relationOrderCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationOrderCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Binding is finished before the callable is submitted, so the query object carries all four
    // values into the background read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlowRecordEntity>>() {
      @Override
      @NonNull
      public List<FlowRecordEntity> call() throws Exception {
        // The cursor holds only rows passing all six conditions, four bound codes plus the two
        // zero flags.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueKey");
          final int _cursorIndexOfRelationOrderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RelationOrderCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfItemLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemLabelBarCode");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualWeight");
          final int _cursorIndexOfOperatorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTime");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierName");
          final int _cursorIndexOfSupplierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierCode");
          final int _cursorIndexOfWarehouseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseCode");
          final int _cursorIndexOfDeviceUttCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceUttCode");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          // Zero matching rows give an empty presized list, which is returned as is.
          final List<FlowRecordEntity> _result = new ArrayList<FlowRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpUniqueKey;
            if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
              _tmpUniqueKey = null;
            } else {
              _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            }
            final String _tmpRelationOrderCode;
            if (_cursor.isNull(_cursorIndexOfRelationOrderCode)) {
              _tmpRelationOrderCode = null;
            } else {
              _tmpRelationOrderCode = _cursor.getString(_cursorIndexOfRelationOrderCode);
            }
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final String _tmpItemLabelBarCode;
            if (_cursor.isNull(_cursorIndexOfItemLabelBarCode)) {
              _tmpItemLabelBarCode = null;
            } else {
              _tmpItemLabelBarCode = _cursor.getString(_cursorIndexOfItemLabelBarCode);
            }
            final String _tmpItemName;
            if (_cursor.isNull(_cursorIndexOfItemName)) {
              _tmpItemName = null;
            } else {
              _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            }
            final String _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getString(_cursorIndexOfActualWeight);
            }
            final String _tmpOperatorTime;
            if (_cursor.isNull(_cursorIndexOfOperatorTime)) {
              _tmpOperatorTime = null;
            } else {
              _tmpOperatorTime = _cursor.getString(_cursorIndexOfOperatorTime);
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
            final String _tmpDeviceUttCode;
            if (_cursor.isNull(_cursorIndexOfDeviceUttCode)) {
              _tmpDeviceUttCode = null;
            } else {
              _tmpDeviceUttCode = _cursor.getString(_cursorIndexOfDeviceUttCode);
            }
            final boolean _tmpIsUploaded;
            final int _tmp;
            // Same nonzero-is-true rule as the other reads; with the IsUploaded = 0 condition
            // every record returned here carries false.
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            // Arguments are passed in column order, matching the entity layout the insert adapter
            // reads from.
            final FlowRecordEntity _item = new FlowRecordEntity(_tmpUniqueKey,_tmpRelationOrderCode,_tmpItemCode,_tmpItemLabelBarCode,_tmpItemName,_tmpActualWeight,_tmpOperatorTime,_tmpSupplierName,_tmpSupplierCode,_tmpWarehouseCode,_tmpDeviceUttCode,_tmpIsUploaded,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs whether the loop completes or a read throws, closing the cursor and then
          // returning the query object to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Narrows the pending records further than getFrNotUploadedListByPoCode by also requiring the
   * item code, giving the not-uploaded, not-deleted records for one item within one order.
   */
  @Override
  public Object getFrNotUploadedListByPG(final String supplierName, final String supplierCode,
      final String warehouseCode, final String relationOrderCode, final String itemCode,
      final Continuation<? super List<FlowRecordEntity>> continuation) {
    final String _sql = "SELECT *FROM FlowRecordTbl WHERE SupplierName = ? AND SupplierCode = ? AND WarehouseCode = ? AND RelationOrderCode = ? AND  ItemCode = ? AND IsUploaded = 0 AND IsDeleted = 0";
    // Five argument slots; the binding order below must match the placeholder order in the WHERE
    // clause, with item code last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    if (relationOrderCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationOrderCode);
    }
    // As with the other codes, a null item code binds NULL and the call returns an empty list.
    _argIndex = 5;
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlowRecordEntity>>() {
      @Override
      @NonNull
      public List<FlowRecordEntity> call() throws Exception {
        // Rows come back in no defined order, as there is no ORDER BY.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueKey");
          final int _cursorIndexOfRelationOrderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RelationOrderCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfItemLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemLabelBarCode");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualWeight");
          final int _cursorIndexOfOperatorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTime");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierName");
          final int _cursorIndexOfSupplierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierCode");
          final int _cursorIndexOfWarehouseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseCode");
          final int _cursorIndexOfDeviceUttCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceUttCode");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          // An empty result still yields a list, never null.
          final List<FlowRecordEntity> _result = new ArrayList<FlowRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpUniqueKey;
            if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
              _tmpUniqueKey = null;
            } else {
              _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            }
            final String _tmpRelationOrderCode;
            if (_cursor.isNull(_cursorIndexOfRelationOrderCode)) {
              _tmpRelationOrderCode = null;
            } else {
              _tmpRelationOrderCode = _cursor.getString(_cursorIndexOfRelationOrderCode);
            }
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final String _tmpItemLabelBarCode;
            if (_cursor.isNull(_cursorIndexOfItemLabelBarCode)) {
              _tmpItemLabelBarCode = null;
            } else {
              _tmpItemLabelBarCode = _cursor.getString(_cursorIndexOfItemLabelBarCode);
            }
            final String _tmpItemName;
            if (_cursor.isNull(_cursorIndexOfItemName)) {
              _tmpItemName = null;
            } else {
              _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            }
            final String _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getString(_cursorIndexOfActualWeight);
            }
            final String _tmpOperatorTime;
            if (_cursor.isNull(_cursorIndexOfOperatorTime)) {
              _tmpOperatorTime = null;
            } else {
              _tmpOperatorTime = _cursor.getString(_cursorIndexOfOperatorTime);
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
            final String _tmpDeviceUttCode;
            if (_cursor.isNull(_cursorIndexOfDeviceUttCode)) {
              _tmpDeviceUttCode = null;
            } else {
              _tmpDeviceUttCode = _cursor.getString(_cursorIndexOfDeviceUttCode);
            }
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            // Records returned here always read false for both flags, since the WHERE clause
            // requires both columns to be 0.
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            // Arguments follow the insert column order, flags last.
            final FlowRecordEntity _item = new FlowRecordEntity(_tmpUniqueKey,_tmpRelationOrderCode,_tmpItemCode,_tmpItemLabelBarCode,_tmpItemName,_tmpActualWeight,_tmpOperatorTime,_tmpSupplierName,_tmpSupplierCode,_tmpWarehouseCode,_tmpDeviceUttCode,_tmpIsUploaded,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Always closes the cursor first and then releases the pooled query, even on error.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns all rows whose UniqueKey equals the given key whatever their flags, so an uploaded or
   * soft-deleted record is still returned. The result is empty when no row matches and holds more
   * than one record only if the table admits duplicate keys.
   */
  @Override
  public Object getFrLastData(final String frUniqueKey,
      final Continuation<? super List<FlowRecordEntity>> continuation) {
    final String _sql = "SELECT *FROM FlowRecordTbl WHERE UniqueKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL and so matches nothing, giving an empty list.
    if (frUniqueKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, frUniqueKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<FlowRecordEntity>>() {
      @Override
      @NonNull
      public List<FlowRecordEntity> call() throws Exception {
        // Read path identical to the other list queries; only the single key condition differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueKey");
          final int _cursorIndexOfRelationOrderCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RelationOrderCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfItemLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemLabelBarCode");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemName");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualWeight");
          final int _cursorIndexOfOperatorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTime");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierName");
          final int _cursorIndexOfSupplierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierCode");
          final int _cursorIndexOfWarehouseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseCode");
          final int _cursorIndexOfDeviceUttCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceUttCode");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          // Usually zero or one row, so the list is small; its size is taken from the cursor count
          // either way.
          final List<FlowRecordEntity> _result = new ArrayList<FlowRecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpUniqueKey;
            if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
              _tmpUniqueKey = null;
            } else {
              _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            }
            final String _tmpRelationOrderCode;
            if (_cursor.isNull(_cursorIndexOfRelationOrderCode)) {
              _tmpRelationOrderCode = null;
            } else {
              _tmpRelationOrderCode = _cursor.getString(_cursorIndexOfRelationOrderCode);
            }
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final String _tmpItemLabelBarCode;
            if (_cursor.isNull(_cursorIndexOfItemLabelBarCode)) {
              _tmpItemLabelBarCode = null;
            } else {
              _tmpItemLabelBarCode = _cursor.getString(_cursorIndexOfItemLabelBarCode);
            }
            final String _tmpItemName;
            if (_cursor.isNull(_cursorIndexOfItemName)) {
              _tmpItemName = null;
            } else {
              _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            }
            final String _tmpActualWeight;
            if (_cursor.isNull(_cursorIndexOfActualWeight)) {
              _tmpActualWeight = null;
            } else {
              _tmpActualWeight = _cursor.getString(_cursorIndexOfActualWeight);
            }
            final String _tmpOperatorTime;
            if (_cursor.isNull(_cursorIndexOfOperatorTime)) {
              _tmpOperatorTime = null;
            } else {
              _tmpOperatorTime = _cursor.getString(_cursorIndexOfOperatorTime);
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
            final String _tmpDeviceUttCode;
            if (_cursor.isNull(_cursorIndexOfDeviceUttCode)) {
              _tmpDeviceUttCode = null;
            } else {
              _tmpDeviceUttCode = _cursor.getString(_cursorIndexOfDeviceUttCode);
            }
            final boolean _tmpIsUploaded;
            final int _tmp;
            // The flags are read as stored here, not forced to false, because this query does not
            // filter on them.
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            // Same column-ordered construction as the other reads.
            final FlowRecordEntity _item = new FlowRecordEntity(_tmpUniqueKey,_tmpRelationOrderCode,_tmpItemCode,_tmpItemLabelBarCode,_tmpItemName,_tmpActualWeight,_tmpOperatorTime,_tmpSupplierName,_tmpSupplierCode,_tmpWarehouseCode,_tmpDeviceUttCode,_tmpIsUploaded,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The finally block releases the cursor and the pooled query on both normal and failing
          // paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts the records for one supplier, warehouse, order and item that are uploaded and not
   * deleted.
   */
  @Override
  public Object getFrUploadedListSizeByPG(final String supplierName, final String supplierCode,
      final String warehouseCode, final String relationOrderCode, final String itemCode,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT COUNT(*) FROM FlowRecordTbl WHERE SupplierName = ? AND SupplierCode = ? AND WarehouseCode = ? AND RelationOrderCode = ? AND  ItemCode = ? AND IsUploaded = 1 AND IsDeleted = 0 ";
    // Five argument slots bound in WHERE order; any null argument binds NULL and the count comes
    // back as 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    if (relationOrderCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationOrderCode);
    }
    _argIndex = 5;
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) yields exactly one row holding a number, so moveToFirst succeeds and the
          // count is read from column 0; no matching rows give 0, not null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            // The null result is kept for the case of no row at all, which is why the return type
            // is a nullable Long.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts every non-deleted record for the given supplier, warehouse, order and item, uploaded or
   * not. Subtracting the count from getFrUploadedListSizeByPG gives the pending records, for
   * example 7 here and 5 uploaded leave 2 not yet uploaded.
   */
  @Override
  public Object getFrProcdListSizeByPG(final String supplierName, final String supplierCode,
      final String warehouseCode, final String relationOrderCode, final String itemCode,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT COUNT(*) FROM FlowRecordTbl WHERE SupplierName = ? AND SupplierCode = ? AND WarehouseCode = ? AND RelationOrderCode = ? AND  ItemCode = ?  AND IsDeleted = 0 ";
    // Same five bindings as the uploaded count; only the missing IsUploaded condition differs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    if (relationOrderCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationOrderCode);
    }
    _argIndex = 5;
    if (itemCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Reads the single COUNT row; the value is a non-negative whole number.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            // No row yields null rather than 0.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Counts uploaded, non-deleted records for one supplier, warehouse and order across all item
   * codes, with four arguments bound in WHERE order.
   */
  @Override
  public Object getFrUploadedListSizeByPoCode(final String supplierName,
      final String supplierCode, final String warehouseCode, final String relationOrderCode,
      final Continuation<? super Long> continuation) {
    final String _sql = "SELECT COUNT(*) FROM FlowRecordTbl WHERE SupplierName = ? AND SupplierCode = ? AND WarehouseCode = ? AND RelationOrderCode = ? AND IsUploaded = 1 AND IsDeleted = 0 ";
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
    if (relationOrderCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, relationOrderCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // The count arrives in column 0 of the first and only row.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            // A null result appears only when the cursor has no row.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Marks every record whose key is in the list as uploaded in one UPDATE inside a transaction;
   * keys matching no row are skipped, and soft-deleted rows are updated too since IsDeleted is not
   * checked.
   */
  @Override
  public Object updateFrListToUploadedByUniqueKey(final List<String> uniqueKeyList,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      // The SQL is built per call because the number of placeholders depends on the list size:
      // three keys give IN (?,?,?) and bind indexes 1 to 3.
      final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("Update FlowRecordTbl  SET IsUploaded = 1 WHERE UniqueKey IN (");
      // An empty list appends no placeholders and binds nothing.
      final int _inputSize = uniqueKeyList.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(") ");
      final String _sql = _stringBuilder.toString();
      // Compiled fresh on each call rather than shared, since its text changes with the list size.
      final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
      int _argIndex = 1;
      // Keys are bound in list order starting at index 1; a null entry binds NULL, which matches
      // no row, and a repeated key only repeats a value in the IN list, so its row is updated
      // once.
      for (String _item : uniqueKeyList) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
      // Only execution runs inside the transaction; building, compiling and binding happen before
      // it begins, and a throw during execution rolls the update back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  /**
   * Returns an empty list, since every column maps to a String or to a boolean stored as an
   * integer, so no type converter is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
