/*
 * Reads and writes four key-value tables, each holding an integer LFCode and a nullable text
 * Value, through suspend functions. Each method hands a Callable and the caller's Continuation to
 * CoroutinesRoom.execute, and that Callable runs the SQL. Writes (clear and insert) pass true as
 * the in-transaction flag and also wrap their work in begin, setTransactionSuccessful and end, so
 * a failure rolls the work back. Reads acquire a RoomSQLiteQuery, run it through DBUtil.query, map
 * the cursor and release both in finally. Insert adapters and DELETE statements are created once
 * in the constructor and reused by every later call.
 */
package com.evbelor.wm.model.local;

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

import com.evbelor.wm.model.entity.Note1Entity;
import com.evbelor.wm.model.entity.Note2Entity;
import com.evbelor.wm.model.entity.Note3Entity;
import com.evbelor.wm.model.entity.Note4Entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for Note1Tbl to Note4Tbl, each with the columns LFCode (key) and Value. The four tables
 * are handled by the same code.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  // Shared by every statement and query below; its transaction calls wrap each write.
  private final RoomDatabase __db;

  // Created once and reused by both insertNote1 overloads; it prepares the INSERT and binds each
  // entity in turn.
  private final EntityInsertionAdapter<Note1Entity> __insertionAdapterOfNote1Entity;

  // Holds the DELETE for Note1Tbl, so repeated clears reuse one statement instead of building a
  // new one each time.
  private final SharedSQLiteStatement __preparedStmtOfClearNote1Tbl;

  private final EntityInsertionAdapter<Note2Entity> __insertionAdapterOfNote2Entity;

  private final SharedSQLiteStatement __preparedStmtOfClearNote2Tbl;

  private final EntityInsertionAdapter<Note3Entity> __insertionAdapterOfNote3Entity;

  private final SharedSQLiteStatement __preparedStmtOfClearNote3Tbl;

  private final EntityInsertionAdapter<Note4Entity> __insertionAdapterOfNote4Entity;

  private final SharedSQLiteStatement __preparedStmtOfClearNote4Tbl;

  // Only builds the eight statement holders; no SQL runs until a DAO method is called.
  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNote1Entity = new EntityInsertionAdapter<Note1Entity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an LFCode that already exists replaces the old row
        // instead of failing, so insert also works as an update: inserting (5, "b") over (5, "a")
        // leaves the single row (5, "b").
        return "INSERT OR REPLACE INTO `Note1Tbl` (`LFCode`,`Value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note1Entity value) {
        // Placeholders are 1-based: index 1 is LFCode and index 2 is Value.
        stmt.bindLong(1, value.getLfCode());
        // bindString rejects null, so a null Value is bound as SQL NULL, and getNote1 and
        // getNote1Val later read it back as null.
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfClearNote1Tbl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This DELETE has no WHERE clause and no placeholders, so it removes every row and needs
        // no binding.
        final String _query = "DELETE FROM Note1Tbl";
        return _query;
      }
    };
    this.__insertionAdapterOfNote2Entity = new EntityInsertionAdapter<Note2Entity>(__db) {
      @Override
      public String createQuery() {
        // Only the table name differs from the Note1Tbl insert, so a column rename must be made in
        // all four insert statements and all four query mappings.
        return "INSERT OR REPLACE INTO `Note2Tbl` (`LFCode`,`Value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note2Entity value) {
        stmt.bindLong(1, value.getLfCode());
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfClearNote2Tbl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Note2Tbl";
        return _query;
      }
    };
    this.__insertionAdapterOfNote3Entity = new EntityInsertionAdapter<Note3Entity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Note3Tbl` (`LFCode`,`Value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note3Entity value) {
        stmt.bindLong(1, value.getLfCode());
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfClearNote3Tbl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each table has its own clear statement, so clearing Note3Tbl leaves the other three
        // tables untouched.
        final String _query = "DELETE FROM Note3Tbl";
        return _query;
      }
    };
    this.__insertionAdapterOfNote4Entity = new EntityInsertionAdapter<Note4Entity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Note4Tbl` (`LFCode`,`Value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Note4Entity value) {
        stmt.bindLong(1, value.getLfCode());
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__preparedStmtOfClearNote4Tbl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Note4Tbl";
        return _query;
      }
    };
  }

  @Override
  public Object clearNote1Tbl(Continuation<? super Unit> continuation) {
    // true runs the block as transactional work under Room's coroutine executor; the caller
    // resumes with Unit once the delete has committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the try; the finally block hands it back only after the transaction has
        // ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNote1Tbl.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Without this mark, endTransaction rolls the delete back and the rows stay.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearNote1Tbl.release(_stmt);
        }
      }
    }, continuation);
  }

  // All rows go in inside one transaction. If any insert throws, setTransactionSuccessful is
  // skipped and endTransaction undoes the rows already written, so the table never keeps part of a
  // list. An empty list commits nothing.
  @Override
  public Object insertNote1(final List<Note1Entity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the prepared statement once per element in list order, so with duplicate LFCodes
          // the last one wins: [(1,"a"),(1,"b")] leaves only (1,"b").
          __insertionAdapterOfNote1Entity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Single-row form. An existing LFCode is overwritten, and a failure leaves the table as it was.
  @Override
  public Object insertNote1(final Note1Entity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNote1Entity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // COUNT(*) yields one row even on an empty table, so an empty Note1Tbl gives 0 from getInt; the
  // else branch only covers a cursor that has no rows.
  @Override
  public Object getNote1Count(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM Note1Tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine cancel this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query object to RoomSQLiteQuery's shared pool; it must not be used after
          // this.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Null when no row has this LFCode.
  @Override
  public Object getNote1Val(final long lfCode, Continuation<? super String> continuation) {
    // Besides a missing row, a row whose Value is SQL NULL also gives null, so the result alone
    // cannot tell the two cases apart.
    final String _sql = "SELECT Value FROM Note1Tbl WHERE LFCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the key to the single placeholder. A long argument matches an integer LFCode stored as
    // the same number, so 7L finds the row stored as 7.
    _statement.bindLong(_argIndex, lfCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed before the query is released, in the same finally block, whether the read
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every row in the order SQLite yields it, since the query has no ORDER BY. An empty
  // table gives an empty list, not null.
  @Override
  public Object getNote1(Continuation<? super List<Note1Entity>> continuation) {
    final String _sql = "SELECT * FROM Note1Tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note1Entity>>() {
      @Override
      public List<Note1Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on their order in the table;
          // a missing column throws.
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
          // Sized to the row count up front, so the list does not grow while it is filled.
          final List<Note1Entity> _result = new ArrayList<Note1Entity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note1Entity _item;
            final int _tmpLfCode;
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpValue;
            // A NULL Value becomes a null field, not an empty string.
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new Note1Entity(_tmpLfCode,_tmpValue);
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

  // Same transactional delete as for Note1Tbl, applied only to Note2Tbl.
  @Override
  public Object clearNote2Tbl(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNote2Tbl.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearNote2Tbl.release(_stmt);
        }
      }
    }, continuation);
  }

  // Either the whole list lands in Note2Tbl or, if one row fails, none of it does.
  @Override
  public Object insertNote2(final List<Note2Entity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A list of three entities becomes three INSERT OR REPLACE executions that are committed
          // together.
          __insertionAdapterOfNote2Entity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Even a single row is wrapped in a transaction, so a failed insert leaves Note2Tbl unchanged.
  @Override
  public Object insertNote2(final Note2Entity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNote2Entity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Reads pass false as the in-transaction flag and supply a cancellation signal, unlike the write
  // methods.
  @Override
  public Object getNote2Count(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM Note2Tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Null when no row has this LFCode.
  @Override
  public Object getNote2Val(final long lfCode, Continuation<? super String> continuation) {
    // With rows (1, text) and (2, NULL), lfCode 1 gives the text, lfCode 2 gives null and lfCode 3
    // gives null.
    final String _sql = "SELECT Value FROM Note2Tbl WHERE LFCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite placeholders are numbered from 1.
    _statement.bindLong(_argIndex, lfCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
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

  // Builds a new list on each call; changing that list does not change the table.
  @Override
  public Object getNote2(Continuation<? super List<Note2Entity>> continuation) {
    final String _sql = "SELECT * FROM Note2Tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note2Entity>>() {
      @Override
      public List<Note2Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
          final List<Note2Entity> _result = new ArrayList<Note2Entity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note2Entity _item;
            final int _tmpLfCode;
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // Each row becomes its own Note2Entity, so a table of n rows gives a list of size n.
            _item = new Note2Entity(_tmpLfCode,_tmpValue);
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

  // Removes every Note3Tbl row in one statement; a getNote3Count after it completes returns 0.
  @Override
  public Object clearNote3Tbl(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNote3Tbl.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released only after endTransaction, so the next clearNote3Tbl call can get the
          // statement again.
          __preparedStmtOfClearNote3Tbl.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertNote3(final List<Note3Entity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // If the adapter throws partway through the list, the finally block rolls the
          // transaction back and the exception reaches the suspend caller.
          __insertionAdapterOfNote3Entity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Replaces the Note3Tbl row with the same LFCode, or adds a new one if there is none.
  @Override
  public Object insertNote3(final Note3Entity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNote3Entity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getNote3Count(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM Note3Tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // The int count is boxed into the Integer that resumes the Continuation.
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Null when no row has this LFCode.
  @Override
  public Object getNote3Val(final long lfCode, Continuation<? super String> continuation) {
    final String _sql = "SELECT Value FROM Note3Tbl WHERE LFCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is bound before the Callable is handed to execute, so the statement is complete by
    // the time the query runs.
    _statement.bindLong(_argIndex, lfCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // The same null as for a stored NULL Value.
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
  public Object getNote3(Continuation<? super List<Note3Entity>> continuation) {
    final String _sql = "SELECT * FROM Note3Tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note3Entity>>() {
      @Override
      public List<Note3Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
          // getCount gives the exact number of rows the loop will read, so the list is sized for
          // all of them.
          final List<Note3Entity> _result = new ArrayList<Note3Entity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note3Entity _item;
            final int _tmpLfCode;
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            // Constructor arguments are LFCode then Value, the order both column indexes were
            // looked up in.
            _item = new Note3Entity(_tmpLfCode,_tmpValue);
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

  // Clears Note4Tbl; calling it on an empty table runs the DELETE and commits without error.
  @Override
  public Object clearNote4Tbl(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearNote4Tbl.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of deleted rows, which this method ignores and
          // returns Unit instead.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearNote4Tbl.release(_stmt);
        }
      }
    }, continuation);
  }

  // Rows whose LFCode is already in Note4Tbl replace the stored ones; new LFCodes are added, all
  // in one commit.
  @Override
  public Object insertNote4(final List<Note4Entity> list, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNote4Entity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertNote4(final Note4Entity entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same adapter as the list overload, bound for exactly one entity.
          __insertionAdapterOfNote4Entity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The count is read inside a cursor that is always closed in finally, even if getInt throws.
  @Override
  public Object getNote4Count(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM Note4Tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Null when no row has this LFCode.
  @Override
  public Object getNote4Val(final long lfCode, Continuation<? super String> continuation) {
    final String _sql = "SELECT Value FROM Note4Tbl WHERE LFCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key must be bound before the Callable runs; an unbound placeholder would be matched as
    // NULL and find no row.
    _statement.bindLong(_argIndex, lfCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // No row with this LFCode: null, the same as a row whose Value is NULL.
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

  // Each call runs a fresh SELECT *, so rows committed by earlier inserts or clears are reflected.
  @Override
  public Object getNote4(Continuation<? super List<Note4Entity>> continuation) {
    final String _sql = "SELECT * FROM Note4Tbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Note4Entity>>() {
      @Override
      public List<Note4Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "Value");
          final List<Note4Entity> _result = new ArrayList<Note4Entity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Note4Entity _item;
            final int _tmpLfCode;
            // LFCode is read as an int and passed to the entity together with the Value that may
            // be null.
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new Note4Entity(_tmpLfCode,_tmpValue);
            _result.add(_item);
          }
          // An empty table gives an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Every column is an integer or text bound directly, so no type converters are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
