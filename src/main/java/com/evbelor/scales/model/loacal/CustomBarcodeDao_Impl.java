/*
 * Implements CustomBarcodeDao on a Room database, storing, clearing and reading rows of
 * CustomBarcodeTbl, each made of an id, an optional name and eight integer type/value pairs. Every
 * method wraps its SQL in a Callable and hands it, with the caller's Continuation, to
 * CoroutinesRoom.execute, so the result reaches the caller through the coroutine. The two writes,
 * insert and clear, pass true and run inside an explicit begin/setTransactionSuccessful/end
 * transaction, so a thrown exception leaves the table unchanged. The two reads pass false with a
 * cancellation signal and map the cursor columns into CustomBarcodeEntity objects. The insertion
 * adapter and the shared delete statement are built once in the constructor and reused by every
 * call.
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

import com.evbelor.scales.model.entity.CustomBarcodeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked and deprecation warnings for the whole class; nothing else in it depends on
 * this annotation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomBarcodeDao_Impl implements CustomBarcodeDao {
  // Every statement, query and transaction in this class runs against this single database.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by insertCustomBarcode; it is created
  // once and reused by each insert.
  private final EntityInsertionAdapter<CustomBarcodeEntity> __insertionAdapterOfCustomBarcodeEntity;

  // Holds the delete-all statement. Each use must acquire it and later release it so the next
  // caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearCustomBarcodeTbl;

  public CustomBarcodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomBarcodeEntity = new EntityInsertionAdapter<CustomBarcodeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the table's own key rule decides that row's key,
        // while any other id is written as given. On a uniqueness conflict, OR REPLACE removes the
        // clashing row before inserting, so inserting id 5 twice leaves one row.
        return "INSERT OR REPLACE INTO `CustomBarcodeTbl` (`ID`,`Name`,`Type1`,`Value1`,`Type2`,`Value2`,`Type3`,`Value3`,`Type4`,`Value4`,`Type5`,`Value5`,`Type6`,`Value6`,`Type7`,`Value7`,`Type8`,`Value8`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomBarcodeEntity value) {
        stmt.bindLong(1, value.getId());
        // Name is the only field checked for null. It is bound as SQL NULL, and the readers below
        // turn that back into a null name.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The type/value pairs are bound as longs from int getters, so the ranges are unchanged on
        // the way in and on the way back through getInt.
        stmt.bindLong(3, value.getType1());
        stmt.bindLong(4, value.getValue1());
        stmt.bindLong(5, value.getType2());
        stmt.bindLong(6, value.getValue2());
        stmt.bindLong(7, value.getType3());
        stmt.bindLong(8, value.getValue3());
        stmt.bindLong(9, value.getType4());
        stmt.bindLong(10, value.getValue4());
        stmt.bindLong(11, value.getType5());
        stmt.bindLong(12, value.getValue5());
        stmt.bindLong(13, value.getType6());
        stmt.bindLong(14, value.getValue6());
        stmt.bindLong(15, value.getType7());
        stmt.bindLong(16, value.getValue7());
        stmt.bindLong(17, value.getType8());
        stmt.bindLong(18, value.getValue8());
      }
    };
    this.__preparedStmtOfClearCustomBarcodeTbl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so it removes every row of the table.
        final String _query = "DELETE FROM  CustomBarcodeTbl ";
        return _query;
      }
    };
  }

  @Override
  public Object insertCustomBarcode(final CustomBarcodeEntity customBarcodeEntity,
      Continuation<? super Unit> continuation) {
    // The true flag asks Room to treat the block as a write transaction. The body also opens its
    // own transaction, which nests inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomBarcodeEntity.insert(customBarcodeEntity);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value the suspending caller resumes with, because the method has
          // no other result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearCustomBarcodeTbl(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released only after
        // endTransaction, so it is never handed to another caller while it is still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomBarcodeTbl.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows that this call returns is not used; an empty table simply
          // deletes nothing.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearCustomBarcodeTbl.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getCustomBarcodeList(
      Continuation<? super List<CustomBarcodeEntity>> continuation) {
    final String _sql = "SELECT * FROM CustomBarcodeTbl";
    // The query is taken from Room's pool with zero bound arguments and must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is meant to let coroutine cancellation stop the read before it finishes.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CustomBarcodeEntity>>() {
      @Override
      public List<CustomBarcodeEntity> call() throws Exception {
        // The cursor is read in place rather than copied, and the column values are taken out row
        // by row in the loop below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once by name before the loop. If a column is missing,
          // the lookup throws and no rows are mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type1");
          final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value1");
          final int _cursorIndexOfType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type2");
          final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value2");
          final int _cursorIndexOfType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type3");
          final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value3");
          final int _cursorIndexOfType4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type4");
          final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value4");
          final int _cursorIndexOfType5 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type5");
          final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value5");
          final int _cursorIndexOfType6 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type6");
          final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value6");
          final int _cursorIndexOfType7 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type7");
          final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value7");
          final int _cursorIndexOfType8 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type8");
          final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value8");
          // The list is presized to the row count, so an empty table returns an empty list rather
          // than null.
          final List<CustomBarcodeEntity> _result = new ArrayList<CustomBarcodeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomBarcodeEntity _item;
            final int _tmpID;
            // The ID was bound as a long but is read back as an int, so it must fit the int range
            // to round-trip.
            _tmpID = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpType1;
            _tmpType1 = _cursor.getInt(_cursorIndexOfType1);
            final int _tmpValue1;
            _tmpValue1 = _cursor.getInt(_cursorIndexOfValue1);
            final int _tmpType2;
            _tmpType2 = _cursor.getInt(_cursorIndexOfType2);
            final int _tmpValue2;
            _tmpValue2 = _cursor.getInt(_cursorIndexOfValue2);
            final int _tmpType3;
            _tmpType3 = _cursor.getInt(_cursorIndexOfType3);
            final int _tmpValue3;
            _tmpValue3 = _cursor.getInt(_cursorIndexOfValue3);
            final int _tmpType4;
            _tmpType4 = _cursor.getInt(_cursorIndexOfType4);
            final int _tmpValue4;
            _tmpValue4 = _cursor.getInt(_cursorIndexOfValue4);
            final int _tmpType5;
            _tmpType5 = _cursor.getInt(_cursorIndexOfType5);
            final int _tmpValue5;
            _tmpValue5 = _cursor.getInt(_cursorIndexOfValue5);
            final int _tmpType6;
            _tmpType6 = _cursor.getInt(_cursorIndexOfType6);
            final int _tmpValue6;
            _tmpValue6 = _cursor.getInt(_cursorIndexOfValue6);
            final int _tmpType7;
            _tmpType7 = _cursor.getInt(_cursorIndexOfType7);
            final int _tmpValue7;
            _tmpValue7 = _cursor.getInt(_cursorIndexOfValue7);
            final int _tmpType8;
            _tmpType8 = _cursor.getInt(_cursorIndexOfType8);
            final int _tmpValue8;
            _tmpValue8 = _cursor.getInt(_cursorIndexOfValue8);
            // The arguments follow the entity constructor's order (id, name, then each type before
            // its value), not the cursor's column order.
            _item = new CustomBarcodeEntity(_tmpID,_tmpName,_tmpType1,_tmpValue1,_tmpType2,_tmpValue2,_tmpType3,_tmpValue3,_tmpType4,_tmpValue4,_tmpType5,_tmpValue5,_tmpType6,_tmpValue6,_tmpType7,_tmpValue7,_tmpType8,_tmpValue8);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally runs even if mapping
          // throws, so neither resource leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getCustomBarcode(final int id,
      Continuation<? super CustomBarcodeEntity> continuation) {
    // SQLite treats column names without regard to case, so id matches the ID column. The
    // placeholder is filled from the method argument.
    final String _sql = "SELECT * FROM CustomBarcodeTbl WHERE ? = id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter positions start at 1, so the single argument goes in slot 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CustomBarcodeEntity>() {
      @Override
      public CustomBarcodeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
          final int _cursorIndexOfType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type1");
          final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value1");
          final int _cursorIndexOfType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type2");
          final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value2");
          final int _cursorIndexOfType3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type3");
          final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value3");
          final int _cursorIndexOfType4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type4");
          final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value4");
          final int _cursorIndexOfType5 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type5");
          final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value5");
          final int _cursorIndexOfType6 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type6");
          final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value6");
          final int _cursorIndexOfType7 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type7");
          final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value7");
          final int _cursorIndexOfType8 = CursorUtil.getColumnIndexOrThrow(_cursor, "Type8");
          final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "Value8");
          final CustomBarcodeEntity _result;
          // Only the first matching row is mapped. If no row exists, for example
          // getCustomBarcode(7) when id 7 was never stored, the caller resumes with null.
          if(_cursor.moveToFirst()) {
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpType1;
            _tmpType1 = _cursor.getInt(_cursorIndexOfType1);
            final int _tmpValue1;
            _tmpValue1 = _cursor.getInt(_cursorIndexOfValue1);
            final int _tmpType2;
            _tmpType2 = _cursor.getInt(_cursorIndexOfType2);
            final int _tmpValue2;
            _tmpValue2 = _cursor.getInt(_cursorIndexOfValue2);
            final int _tmpType3;
            _tmpType3 = _cursor.getInt(_cursorIndexOfType3);
            final int _tmpValue3;
            _tmpValue3 = _cursor.getInt(_cursorIndexOfValue3);
            final int _tmpType4;
            _tmpType4 = _cursor.getInt(_cursorIndexOfType4);
            final int _tmpValue4;
            _tmpValue4 = _cursor.getInt(_cursorIndexOfValue4);
            final int _tmpType5;
            _tmpType5 = _cursor.getInt(_cursorIndexOfType5);
            final int _tmpValue5;
            _tmpValue5 = _cursor.getInt(_cursorIndexOfValue5);
            final int _tmpType6;
            _tmpType6 = _cursor.getInt(_cursorIndexOfType6);
            final int _tmpValue6;
            _tmpValue6 = _cursor.getInt(_cursorIndexOfValue6);
            final int _tmpType7;
            _tmpType7 = _cursor.getInt(_cursorIndexOfType7);
            final int _tmpValue7;
            _tmpValue7 = _cursor.getInt(_cursorIndexOfValue7);
            final int _tmpType8;
            _tmpType8 = _cursor.getInt(_cursorIndexOfType8);
            final int _tmpValue8;
            _tmpValue8 = _cursor.getInt(_cursorIndexOfValue8);
            _result = new CustomBarcodeEntity(_tmpID,_tmpName,_tmpType1,_tmpValue1,_tmpType2,_tmpValue2,_tmpType3,_tmpValue3,_tmpType4,_tmpValue4,_tmpType5,_tmpValue5,_tmpType6,_tmpValue6,_tmpType7,_tmpValue7,_tmpType8,_tmpValue8);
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

  // Returns an empty list because every column maps to int or String without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
