/*
 * Stores and reads DetailsRecordTbl rows through Room on coroutines. Each suspend method wraps its
 * SQL in a Callable that CoroutinesRoom.execute runs on Room's executors. Writes run inside an
 * explicit database transaction, and reads run as plain queries. The insertion adapter and the
 * shared delete statement are built once in the constructor and reused by every call. Each read
 * acquires a fresh pooled query and releases it when its cursor closes. IsUploaded is stored as 1
 * or 0 and mapped back to a boolean on every read.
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


import com.evbelor.scales.model.entity.DetailsRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for DetailsRecordTbl (ID, TaskID, IsUploaded).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DetailsRecordDao_Impl implements DetailsRecordDao {
  // The database every statement and transaction in this DAO runs against; the insertion adapter
  // and the delete statement are both bound to it.
  private final RoomDatabase __db;

  // Built once and reused by both insert overloads; its bind fills the three placeholders in
  // column order, so changing the column list means changing the bind indexes with it.
  private final EntityInsertionAdapter<DetailsRecordEntity> __insertionAdapterOfDetailsRecordEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DetailsRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetailsRecordEntity = new EntityInsertionAdapter<DetailsRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an ID of 0 into NULL, so the table assigns the key for new records.
        return "INSERT OR REPLACE INTO `DetailsRecordTbl` (`ID`,`TaskID`,`IsUploaded`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailsRecordEntity value) {
        // ID is bound as a long; an entity with ID 0 turns into NULL through nullif, while a
        // nonzero ID is written as given, so under OR REPLACE it can overwrite a row holding the
        // same key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTaskId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp = value.isUploaded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    // Compiled once; each delete call acquires it, binds the ID and releases it afterwards so the
    // same compiled statement can be reused.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DetailsRecordTbl WHERE ID = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertTask(final DetailsRecordEntity detailsRecord, Continuation<? super Unit> continuation) {
    // Passing true runs the Callable in a transaction context; if insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDetailsRecordEntity.insert(detailsRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The whole list goes in one transaction, so if the third of three rows fails, none of the three
  // remain; an empty list writes nothing and still commits.
  @Override
  public Object insertTask(final List<DetailsRecordEntity> detailsRecord, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDetailsRecordEntity.insert(detailsRecord);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getDetailsRecordData(final long taskId, Continuation<? super List<DetailsRecordEntity>> continuation) {
    final String _sql = "SELECT * FROM DetailsRecordTbl WHERE TaskID = ?";
    // Acquires a pooled query with one argument slot; it is released in the finally block after
    // the cursor closes, so it must not be touched once the Callable returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A task ID with no rows gives an empty list, not null.
    _statement.bindLong(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          // Column indexes are looked up by name once before the loop, and getColumnIndexOrThrow
          // fails fast if a column is missing; the list is presized from the cursor's row count.
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DetailsRecordEntity _item;
            final int _tmpId;
            // ID is read as int and TaskID as long, matching the types the entity constructor
            // takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            // Any nonzero value counts as uploaded, so a stored 2 also reads as true.
            _tmpIsUploaded = _tmp != 0;
            _item = new DetailsRecordEntity(_tmpId,_tmpTaskId,_tmpIsUploaded);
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
  public Object getLastDetailsRecord(final int num, Continuation<? super List<DetailsRecordEntity>> continuation) {
    // Returns the num rows with the highest IDs, highest first: with num 5 and IDs 1 to 8 the
    // result is 8, 7, 6, 5, 4. num 0 gives an empty list, and SQLite treats a negative LIMIT as no
    // limit, so a negative num returns every row.
    final String _sql = "SELECT * FROM DetailsRecordTbl ORDER BY ID DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, num);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DetailsRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            _item = new DetailsRecordEntity(_tmpId,_tmpTaskId,_tmpIsUploaded);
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
  public Object getDetailsRecordList(Continuation<? super List<DetailsRecordEntity>> continuation) {
    // Matches only rows whose IsUploaded is exactly 0, so a row holding any other value is left
    // out, not just rows holding 1.
    final String _sql = "SELECT * FROM DetailsRecordTbl WHERE IsUploaded = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DetailsRecordEntity>>() {
      @Override
      public List<DetailsRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "IsUploaded");
          final List<DetailsRecordEntity> _result = new ArrayList<DetailsRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DetailsRecordEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            _item = new DetailsRecordEntity(_tmpId,_tmpTaskId,_tmpIsUploaded);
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
  public Object delete(final int id, Continuation<? super Unit> continuation) {
    // The statement is acquired and bound before the transaction opens, and it is released in
    // finally after the transaction ends, so a failure still returns it for reuse. Deleting an ID
    // that is not present changes no rows and raises nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empty, because the one boolean column is converted inline to and from 1 and 0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
