/*
 * Implements the suspend query against the RoomDatabase it is given. The task ID is bound to a
 * pooled statement, and CoroutinesRoom runs the query with a cancellation signal. Each cursor row
 * becomes a ProcessingRecordEntity built from its TaskID column, and the list resumes the caller's
 * continuation.
 */
package com.evbelor.scales.model.loacal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evbelor.scales.model.entity.ProcessingRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for ProcessingRecordTbl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProcessingRecordDao_Impl implements ProcessingRecordDao {
  private final RoomDatabase __db;

  public ProcessingRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getProcessingRecordList(final String taskID, Continuation<? super List<ProcessingRecordEntity>> continuation) {
    final String _sql = "SELECT * FROM ProcessingRecordTbl WHERE TaskID = ?";
    // Takes a statement with one argument slot from Room's pool; the finally block returns it, so
    // it must not be used after the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null task ID binds SQL NULL, and because TaskID = NULL is never true in SQLite, such a
    // call yields an empty list.
    if (taskID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskID);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument marks the query as not transactional; the Callable's list becomes the
    // suspend call's result.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProcessingRecordEntity>>() {
      @Override
      public List<ProcessingRecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "TaskID");
          // Sized to the row count, so zero matches gives an empty list rather than null, although
          // the Kotlin signature allows null.
          final List<ProcessingRecordEntity> _result = new ArrayList<ProcessingRecordEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProcessingRecordEntity _item;
            final String _tmpTaskId;
            // A NULL TaskID in a row is carried into the entity as null rather than skipped.
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            _item = new ProcessingRecordEntity(_tmpTaskId);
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

  // Empty because the only column read is a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
