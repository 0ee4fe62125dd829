/*
 * Keeps scale records for pre-sort tasks in PreSortFlowRecordTbl through Room. It offers one
 * insert, a weight-ordered list read, a time-ordered list read, three counts, a soft delete and a
 * batch update that sets IsUploaded to 1. The reads and counts all filter on the PsgTaskId and
 * PsgPlu pair and run as plain queries through CoroutinesRoom.execute. Every write runs inside an
 * explicit database transaction. The insertion adapter and the soft-delete statement are built
 * once and shared by all calls. The IN-list update compiles a new statement on each call, because
 * its placeholder count depends on the size of the list.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbelor.scales.model.entity.PreSortFlowRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for PreSortFlowRecordTbl, in the same way as FlowRecordDao_Impl: IsUploaded marks a
 * record related to a purchase order, and a delete sets IsDeleted, which every query skips.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreSortFlowRecordDao_Impl implements PreSortFlowRecordDao {
  // The database handle shared by the adapter, the soft-delete statement, the per-call IN-list
  // statement and every transaction.
  private final RoomDatabase __db;

  // Writes all thirteen columns. A row that conflicts on a uniqueness constraint is replaced whole
  // rather than rejected, so callers must pass the current IsUploaded and IsDeleted values or
  // those flags are overwritten.
  private final EntityInsertionAdapter<PreSortFlowRecordEntity> __insertionAdapterOfPreSortFlowRecordEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeletePsgFrDataByUniqueKey;

  public PreSortFlowRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreSortFlowRecordEntity = new EntityInsertionAdapter<PreSortFlowRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders line up with bind indexes 1 to 13 below, so the column list
        // and the bind order must change together.
        return "INSERT OR REPLACE INTO `PreSortFlowRecordTbl` (`UniqueKey`,`PsgTaskId`,`PsgPlu`,`PsgName`,`ItemLabelBarCode`,`ActualWeight`,`OperatorTime`,`SupplierName`,`SupplierCode`,`WarehouseCode`,`DeviceUttCode`,`IsUploaded`,`IsDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreSortFlowRecordEntity value) {
        // Every text field is nullable; a null getter result is bound as SQL NULL, never as a
        // string.
        if (value.getUniqueKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUniqueKey());
        }
        if (value.getPsgTaskId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPsgTaskId());
        }
        if (value.getPsgPlu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPsgPlu());
        }
        if (value.getPsgName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPsgName());
        }
        if (value.getItemLabelBarCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemLabelBarCode());
        }
        if (value.getActualWeight() == null) {
          stmt.bindNull(6);
        } else {
          // ActualWeight is bound as text, which is why the weight-ordered read casts it before
          // sorting.
          stmt.bindString(6, value.getActualWeight());
        }
        if (value.getOperatorTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOperatorTime());
        }
        if (value.getSupplierName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSupplierName());
        }
        if (value.getSupplierCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSupplierCode());
        }
        if (value.getWarehouseCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getWarehouseCode());
        }
        if (value.getDeviceUttCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceUttCode());
        }
        // Flags are stored as 1 or 0; for example, uploaded true and deleted false bind 1 and 0.
        final int _tmp = value.isUploaded() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1 = value.isDeleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    // The row stays in the table with IsDeleted set to 1, so it drops out of the filtered reads
    // and counts but is never physically removed by this DAO.
    this.__preparedStmtOfDeletePsgFrDataByUniqueKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE PreSortFlowRecordTbl SET IsDeleted = 1 WHERE UniqueKey = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertPsgFlow(final PreSortFlowRecordEntity flowRecordEntity,
      Continuation<? super Unit> continuation) {
    // A single-record insert inside a transaction; if the insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreSortFlowRecordEntity.insert(flowRecordEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The heaviest unrelated records first; ActualWeight is TEXT, so it is compared as a number.
  @Override
  public Object getPsgNotRelatedFlowCountByTpOrdWeightDESC(final String psgTaskId,
      final String psgPlu, final long limit,
      Continuation<? super List<PreSortFlowRecordEntity>> continuation) {
    // For weights "9.8", "12.5" and "100", the cast gives 100, 12.5, 9.8, whereas text order
    // descending would give 9.8, 12.5, 100. Text that is not a number casts to 0.0, and a NULL
    // weight sorts after every number in descending order. A limit of 0 gives an empty list, and a
    // negative limit means no limit in SQLite.
    final String _sql = "SELECT * FROM PreSortFlowRecordTbl WHERE IsUploaded = 0 AND IsDeleted = 0 AND PsgTaskId = ? AND PsgPlu = ? ORDER BY CAST(ActualWeight AS REAL) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null task ID or PLU is bound as NULL, and "= NULL" is never true in SQL, so such a call
    // matches no rows.
    if (psgTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgTaskId);
    }
    _argIndex = 2;
    if (psgPlu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgPlu);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PreSortFlowRecordEntity>>() {
      @Override
      public List<PreSortFlowRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueKey");
          final int _cursorIndexOfPsgTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgTaskId");
          final int _cursorIndexOfPsgPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgPlu");
          final int _cursorIndexOfPsgName = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgName");
          final int _cursorIndexOfItemLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemLabelBarCode");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualWeight");
          final int _cursorIndexOfOperatorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTime");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierName");
          final int _cursorIndexOfSupplierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierCode");
          final int _cursorIndexOfWarehouseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseCode");
          final int _cursorIndexOfDeviceUttCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceUttCode");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          // Column indexes are resolved by name once, and the list is presized from the row count;
          // no match gives an empty list, never null.
          final List<PreSortFlowRecordEntity> _result = new ArrayList<PreSortFlowRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreSortFlowRecordEntity _item;
            final String _tmpUniqueKey;
            if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
              _tmpUniqueKey = null;
            } else {
              _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            }
            final String _tmpPsgTaskId;
            if (_cursor.isNull(_cursorIndexOfPsgTaskId)) {
              _tmpPsgTaskId = null;
            } else {
              _tmpPsgTaskId = _cursor.getString(_cursorIndexOfPsgTaskId);
            }
            final String _tmpPsgPlu;
            if (_cursor.isNull(_cursorIndexOfPsgPlu)) {
              _tmpPsgPlu = null;
            } else {
              _tmpPsgPlu = _cursor.getString(_cursorIndexOfPsgPlu);
            }
            final String _tmpPsgName;
            if (_cursor.isNull(_cursorIndexOfPsgName)) {
              _tmpPsgName = null;
            } else {
              _tmpPsgName = _cursor.getString(_cursorIndexOfPsgName);
            }
            final String _tmpItemLabelBarCode;
            if (_cursor.isNull(_cursorIndexOfItemLabelBarCode)) {
              _tmpItemLabelBarCode = null;
            } else {
              _tmpItemLabelBarCode = _cursor.getString(_cursorIndexOfItemLabelBarCode);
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
            // Any nonzero stored flag reads as true.
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            // The constructor takes ItemLabelBarCode second, right after UniqueKey, while the
            // table lists it fifth; the arguments here follow the constructor, not the column
            // order.
            _item = new PreSortFlowRecordEntity(_tmpUniqueKey,_tmpItemLabelBarCode,_tmpPsgTaskId,_tmpPsgPlu,_tmpPsgName,_tmpActualWeight,_tmpOperatorTime,_tmpSupplierName,_tmpSupplierCode,_tmpWarehouseCode,_tmpDeviceUttCode,_tmpIsUploaded,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPsgNotUploadedFlowListByTpOrdTime(final String psgTaskId, final String psgPlu,
      Continuation<? super List<PreSortFlowRecordEntity>> continuation) {
    // IsUploaded is not part of this filter, so related and unrelated records are both returned.
    // OperatorTime is text, so the order comes from string comparison and is chronological only
    // when all stored times share one sortable format.
    final String _sql = "SELECT * FROM PreSortFlowRecordTbl WHERE PsgTaskId = ? AND IsDeleted = 0 AND PsgPlu = ? ORDER BY OperatorTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the other reads, a null task ID or PLU matches nothing and yields an empty list.
    if (psgTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgTaskId);
    }
    _argIndex = 2;
    if (psgPlu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgPlu);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PreSortFlowRecordEntity>>() {
      @Override
      public List<PreSortFlowRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "UniqueKey");
          final int _cursorIndexOfPsgTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgTaskId");
          final int _cursorIndexOfPsgPlu = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgPlu");
          final int _cursorIndexOfPsgName = CursorUtil.getColumnIndexOrThrow(_cursor, "PsgName");
          final int _cursorIndexOfItemLabelBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemLabelBarCode");
          final int _cursorIndexOfActualWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "ActualWeight");
          final int _cursorIndexOfOperatorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "OperatorTime");
          final int _cursorIndexOfSupplierName = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierName");
          final int _cursorIndexOfSupplierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SupplierCode");
          final int _cursorIndexOfWarehouseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "WarehouseCode");
          final int _cursorIndexOfDeviceUttCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceUttCode");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDeleted");
          // Mapping matches the weight-ordered read, including the constructor taking
          // ItemLabelBarCode second.
          final List<PreSortFlowRecordEntity> _result = new ArrayList<PreSortFlowRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreSortFlowRecordEntity _item;
            final String _tmpUniqueKey;
            if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
              _tmpUniqueKey = null;
            } else {
              _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
            }
            final String _tmpPsgTaskId;
            if (_cursor.isNull(_cursorIndexOfPsgTaskId)) {
              _tmpPsgTaskId = null;
            } else {
              _tmpPsgTaskId = _cursor.getString(_cursorIndexOfPsgTaskId);
            }
            final String _tmpPsgPlu;
            if (_cursor.isNull(_cursorIndexOfPsgPlu)) {
              _tmpPsgPlu = null;
            } else {
              _tmpPsgPlu = _cursor.getString(_cursorIndexOfPsgPlu);
            }
            final String _tmpPsgName;
            if (_cursor.isNull(_cursorIndexOfPsgName)) {
              _tmpPsgName = null;
            } else {
              _tmpPsgName = _cursor.getString(_cursorIndexOfPsgName);
            }
            final String _tmpItemLabelBarCode;
            if (_cursor.isNull(_cursorIndexOfItemLabelBarCode)) {
              _tmpItemLabelBarCode = null;
            } else {
              _tmpItemLabelBarCode = _cursor.getString(_cursorIndexOfItemLabelBarCode);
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
            _tmpIsUploaded = _tmp != 0;
            final boolean _tmpIsDeleted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp_1 != 0;
            _item = new PreSortFlowRecordEntity(_tmpUniqueKey,_tmpItemLabelBarCode,_tmpPsgTaskId,_tmpPsgPlu,_tmpPsgName,_tmpActualWeight,_tmpOperatorTime,_tmpSupplierName,_tmpSupplierCode,_tmpWarehouseCode,_tmpDeviceUttCode,_tmpIsUploaded,_tmpIsDeleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Every record of the task and PLU that is not deleted.
  @Override
  public Object getPsgProcdFlowCountByTp(final String psgTaskId, final String psgPlu,
      final Continuation<? super Long> continuation) {
    // IsUploaded is not filtered, so the count covers related and unrelated records alike. When
    // IsUploaded holds only 0 or 1, it equals the sum of the other two counts, for example 4
    // unrelated plus 6 related gives 10.
    final String _sql = "SELECT COUNT(*) FROM PreSortFlowRecordTbl WHERE IsDeleted = 0 AND PsgTaskId = ? AND PsgPlu = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (psgTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgTaskId);
    }
    _argIndex = 2;
    if (psgPlu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgPlu);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) always yields one row, so a task and PLU with no records returns 0 here, and
          // so does a call with a null argument.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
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

  // Records not yet related to a purchase order.
  @Override
  public Object getPsgNotRelatedFlowCountByTp(final String psgTaskId, final String psgPlu,
      final Continuation<? super Long> continuation) {
    // Counts rows with IsUploaded exactly 0; these are the same rows the weight-ordered read draws
    // from before its limit.
    final String _sql = "SELECT COUNT(*) FROM PreSortFlowRecordTbl WHERE IsUploaded = 0 AND IsDeleted = 0 AND PsgTaskId = ? AND PsgPlu = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (psgTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgTaskId);
    }
    _argIndex = 2;
    if (psgPlu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgPlu);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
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

  // Records already related to a purchase order.
  @Override
  public Object getPsgRelatedFlowCountByTp(final String psgTaskId, final String psgPlu,
      final Continuation<? super Long> continuation) {
    // Counts rows with IsUploaded exactly 1. A row holding any other nonzero value is counted
    // neither here nor by the unrelated count, even though the entity mapping reads it as true.
    final String _sql = "SELECT COUNT(*) FROM PreSortFlowRecordTbl WHERE IsUploaded = 1 AND IsDeleted = 0 AND PsgTaskId = ? AND PsgPlu = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (psgTaskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgTaskId);
    }
    _argIndex = 2;
    if (psgPlu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, psgPlu);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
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

  @Override
  public Object deletePsgFrDataByUniqueKey(final String uniqueKey,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction, then released in
        // finally. A null key binds NULL and marks nothing, and an unknown key updates zero rows
        // without error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePsgFrDataByUniqueKey.acquire();
        int _argIndex = 1;
        if (uniqueKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uniqueKey);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePsgFrDataByUniqueKey.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setPsgFrRelatedByUniqueKey(final List<String> uniqueKeyList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call: for three keys it ends in "WHERE UniqueKey IN (?,?,?)", and
        // the keys are bound to indexes 1 to 3 in list order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE PreSortFlowRecordTbl SET IsUploaded = 1 WHERE UniqueKey IN (");
        final int _inputSize = uniqueKeyList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled for each call instead of shared, because the number of placeholders changes
        // with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null entry binds NULL and matches no row; a duplicate key still marks its single row
        // once.
        for (String _item : uniqueKeyList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // One statement inside one transaction updates every listed key, so either all matched
        // rows are marked related or none are.
        __db.beginTransaction();
        try {
          // IsDeleted is not in this filter, so soft-deleted rows whose keys are listed are marked
          // too. Keys with no row are ignored, and rows already at 1 are set to 1 again.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty, because the two boolean flags are converted inline and every other column is plain
  // text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
