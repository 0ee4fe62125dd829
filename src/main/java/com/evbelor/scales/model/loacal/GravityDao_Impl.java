/*
 * Reads the whole GravityTbl table into GravityEntity objects through Room on a coroutine. The one
 * query method acquires a pooled query and runs it through CoroutinesRoom.execute outside a
 * transaction. It checks each of the four columns for NULL before reading it, then builds one
 * entity per row. The cursor and the query are released together in a finally block.
 */
package com.evbelor.scales.model.loacal;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.evbelor.scales.model.entity.GravityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for GravityTbl; its rows come from assets/city.sql.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GravityDao_Impl implements GravityDao {
  private final RoomDatabase __db;

  public GravityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getGravityList(Continuation<? super List<GravityEntity>> continuation) {
    // There is no WHERE or ORDER BY, so rows come back in whatever order SQLite yields them, and
    // an empty table gives an empty list.
    final String _sql = "SELECT * FROM GravityTbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GravityEntity>>() {
      @Override
      public List<GravityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name once; a missing column throws before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfGravityDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "GravityDensity");
          final int _cursorIndexOfGravityBase = CursorUtil.getColumnIndexOrThrow(_cursor, "GravityBase");
          final int _cursorIndexOfGravitySubWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "GravitySubWeight");
          final List<GravityEntity> _result = new ArrayList<GravityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GravityEntity _item;
            final Integer _tmpId;
            // Each column is checked for NULL first, because Cursor.getInt would report a NULL as
            // 0; this way a NULL ID reaches the entity as null rather than as zero.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpGravityDensity;
            if (_cursor.isNull(_cursorIndexOfGravityDensity)) {
              _tmpGravityDensity = null;
            } else {
              // The three gravity values are kept as the stored text; nothing here parses them as
              // numbers.
              _tmpGravityDensity = _cursor.getString(_cursorIndexOfGravityDensity);
            }
            final String _tmpGravityBase;
            if (_cursor.isNull(_cursorIndexOfGravityBase)) {
              _tmpGravityBase = null;
            } else {
              _tmpGravityBase = _cursor.getString(_cursorIndexOfGravityBase);
            }
            final String _tmpGravitySubWeight;
            if (_cursor.isNull(_cursorIndexOfGravitySubWeight)) {
              _tmpGravitySubWeight = null;
            } else {
              _tmpGravitySubWeight = _cursor.getString(_cursorIndexOfGravitySubWeight);
            }
            _item = new GravityEntity(_tmpId,_tmpGravityDensity,_tmpGravityBase,_tmpGravitySubWeight);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query run even if mapping throws, which returns
          // the query object to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty, because every column maps directly to an Integer or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
