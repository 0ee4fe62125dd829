/*
 * Stores and reads rows of the PLUTbl table in a Room database, and exposes each operation as a
 * suspending call that takes a Kotlin Continuation and hands its work to CoroutinesRoom.execute.
 * Writes go through one insertion adapter and seven shared statements, all built once in the
 * constructor and reused on every call. Each write acquires its statement, binds its arguments,
 * runs inside a transaction and releases the statement in a finally block. Reads acquire a pooled
 * RoomSQLiteQuery, bind arguments, open a cursor and map rows to PluEntity objects or Integer
 * values, then close the cursor and release the query. The column order bound by the insert, the
 * name lookups in the reads and the PluEntity constructor argument order must all stay aligned.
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

import com.evbelor.wm.model.entity.PluEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Silences unchecked and deprecation compiler warnings for the whole class. It has no effect at
 * run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PluDao_Impl implements PluDao {
  // The database that every statement, query and transaction below runs against. It is set once in
  // the constructor, so an instance only ever serves that one database.
  private final RoomDatabase __db;

  // Builds the INSERT OR REPLACE statement and binds one PluEntity into it. Both insertPlu
  // overloads call it from inside their own transaction, and it reuses one compiled statement
  // across calls.
  private final EntityInsertionAdapter<PluEntity> __insertionAdapterOfPluEntity;

  // Statement that empties the table, used only by clearPluTbl. It is shared, so each use must
  // acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfClearPluTbl;

  // Statement that writes PackageHeight for the rows with a given LFCode. It is used by
  // updateLoadingHeight, so the column name and the method name differ here.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoadingHeight;

  // Statement that writes the maxWeight column for the rows with a given LFCode. It is used only
  // by updateMaxWeight.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMaxWeight;

  // Statement that writes the minWeight column for the rows with a given LFCode. It is used only
  // by updateMinWeight.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMinWeight;

  // Statement that writes UnitPrice for the rows with a given LFCode. It is used by
  // updateUnitPrice, which binds the price as a double.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnitPrice;

  // Statement that writes TareWeight for the rows with a given LFCode. It is used only by
  // updateTareWeight.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTareWeight;

  // Statement that writes PcsPrice for the rows with a given LFCode. It is used by updatePcsPrice,
  // which binds the price as a double.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePcsPrice;

  // Stores the database and creates the adapter and the seven statement holders, and does nothing
  // else. The SQL each one returns from createQuery is compiled by Room when that statement is
  // first acquired, not during construction.
  public PluDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An anonymous subclass supplies both the SQL text and the binding logic, and Room's
    // EntityInsertionAdapter runs them for each entity passed to insert.
    this.__insertionAdapterOfPluEntity = new EntityInsertionAdapter<PluEntity>(__db) {
      @Override
      public String createQuery() {
        // The statement lists 38 columns and 38 placeholders, and bind fills placeholder n from
        // the column at position n. Adding, removing or reordering a column therefore means
        // changing this list, bind, and every read mapping below together. OR REPLACE means that
        // when a new row breaks a uniqueness constraint of the table, SQLite deletes the
        // conflicting stored row and inserts the new one, so the insert does not fail.
        return "INSERT OR REPLACE INTO `PLUTbl` (`LFCode`,`ItemCode`,`Department`,`Name1`,`Name2`,`Name3`,`Label1`,`Label2`,`BarcodeType1`,`BarcodeType2`,`UnitPrice`,`WeightUnit`,`TareWeight`,`ProducedDateTime`,`PackageDate`,`PackageTime`,`ValidDays`,`FreshDays`,`ValidDateCountF`,`ProducedDateF`,`PackageDateF`,`ValidDateF`,`FreshDateF`,`DiscountFlag`,`DiscountUnitPrice`,`DiscountStartDateTime`,`DiscountEndDateTime`,`ChangePriceFlag`,`ChangePriceMax`,`ChangePriceMin`,`LotNumber`,`TrayID`,`storeID`,`minWeight`,`maxWeight`,`PackageHeight`,`PcsPrice`,`SpeedCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each entity being inserted, with the shared statement. Nullable String
      // values go through a null check, int getters go through bindLong and float getters through
      // bindDouble, all by position. A getter that throws aborts the insert, and the caller's
      // transaction then rolls back.
      @Override
      public void bind(SupportSQLiteStatement stmt, PluEntity value) {
        // Position 1 is LFCode. Every update statement and every lookup below selects its rows by
        // this column.
        stmt.bindLong(1, value.getLfCode());
        // A null String is bound as SQL NULL with bindNull, because the Android statement binding
        // rejects a null argument to bindString.
        if (value.getItemCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemCode());
        }
        // Department is a plain int, so it is never NULL when written through this adapter.
        stmt.bindLong(3, value.getDepartment());
        // Name1, Name2 and Name3 fill positions 4 to 6, each of them nullable.
        if (value.getName1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName1());
        }
        if (value.getName2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName2());
        }
        if (value.getName3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName3());
        }
        // Positions 7 to 10 take the two label values and the two barcode type values, all as
        // integers.
        stmt.bindLong(7, value.getLabel1());
        stmt.bindLong(8, value.getLabel2());
        stmt.bindLong(9, value.getBarcodeType1());
        stmt.bindLong(10, value.getBarcodeType2());
        // The float price is widened to a double. For example 1.1f is stored as 1.100000023841858,
        // and the getFloat calls in the read mappings narrow it back to exactly 1.1f.
        stmt.bindDouble(11, value.getUnitPrice());
        stmt.bindLong(12, value.getWeightUnit());
        stmt.bindLong(13, value.getTareWeight());
        // The getter getProduction_date feeds the ProducedDateTime column at position 14. Entity
        // names and column names do not line up one to one here, so follow the position rather
        // than the name.
        if (value.getProduction_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProduction_date());
        }
        // PackageDate and PackageTime, at positions 15 and 16, are stored as integers, not as
        // text.
        stmt.bindLong(15, value.getPackage_date());
        stmt.bindLong(16, value.getPackage_Time());
        stmt.bindLong(17, value.getValidDays());
        stmt.bindLong(18, value.getFreshDays());
        // getValidateCountF writes the ValidDateCountF column at position 19. The read side uses
        // the same spelling for its variable.
        stmt.bindLong(19, value.getValidateCountF());
        stmt.bindLong(20, value.getProductionDateF());
        stmt.bindLong(21, value.getPackageDateF());
        stmt.bindLong(22, value.getValidDateF());
        // getFreshDateFlag writes the FreshDateF column at position 23.
        stmt.bindLong(23, value.getFreshDateFlag());
        stmt.bindLong(24, value.getDiscountFlag());
        // The discount price is widened from float to double, in the same way as UnitPrice.
        stmt.bindDouble(25, value.getDiscountUnitPrice());
        // The discount start and end times, at positions 26 and 27, are nullable text. They are
        // stored exactly as given, with no parsing.
        if (value.getDiscountStartDateTime() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDiscountStartDateTime());
        }
        if (value.getDiscountEndDateTime() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDiscountEndDateTime());
        }
        stmt.bindLong(28, value.getChangePriceFlag());
        // ChangePriceMax comes before ChangePriceMin, at positions 29 and 30. The reads pass them
        // to the constructor in that same max-then-min order.
        stmt.bindDouble(29, value.getChangePriceMax());
        stmt.bindDouble(30, value.getChangePriceMin());
        if (value.getLotNumber() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getLotNumber());
        }
        // TrayID and storeID, at positions 32 and 33, keep the mixed capitalisation of their
        // column names. That matters only to the by-name lookups in the reads.
        stmt.bindLong(32, value.getTrayId());
        stmt.bindLong(33, value.getStoreId());
        // minWeight comes before maxWeight, at positions 34 and 35. This order is the reverse of
        // the ChangePrice pair, so take care when editing.
        stmt.bindLong(34, value.getMinWeight());
        stmt.bindLong(35, value.getMaxWeight());
        stmt.bindLong(36, value.getPackageHeight());
        stmt.bindDouble(37, value.getPcsPrice());
        // SpeedCode is the last position, 38. The speed-code queries below match substrings
        // against it, and a row with NULL here never matches them.
        if (value.getSpeedCode() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getSpeedCode());
        }
      }
    };
    // Holds the statement that deletes the whole table. It takes no arguments, so nothing is ever
    // bound to it.
    this.__preparedStmtOfClearPluTbl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every row is removed. The doubled space after
        // DELETE has no effect in SQL.
        final String _query = "DELETE  FROM PLUTbl";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoadingHeight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new PackageHeight and placeholder 2 is the LFCode key, and
        // updateLoadingHeight binds them in that order. An LFCode that matches no row updates zero
        // rows without raising an error.
        final String _query = "UPDATE PLUTbl SET PackageHeight = ? WHERE LFCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMaxWeight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new maxWeight and placeholder 2 is the LFCode. The value is written
        // exactly as given.
        final String _query = "UPDATE PLUTbl SET maxWeight = ? WHERE LFCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMinWeight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new minWeight and placeholder 2 is the LFCode. The value is written
        // exactly as given.
        final String _query = "UPDATE PLUTbl SET minWeight = ? WHERE LFCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnitPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new UnitPrice, bound as a double, and placeholder 2 is the LFCode.
        final String _query = "UPDATE PLUTbl SET UnitPrice = ? WHERE LFCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTareWeight = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new TareWeight and placeholder 2 is the LFCode.
        final String _query = "UPDATE PLUTbl SET TareWeight = ? WHERE LFCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePcsPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new PcsPrice, bound as a double, and placeholder 2 is the LFCode.
        final String _query = "UPDATE PLUTbl SET PcsPrice = ? WHERE LFCode = ?";
        return _query;
      }
    };
  }

  // Writes every entity of the list inside one transaction, so either all of them are stored or,
  // if a bind or insert throws, none are. An empty list opens and commits a transaction that
  // writes nothing. The returned Object is the coroutine result from CoroutinesRoom, and Kotlin
  // callers see it as a suspend call that completes with Unit.
  @Override
  public Object insertPlu(final List<PluEntity> list, Continuation<? super Unit> continuation) {
    // The second argument, true, makes CoroutinesRoom run the callable on Room's transaction
    // dispatcher rather than its query dispatcher, because the body opens a write transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction begins before the first insert, so all rows share one commit and no
        // reader sees a half-written list.
        __db.beginTransaction();
        try {
          // The adapter binds and runs its statement once for each element, in list order. If two
          // elements clash on a unique constraint, OR REPLACE lets the later element overwrite the
          // earlier one.
          __insertionAdapterOfPluEntity.insert(list);
          // Marks the transaction for commit. This line is reached only after every element has
          // been inserted without an exception.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits if the transaction was marked successful and rolls back
          // otherwise. Because it sits in finally, it also runs while an exception is propagating.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The single-entity form follows the same pattern: one row written in its own transaction. A
  // constraint clash replaces the stored row instead of failing.
  @Override
  public Object insertPlu(final PluEntity pluEntity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds this one entity into the shared insert statement and runs it.
          __insertionAdapterOfPluEntity.insert(pluEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every row of the table in one transaction. An empty table is not an error, and the
  // call completes with Unit either way.
  @Override
  public Object clearPluTbl(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire hands out the shared compiled statement, or a separately compiled one if another
        // caller is holding it at that moment. Every acquire must be paired with the release in
        // finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPluTbl.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows deleted. That count is discarded, so
          // callers cannot tell how many rows were removed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction and runs on every path, so the statement is
          // always returned for reuse whether the delete succeeded or threw.
          __preparedStmtOfClearPluTbl.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets PackageHeight to loadingHeight on each row whose LFCode equals lfCode. When no row
  // matches, nothing changes and no row is created. The caller gets no count back in either case.
  @Override
  public Object updateLoadingHeight(final int loadingHeight, final int lfCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoadingHeight.acquire();
        // Arguments are bound before the transaction opens, and their index order must match the
        // placeholders: value first, key second. With loadingHeight 120 and lfCode 7, the
        // statement runs as PackageHeight = 120 WHERE LFCode = 7.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, loadingHeight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lfCode);
        __db.beginTransaction();
        try {
          // The write runs inside a transaction so that it commits through the same begin, mark
          // and end pattern as the other writes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release is in finally so the shared statement becomes free again even when the
          // update throws.
          __preparedStmtOfUpdateLoadingHeight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets maxWeight on the rows with the given LFCode. The new value is stored as passed, and
  // minWeight is not read or compared here.
  @Override
  public Object updateMaxWeight(final int maxWeight, final int lfCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMaxWeight.acquire();
        int _argIndex = 1;
        // The weight is bound at index 1 as a long widened from the int argument, and the LFCode
        // key is bound at index 2.
        _stmt.bindLong(_argIndex, maxWeight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lfCode);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release runs after the transaction has ended, following the same order as the
          // other update methods.
          __preparedStmtOfUpdateMaxWeight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets minWeight on the rows with the given LFCode. The new value is stored as passed, and
  // maxWeight is not read or compared here.
  @Override
  public Object updateMinWeight(final int minWeight, final int lfCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMinWeight.acquire();
        int _argIndex = 1;
        // The value is bound at index 1 and the key at index 2, which matches the order of the
        // placeholders in the UPDATE statement.
        _stmt.bindLong(_argIndex, minWeight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lfCode);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateMinWeight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets UnitPrice on the rows with the given LFCode. The float argument is widened to a double
  // before it is stored.
  @Override
  public Object updateUnitPrice(final float unitPrice, final int lfCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnitPrice.acquire();
        int _argIndex = 1;
        // bindDouble widens the float, so 9.99f is stored as about 9.98999977111816. Reading it
        // back with getFloat returns 9.99f.
        _stmt.bindDouble(_argIndex, unitPrice);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lfCode);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUnitPrice.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets TareWeight on the rows with the given LFCode. The shared statement is acquired and
  // released in the same way as the other updates.
  @Override
  public Object updateTareWeight(final int tareWeight, final int lfCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTareWeight.acquire();
        int _argIndex = 1;
        // The tare value is bound at index 1 and the key at index 2. A key that matches no row
        // makes this a no-op.
        _stmt.bindLong(_argIndex, tareWeight);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lfCode);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTareWeight.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets PcsPrice on the rows with the given LFCode. The float is widened to a double, as it is
  // for UnitPrice.
  @Override
  public Object updatePcsPrice(final float pcsPrice, final int lfCode,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePcsPrice.acquire();
        int _argIndex = 1;
        // The price is bound at index 1 as a double and the LFCode at index 2. Rounding behaves as
        // in updateUnitPrice.
        _stmt.bindDouble(_argIndex, pcsPrice);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lfCode);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePcsPrice.release(_stmt);
        }
      }
    }, continuation);
  }

  // Counts the rows whose LFCode is not NULL. COUNT always produces exactly one row holding a
  // number, so moveToFirst succeeds and an empty table gives 0. The null branches below do not
  // fire for this query.
  @Override
  public Object getPluCount(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(LFCode) FROM PLUTbl ";
    // Takes a query object from Room's pool sized for 0 arguments. It must be released once the
    // cursor is done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A cancellation signal is created and handed to CoroutinesRoom.execute together with the
    // callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs on the query dispatcher without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // DBUtil.query runs the statement against the database. The false argument tells it not to
        // copy the cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst positions the cursor on the single row produced by the COUNT. It would
          // return false only if there were no row at all.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Column 0 is the count, the only column the SELECT produces, so reading it by
              // position is enough here.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool. Both steps are in
          // finally, so a failure while reading still frees them.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Loads the whole table into memory as one PluEntity per row. There is no ORDER BY, so rows come
  // in whatever order SQLite scans them. An empty table gives an empty list, not null.
  @Override
  public Object getPluList(Continuation<? super List<PluEntity>> continuation) {
    final String _sql = "SELECT * FROM PLUTbl ";
    // Takes a pooled query object with no arguments. It is released in the callable's finally
    // block, not in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PluEntity>>() {
      @Override
      public List<PluEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than by position, so SELECT * works whatever the
          // physical column order is. A missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name1");
          final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
          final int _cursorIndexOfName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name3");
          // The variable named Label holds the index of the Label1 column. Label2 has its own
          // variable on the next line.
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "Label1");
          final int _cursorIndexOfLabel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Label2");
          final int _cursorIndexOfBarcodeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType1");
          final int _cursorIndexOfBarcodeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType2");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitPrice");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightUnit");
          final int _cursorIndexOfTareWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "TareWeight");
          // The ProducedDateTime column feeds the entity's production date argument, which pairs
          // with getProduction_date on the write side.
          final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateTime");
          final int _cursorIndexOfPackageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDate");
          final int _cursorIndexOfPackageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageTime");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDays");
          final int _cursorIndexOfFreshDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDays");
          // ValidDateCountF is looked up under the ValidateCountF variable spelling. The column
          // name in quotes is what must match the table.
          final int _cursorIndexOfValidateCountF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateCountF");
          final int _cursorIndexOfProductionDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateF");
          final int _cursorIndexOfPackageDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDateF");
          final int _cursorIndexOfValidDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateF");
          final int _cursorIndexOfFreshDateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDateF");
          final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountFlag");
          final int _cursorIndexOfDiscountUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountUnitPrice");
          final int _cursorIndexOfDiscountStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountStartDateTime");
          final int _cursorIndexOfDiscountEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountEndDateTime");
          final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceFlag");
          final int _cursorIndexOfChangePriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMax");
          final int _cursorIndexOfChangePriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMin");
          final int _cursorIndexOfLotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNumber");
          final int _cursorIndexOfTrayId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrayID");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeID");
          final int _cursorIndexOfMinWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minWeight");
          final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeight");
          final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageHeight");
          final int _cursorIndexOfPcsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PcsPrice");
          final int _cursorIndexOfSpeedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedCode");
          // The list is created with room for the cursor's row count, which avoids regrowing it
          // while filling.
          final List<PluEntity> _result = new ArrayList<PluEntity>(_cursor.getCount());
          // moveToNext starts just before the first row, so the loop visits each row once and does
          // not run at all for an empty result.
          while(_cursor.moveToNext()) {
            final PluEntity _item;
            final int _tmpLfCode;
            // Integer columns are read with no null check. What getInt returns for a stored NULL
            // depends on the cursor implementation.
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpItemCode;
            // Text columns are checked for NULL first, so the entity receives null rather than a
            // value chosen by the cursor.
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final int _tmpDepartment;
            _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpName2;
            if (_cursor.isNull(_cursorIndexOfName2)) {
              _tmpName2 = null;
            } else {
              _tmpName2 = _cursor.getString(_cursorIndexOfName2);
            }
            final String _tmpName3;
            if (_cursor.isNull(_cursorIndexOfName3)) {
              _tmpName3 = null;
            } else {
              _tmpName3 = _cursor.getString(_cursorIndexOfName3);
            }
            final int _tmpLabel;
            _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
            final int _tmpLabel2;
            _tmpLabel2 = _cursor.getInt(_cursorIndexOfLabel2);
            final int _tmpBarcodeType1;
            _tmpBarcodeType1 = _cursor.getInt(_cursorIndexOfBarcodeType1);
            final int _tmpBarcodeType2;
            _tmpBarcodeType2 = _cursor.getInt(_cursorIndexOfBarcodeType2);
            final float _tmpUnitPrice;
            // REAL values are read back as float. Values that the insert widened from a float
            // round back to the same float here.
            _tmpUnitPrice = _cursor.getFloat(_cursorIndexOfUnitPrice);
            final int _tmpWeightUnit;
            _tmpWeightUnit = _cursor.getInt(_cursorIndexOfWeightUnit);
            final int _tmpTareWeight;
            _tmpTareWeight = _cursor.getInt(_cursorIndexOfTareWeight);
            final String _tmpProduction_date;
            if (_cursor.isNull(_cursorIndexOfProductionDate)) {
              _tmpProduction_date = null;
            } else {
              _tmpProduction_date = _cursor.getString(_cursorIndexOfProductionDate);
            }
            final int _tmpPackage_date;
            _tmpPackage_date = _cursor.getInt(_cursorIndexOfPackageDate);
            final int _tmpPackage_Time;
            _tmpPackage_Time = _cursor.getInt(_cursorIndexOfPackageTime);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpFreshDays;
            _tmpFreshDays = _cursor.getInt(_cursorIndexOfFreshDays);
            final int _tmpValidateCountF;
            _tmpValidateCountF = _cursor.getInt(_cursorIndexOfValidateCountF);
            final int _tmpProductionDateF;
            _tmpProductionDateF = _cursor.getInt(_cursorIndexOfProductionDateF);
            final int _tmpPackageDateF;
            _tmpPackageDateF = _cursor.getInt(_cursorIndexOfPackageDateF);
            final int _tmpValidDateF;
            _tmpValidDateF = _cursor.getInt(_cursorIndexOfValidDateF);
            final int _tmpFreshDateFlag;
            _tmpFreshDateFlag = _cursor.getInt(_cursorIndexOfFreshDateFlag);
            final int _tmpDiscountFlag;
            _tmpDiscountFlag = _cursor.getInt(_cursorIndexOfDiscountFlag);
            final float _tmpDiscountUnitPrice;
            // The discount price is narrowed from the stored double to a float, which mirrors the
            // bindDouble on the write side.
            _tmpDiscountUnitPrice = _cursor.getFloat(_cursorIndexOfDiscountUnitPrice);
            final String _tmpDiscountStartDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountStartDateTime)) {
              _tmpDiscountStartDateTime = null;
            } else {
              _tmpDiscountStartDateTime = _cursor.getString(_cursorIndexOfDiscountStartDateTime);
            }
            final String _tmpDiscountEndDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountEndDateTime)) {
              _tmpDiscountEndDateTime = null;
            } else {
              _tmpDiscountEndDateTime = _cursor.getString(_cursorIndexOfDiscountEndDateTime);
            }
            final int _tmpChangePriceFlag;
            _tmpChangePriceFlag = _cursor.getInt(_cursorIndexOfChangePriceFlag);
            final float _tmpChangePriceMax;
            // ChangePriceMax is read before ChangePriceMin, matching their positions in the
            // constructor call below.
            _tmpChangePriceMax = _cursor.getFloat(_cursorIndexOfChangePriceMax);
            final float _tmpChangePriceMin;
            _tmpChangePriceMin = _cursor.getFloat(_cursorIndexOfChangePriceMin);
            final String _tmpLotNumber;
            if (_cursor.isNull(_cursorIndexOfLotNumber)) {
              _tmpLotNumber = null;
            } else {
              _tmpLotNumber = _cursor.getString(_cursorIndexOfLotNumber);
            }
            final int _tmpTrayId;
            _tmpTrayId = _cursor.getInt(_cursorIndexOfTrayId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final int _tmpMinWeight;
            // minWeight is read before maxWeight, which matches the write order and the order of
            // the constructor arguments.
            _tmpMinWeight = _cursor.getInt(_cursorIndexOfMinWeight);
            final int _tmpMaxWeight;
            _tmpMaxWeight = _cursor.getInt(_cursorIndexOfMaxWeight);
            final int _tmpPackageHeight;
            _tmpPackageHeight = _cursor.getInt(_cursorIndexOfPackageHeight);
            final float _tmpPcsPrice;
            _tmpPcsPrice = _cursor.getFloat(_cursorIndexOfPcsPrice);
            final String _tmpSpeedCode;
            if (_cursor.isNull(_cursorIndexOfSpeedCode)) {
              _tmpSpeedCode = null;
            } else {
              _tmpSpeedCode = _cursor.getString(_cursorIndexOfSpeedCode);
            }
            // The constructor arguments follow the same 38-column order as the insert binding. A
            // change to the PluEntity constructor order must be mirrored in every read method.
            _item = new PluEntity(_tmpLfCode,_tmpItemCode,_tmpDepartment,_tmpName1,_tmpName2,_tmpName3,_tmpLabel,_tmpLabel2,_tmpBarcodeType1,_tmpBarcodeType2,_tmpUnitPrice,_tmpWeightUnit,_tmpTareWeight,_tmpProduction_date,_tmpPackage_date,_tmpPackage_Time,_tmpValidDays,_tmpFreshDays,_tmpValidateCountF,_tmpProductionDateF,_tmpPackageDateF,_tmpValidDateF,_tmpFreshDateFlag,_tmpDiscountFlag,_tmpDiscountUnitPrice,_tmpDiscountStartDateTime,_tmpDiscountEndDateTime,_tmpChangePriceFlag,_tmpChangePriceMax,_tmpChangePriceMin,_tmpLotNumber,_tmpTrayId,_tmpStoreId,_tmpMinWeight,_tmpMaxWeight,_tmpPackageHeight,_tmpPcsPrice,_tmpSpeedCode);
            _result.add(_item);
          }
          // Each row was mapped to a fresh entity, so the returned list holds one entity per
          // stored row.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns at most pageSize rows after skipping pageIndex rows. pageIndex goes straight into
  // OFFSET, so it counts rows, not pages: pageSize 20 with pageIndex 40 returns rows 41 to 60 of
  // the scan order. There is no ORDER BY, so page contents rest on SQLite's scan order. A negative
  // LIMIT means no upper bound in SQLite.
  @Override
  public Object getPluList(final int pageSize, final int pageIndex,
      Continuation<? super List<PluEntity>> continuation) {
    // LIMIT and OFFSET are both placeholders, so the page bounds are bound as values instead of
    // being pasted into the SQL text.
    final String _sql = "SELECT * FROM PLUTbl LIMIT ? OFFSET ?";
    // The pool entry is sized for the two page arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is LIMIT, taking pageSize, and index 2 is OFFSET, taking pageIndex. Swapping them
    // would return different rows without any error.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageIndex);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PluEntity>>() {
      @Override
      public List<PluEntity> call() throws Exception {
        // The query runs on the query dispatcher when the coroutine executes the callable, not
        // when this method is called.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Name-based column lookup, as in the unpaged list. A schema without one of these
          // columns makes the call throw before any row is mapped.
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name1");
          final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
          final int _cursorIndexOfName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name3");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "Label1");
          final int _cursorIndexOfLabel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Label2");
          final int _cursorIndexOfBarcodeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType1");
          final int _cursorIndexOfBarcodeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType2");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitPrice");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightUnit");
          final int _cursorIndexOfTareWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "TareWeight");
          final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateTime");
          final int _cursorIndexOfPackageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDate");
          final int _cursorIndexOfPackageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageTime");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDays");
          final int _cursorIndexOfFreshDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDays");
          final int _cursorIndexOfValidateCountF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateCountF");
          final int _cursorIndexOfProductionDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateF");
          final int _cursorIndexOfPackageDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDateF");
          final int _cursorIndexOfValidDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateF");
          final int _cursorIndexOfFreshDateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDateF");
          final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountFlag");
          final int _cursorIndexOfDiscountUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountUnitPrice");
          final int _cursorIndexOfDiscountStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountStartDateTime");
          final int _cursorIndexOfDiscountEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountEndDateTime");
          final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceFlag");
          final int _cursorIndexOfChangePriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMax");
          final int _cursorIndexOfChangePriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMin");
          final int _cursorIndexOfLotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNumber");
          final int _cursorIndexOfTrayId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrayID");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeID");
          final int _cursorIndexOfMinWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minWeight");
          final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeight");
          final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageHeight");
          final int _cursorIndexOfPcsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PcsPrice");
          final int _cursorIndexOfSpeedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedCode");
          // The list is sized to this page's row count, which is at most pageSize.
          final List<PluEntity> _result = new ArrayList<PluEntity>(_cursor.getCount());
          // An OFFSET past the last row yields an empty cursor, so the loop does not run.
          while(_cursor.moveToNext()) {
            final PluEntity _item;
            final int _tmpLfCode;
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final int _tmpDepartment;
            _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpName2;
            if (_cursor.isNull(_cursorIndexOfName2)) {
              _tmpName2 = null;
            } else {
              _tmpName2 = _cursor.getString(_cursorIndexOfName2);
            }
            final String _tmpName3;
            if (_cursor.isNull(_cursorIndexOfName3)) {
              _tmpName3 = null;
            } else {
              _tmpName3 = _cursor.getString(_cursorIndexOfName3);
            }
            final int _tmpLabel;
            _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
            final int _tmpLabel2;
            _tmpLabel2 = _cursor.getInt(_cursorIndexOfLabel2);
            final int _tmpBarcodeType1;
            _tmpBarcodeType1 = _cursor.getInt(_cursorIndexOfBarcodeType1);
            final int _tmpBarcodeType2;
            _tmpBarcodeType2 = _cursor.getInt(_cursorIndexOfBarcodeType2);
            final float _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getFloat(_cursorIndexOfUnitPrice);
            final int _tmpWeightUnit;
            _tmpWeightUnit = _cursor.getInt(_cursorIndexOfWeightUnit);
            final int _tmpTareWeight;
            _tmpTareWeight = _cursor.getInt(_cursorIndexOfTareWeight);
            final String _tmpProduction_date;
            if (_cursor.isNull(_cursorIndexOfProductionDate)) {
              _tmpProduction_date = null;
            } else {
              _tmpProduction_date = _cursor.getString(_cursorIndexOfProductionDate);
            }
            final int _tmpPackage_date;
            _tmpPackage_date = _cursor.getInt(_cursorIndexOfPackageDate);
            final int _tmpPackage_Time;
            _tmpPackage_Time = _cursor.getInt(_cursorIndexOfPackageTime);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpFreshDays;
            _tmpFreshDays = _cursor.getInt(_cursorIndexOfFreshDays);
            final int _tmpValidateCountF;
            _tmpValidateCountF = _cursor.getInt(_cursorIndexOfValidateCountF);
            final int _tmpProductionDateF;
            _tmpProductionDateF = _cursor.getInt(_cursorIndexOfProductionDateF);
            final int _tmpPackageDateF;
            _tmpPackageDateF = _cursor.getInt(_cursorIndexOfPackageDateF);
            final int _tmpValidDateF;
            _tmpValidDateF = _cursor.getInt(_cursorIndexOfValidDateF);
            final int _tmpFreshDateFlag;
            _tmpFreshDateFlag = _cursor.getInt(_cursorIndexOfFreshDateFlag);
            final int _tmpDiscountFlag;
            _tmpDiscountFlag = _cursor.getInt(_cursorIndexOfDiscountFlag);
            final float _tmpDiscountUnitPrice;
            _tmpDiscountUnitPrice = _cursor.getFloat(_cursorIndexOfDiscountUnitPrice);
            final String _tmpDiscountStartDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountStartDateTime)) {
              _tmpDiscountStartDateTime = null;
            } else {
              _tmpDiscountStartDateTime = _cursor.getString(_cursorIndexOfDiscountStartDateTime);
            }
            final String _tmpDiscountEndDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountEndDateTime)) {
              _tmpDiscountEndDateTime = null;
            } else {
              _tmpDiscountEndDateTime = _cursor.getString(_cursorIndexOfDiscountEndDateTime);
            }
            final int _tmpChangePriceFlag;
            _tmpChangePriceFlag = _cursor.getInt(_cursorIndexOfChangePriceFlag);
            final float _tmpChangePriceMax;
            _tmpChangePriceMax = _cursor.getFloat(_cursorIndexOfChangePriceMax);
            final float _tmpChangePriceMin;
            _tmpChangePriceMin = _cursor.getFloat(_cursorIndexOfChangePriceMin);
            final String _tmpLotNumber;
            if (_cursor.isNull(_cursorIndexOfLotNumber)) {
              _tmpLotNumber = null;
            } else {
              _tmpLotNumber = _cursor.getString(_cursorIndexOfLotNumber);
            }
            final int _tmpTrayId;
            _tmpTrayId = _cursor.getInt(_cursorIndexOfTrayId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final int _tmpMinWeight;
            _tmpMinWeight = _cursor.getInt(_cursorIndexOfMinWeight);
            final int _tmpMaxWeight;
            _tmpMaxWeight = _cursor.getInt(_cursorIndexOfMaxWeight);
            final int _tmpPackageHeight;
            _tmpPackageHeight = _cursor.getInt(_cursorIndexOfPackageHeight);
            final float _tmpPcsPrice;
            _tmpPcsPrice = _cursor.getFloat(_cursorIndexOfPcsPrice);
            final String _tmpSpeedCode;
            if (_cursor.isNull(_cursorIndexOfSpeedCode)) {
              _tmpSpeedCode = null;
            } else {
              _tmpSpeedCode = _cursor.getString(_cursorIndexOfSpeedCode);
            }
            // Builds the entity from the 38 values in the fixed constructor order shared by all
            // the list readers.
            _item = new PluEntity(_tmpLfCode,_tmpItemCode,_tmpDepartment,_tmpName1,_tmpName2,_tmpName3,_tmpLabel,_tmpLabel2,_tmpBarcodeType1,_tmpBarcodeType2,_tmpUnitPrice,_tmpWeightUnit,_tmpTareWeight,_tmpProduction_date,_tmpPackage_date,_tmpPackage_Time,_tmpValidDays,_tmpFreshDays,_tmpValidateCountF,_tmpProductionDateF,_tmpPackageDateF,_tmpValidDateF,_tmpFreshDateFlag,_tmpDiscountFlag,_tmpDiscountUnitPrice,_tmpDiscountStartDateTime,_tmpDiscountEndDateTime,_tmpChangePriceFlag,_tmpChangePriceMax,_tmpChangePriceMin,_tmpLotNumber,_tmpTrayId,_tmpStoreId,_tmpMinWeight,_tmpMaxWeight,_tmpPackageHeight,_tmpPcsPrice,_tmpSpeedCode);
            _result.add(_item);
          }
          // A page past the end comes back empty, and a final page comes back shorter than
          // pageSize. Callers can use either case to stop paging.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Filters with LIKE on the LFCode column. The bound integer sits between % signs, so the
  // comparison is on decimal text and matches any code containing those digits: lfCode 12 matches
  // 12, 112 and 1203. Every row has to be tested against the pattern. The page arguments behave as
  // in the two-argument overload.
  @Override
  public Object getPluList(final int lfCode, final int pageSize, final int pageIndex,
      Continuation<? super List<PluEntity>> continuation) {
    // In SQLite, || concatenates strings, so with ? bound to 5 the pattern becomes '%5%'. A
    // negative number keeps its minus sign, so -5 becomes '%-5%'.
    final String _sql = "SELECT * FROM PLUTbl WHERE LFCode LIKE '%'|| ? ||'%' LIMIT ? OFFSET ?";
    // The pool entry is sized for three arguments: the filter, the limit and the offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Index 1 is the filter value, index 2 the page size and index 3 the row offset. The order
    // must follow the placeholders in the SQL.
    _statement.bindLong(_argIndex, lfCode);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageIndex);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PluEntity>>() {
      @Override
      public List<PluEntity> call() throws Exception {
        // The cursor covers only the filtered page. Its columns are still looked up by name below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name1");
          final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
          final int _cursorIndexOfName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name3");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "Label1");
          final int _cursorIndexOfLabel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Label2");
          final int _cursorIndexOfBarcodeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType1");
          final int _cursorIndexOfBarcodeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType2");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitPrice");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightUnit");
          final int _cursorIndexOfTareWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "TareWeight");
          final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateTime");
          final int _cursorIndexOfPackageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDate");
          final int _cursorIndexOfPackageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageTime");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDays");
          final int _cursorIndexOfFreshDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDays");
          final int _cursorIndexOfValidateCountF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateCountF");
          final int _cursorIndexOfProductionDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateF");
          final int _cursorIndexOfPackageDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDateF");
          final int _cursorIndexOfValidDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateF");
          final int _cursorIndexOfFreshDateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDateF");
          final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountFlag");
          final int _cursorIndexOfDiscountUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountUnitPrice");
          final int _cursorIndexOfDiscountStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountStartDateTime");
          final int _cursorIndexOfDiscountEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountEndDateTime");
          final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceFlag");
          final int _cursorIndexOfChangePriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMax");
          final int _cursorIndexOfChangePriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMin");
          final int _cursorIndexOfLotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNumber");
          final int _cursorIndexOfTrayId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrayID");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeID");
          final int _cursorIndexOfMinWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minWeight");
          final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeight");
          final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageHeight");
          final int _cursorIndexOfPcsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PcsPrice");
          final int _cursorIndexOfSpeedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedCode");
          // The list is presized to the filtered page's row count, which is at most pageSize.
          final List<PluEntity> _result = new ArrayList<PluEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PluEntity _item;
            final int _tmpLfCode;
            // The stored LFCode is read as an int, so each matching row's actual code is returned,
            // not the search value.
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final int _tmpDepartment;
            _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpName2;
            if (_cursor.isNull(_cursorIndexOfName2)) {
              _tmpName2 = null;
            } else {
              _tmpName2 = _cursor.getString(_cursorIndexOfName2);
            }
            final String _tmpName3;
            if (_cursor.isNull(_cursorIndexOfName3)) {
              _tmpName3 = null;
            } else {
              _tmpName3 = _cursor.getString(_cursorIndexOfName3);
            }
            final int _tmpLabel;
            _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
            final int _tmpLabel2;
            _tmpLabel2 = _cursor.getInt(_cursorIndexOfLabel2);
            final int _tmpBarcodeType1;
            _tmpBarcodeType1 = _cursor.getInt(_cursorIndexOfBarcodeType1);
            final int _tmpBarcodeType2;
            _tmpBarcodeType2 = _cursor.getInt(_cursorIndexOfBarcodeType2);
            final float _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getFloat(_cursorIndexOfUnitPrice);
            final int _tmpWeightUnit;
            _tmpWeightUnit = _cursor.getInt(_cursorIndexOfWeightUnit);
            final int _tmpTareWeight;
            _tmpTareWeight = _cursor.getInt(_cursorIndexOfTareWeight);
            final String _tmpProduction_date;
            if (_cursor.isNull(_cursorIndexOfProductionDate)) {
              _tmpProduction_date = null;
            } else {
              _tmpProduction_date = _cursor.getString(_cursorIndexOfProductionDate);
            }
            final int _tmpPackage_date;
            _tmpPackage_date = _cursor.getInt(_cursorIndexOfPackageDate);
            final int _tmpPackage_Time;
            _tmpPackage_Time = _cursor.getInt(_cursorIndexOfPackageTime);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpFreshDays;
            _tmpFreshDays = _cursor.getInt(_cursorIndexOfFreshDays);
            final int _tmpValidateCountF;
            _tmpValidateCountF = _cursor.getInt(_cursorIndexOfValidateCountF);
            final int _tmpProductionDateF;
            _tmpProductionDateF = _cursor.getInt(_cursorIndexOfProductionDateF);
            final int _tmpPackageDateF;
            _tmpPackageDateF = _cursor.getInt(_cursorIndexOfPackageDateF);
            final int _tmpValidDateF;
            _tmpValidDateF = _cursor.getInt(_cursorIndexOfValidDateF);
            final int _tmpFreshDateFlag;
            _tmpFreshDateFlag = _cursor.getInt(_cursorIndexOfFreshDateFlag);
            final int _tmpDiscountFlag;
            _tmpDiscountFlag = _cursor.getInt(_cursorIndexOfDiscountFlag);
            final float _tmpDiscountUnitPrice;
            _tmpDiscountUnitPrice = _cursor.getFloat(_cursorIndexOfDiscountUnitPrice);
            final String _tmpDiscountStartDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountStartDateTime)) {
              _tmpDiscountStartDateTime = null;
            } else {
              _tmpDiscountStartDateTime = _cursor.getString(_cursorIndexOfDiscountStartDateTime);
            }
            final String _tmpDiscountEndDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountEndDateTime)) {
              _tmpDiscountEndDateTime = null;
            } else {
              _tmpDiscountEndDateTime = _cursor.getString(_cursorIndexOfDiscountEndDateTime);
            }
            final int _tmpChangePriceFlag;
            _tmpChangePriceFlag = _cursor.getInt(_cursorIndexOfChangePriceFlag);
            final float _tmpChangePriceMax;
            _tmpChangePriceMax = _cursor.getFloat(_cursorIndexOfChangePriceMax);
            final float _tmpChangePriceMin;
            _tmpChangePriceMin = _cursor.getFloat(_cursorIndexOfChangePriceMin);
            final String _tmpLotNumber;
            if (_cursor.isNull(_cursorIndexOfLotNumber)) {
              _tmpLotNumber = null;
            } else {
              _tmpLotNumber = _cursor.getString(_cursorIndexOfLotNumber);
            }
            final int _tmpTrayId;
            _tmpTrayId = _cursor.getInt(_cursorIndexOfTrayId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final int _tmpMinWeight;
            _tmpMinWeight = _cursor.getInt(_cursorIndexOfMinWeight);
            final int _tmpMaxWeight;
            _tmpMaxWeight = _cursor.getInt(_cursorIndexOfMaxWeight);
            final int _tmpPackageHeight;
            _tmpPackageHeight = _cursor.getInt(_cursorIndexOfPackageHeight);
            final float _tmpPcsPrice;
            _tmpPcsPrice = _cursor.getFloat(_cursorIndexOfPcsPrice);
            final String _tmpSpeedCode;
            if (_cursor.isNull(_cursorIndexOfSpeedCode)) {
              _tmpSpeedCode = null;
            } else {
              _tmpSpeedCode = _cursor.getString(_cursorIndexOfSpeedCode);
            }
            // The entity is built from the same fixed 38-value order that all the list readers
            // use.
            _item = new PluEntity(_tmpLfCode,_tmpItemCode,_tmpDepartment,_tmpName1,_tmpName2,_tmpName3,_tmpLabel,_tmpLabel2,_tmpBarcodeType1,_tmpBarcodeType2,_tmpUnitPrice,_tmpWeightUnit,_tmpTareWeight,_tmpProduction_date,_tmpPackage_date,_tmpPackage_Time,_tmpValidDays,_tmpFreshDays,_tmpValidateCountF,_tmpProductionDateF,_tmpPackageDateF,_tmpValidDateF,_tmpFreshDateFlag,_tmpDiscountFlag,_tmpDiscountUnitPrice,_tmpDiscountStartDateTime,_tmpDiscountEndDateTime,_tmpChangePriceFlag,_tmpChangePriceMax,_tmpChangePriceMin,_tmpLotNumber,_tmpTrayId,_tmpStoreId,_tmpMinWeight,_tmpMaxWeight,_tmpPackageHeight,_tmpPcsPrice,_tmpSpeedCode);
            _result.add(_item);
          }
          // A filter with no matches, or an offset past the last match, gives an empty list.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the first row whose LFCode equals LfCode, or null when none does. This is exact
  // equality, unlike the LIKE filters. The column is written lfcode in lower case, and SQLite
  // matches column names regardless of case, so it still refers to LFCode.
  @Override
  public Object getPluDataByLfcode(final int LfCode, Continuation<? super PluEntity> continuation) {
    // LIMIT 1 reads at most one row even when several rows share the code. Without an ORDER BY,
    // which of them comes back rests on the scan order.
    final String _sql = "SELECT * FROM PLUTbl WHERE lfcode = ? LIMIT 1  ";
    // The pool entry is sized for the one key argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, LfCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PluEntity>() {
      @Override
      public PluEntity call() throws Exception {
        // The cursor holds zero rows or one row because of the LIMIT.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name1");
          final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
          final int _cursorIndexOfName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name3");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "Label1");
          final int _cursorIndexOfLabel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Label2");
          final int _cursorIndexOfBarcodeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType1");
          final int _cursorIndexOfBarcodeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType2");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitPrice");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightUnit");
          final int _cursorIndexOfTareWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "TareWeight");
          final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateTime");
          final int _cursorIndexOfPackageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDate");
          final int _cursorIndexOfPackageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageTime");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDays");
          final int _cursorIndexOfFreshDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDays");
          final int _cursorIndexOfValidateCountF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateCountF");
          final int _cursorIndexOfProductionDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateF");
          final int _cursorIndexOfPackageDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDateF");
          final int _cursorIndexOfValidDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateF");
          final int _cursorIndexOfFreshDateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDateF");
          final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountFlag");
          final int _cursorIndexOfDiscountUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountUnitPrice");
          final int _cursorIndexOfDiscountStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountStartDateTime");
          final int _cursorIndexOfDiscountEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountEndDateTime");
          final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceFlag");
          final int _cursorIndexOfChangePriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMax");
          final int _cursorIndexOfChangePriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMin");
          final int _cursorIndexOfLotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNumber");
          final int _cursorIndexOfTrayId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrayID");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeID");
          final int _cursorIndexOfMinWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minWeight");
          final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeight");
          final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageHeight");
          final int _cursorIndexOfPcsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PcsPrice");
          final int _cursorIndexOfSpeedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedCode");
          final PluEntity _result;
          // moveToFirst decides the result: it maps the row when one exists, and otherwise the
          // else branch gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpLfCode;
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final int _tmpDepartment;
            _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpName2;
            if (_cursor.isNull(_cursorIndexOfName2)) {
              _tmpName2 = null;
            } else {
              _tmpName2 = _cursor.getString(_cursorIndexOfName2);
            }
            final String _tmpName3;
            if (_cursor.isNull(_cursorIndexOfName3)) {
              _tmpName3 = null;
            } else {
              _tmpName3 = _cursor.getString(_cursorIndexOfName3);
            }
            final int _tmpLabel;
            _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
            final int _tmpLabel2;
            _tmpLabel2 = _cursor.getInt(_cursorIndexOfLabel2);
            final int _tmpBarcodeType1;
            _tmpBarcodeType1 = _cursor.getInt(_cursorIndexOfBarcodeType1);
            final int _tmpBarcodeType2;
            _tmpBarcodeType2 = _cursor.getInt(_cursorIndexOfBarcodeType2);
            final float _tmpUnitPrice;
            // UnitPrice is read as a float, which undoes the double widening done by the insert
            // and the update.
            _tmpUnitPrice = _cursor.getFloat(_cursorIndexOfUnitPrice);
            final int _tmpWeightUnit;
            _tmpWeightUnit = _cursor.getInt(_cursorIndexOfWeightUnit);
            final int _tmpTareWeight;
            _tmpTareWeight = _cursor.getInt(_cursorIndexOfTareWeight);
            final String _tmpProduction_date;
            if (_cursor.isNull(_cursorIndexOfProductionDate)) {
              _tmpProduction_date = null;
            } else {
              _tmpProduction_date = _cursor.getString(_cursorIndexOfProductionDate);
            }
            final int _tmpPackage_date;
            _tmpPackage_date = _cursor.getInt(_cursorIndexOfPackageDate);
            final int _tmpPackage_Time;
            _tmpPackage_Time = _cursor.getInt(_cursorIndexOfPackageTime);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpFreshDays;
            _tmpFreshDays = _cursor.getInt(_cursorIndexOfFreshDays);
            final int _tmpValidateCountF;
            _tmpValidateCountF = _cursor.getInt(_cursorIndexOfValidateCountF);
            final int _tmpProductionDateF;
            _tmpProductionDateF = _cursor.getInt(_cursorIndexOfProductionDateF);
            final int _tmpPackageDateF;
            _tmpPackageDateF = _cursor.getInt(_cursorIndexOfPackageDateF);
            final int _tmpValidDateF;
            _tmpValidDateF = _cursor.getInt(_cursorIndexOfValidDateF);
            final int _tmpFreshDateFlag;
            _tmpFreshDateFlag = _cursor.getInt(_cursorIndexOfFreshDateFlag);
            final int _tmpDiscountFlag;
            _tmpDiscountFlag = _cursor.getInt(_cursorIndexOfDiscountFlag);
            final float _tmpDiscountUnitPrice;
            _tmpDiscountUnitPrice = _cursor.getFloat(_cursorIndexOfDiscountUnitPrice);
            final String _tmpDiscountStartDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountStartDateTime)) {
              _tmpDiscountStartDateTime = null;
            } else {
              _tmpDiscountStartDateTime = _cursor.getString(_cursorIndexOfDiscountStartDateTime);
            }
            final String _tmpDiscountEndDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountEndDateTime)) {
              _tmpDiscountEndDateTime = null;
            } else {
              _tmpDiscountEndDateTime = _cursor.getString(_cursorIndexOfDiscountEndDateTime);
            }
            final int _tmpChangePriceFlag;
            _tmpChangePriceFlag = _cursor.getInt(_cursorIndexOfChangePriceFlag);
            final float _tmpChangePriceMax;
            _tmpChangePriceMax = _cursor.getFloat(_cursorIndexOfChangePriceMax);
            final float _tmpChangePriceMin;
            _tmpChangePriceMin = _cursor.getFloat(_cursorIndexOfChangePriceMin);
            final String _tmpLotNumber;
            if (_cursor.isNull(_cursorIndexOfLotNumber)) {
              _tmpLotNumber = null;
            } else {
              _tmpLotNumber = _cursor.getString(_cursorIndexOfLotNumber);
            }
            final int _tmpTrayId;
            _tmpTrayId = _cursor.getInt(_cursorIndexOfTrayId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final int _tmpMinWeight;
            _tmpMinWeight = _cursor.getInt(_cursorIndexOfMinWeight);
            final int _tmpMaxWeight;
            _tmpMaxWeight = _cursor.getInt(_cursorIndexOfMaxWeight);
            final int _tmpPackageHeight;
            _tmpPackageHeight = _cursor.getInt(_cursorIndexOfPackageHeight);
            final float _tmpPcsPrice;
            _tmpPcsPrice = _cursor.getFloat(_cursorIndexOfPcsPrice);
            final String _tmpSpeedCode;
            if (_cursor.isNull(_cursorIndexOfSpeedCode)) {
              _tmpSpeedCode = null;
            } else {
              _tmpSpeedCode = _cursor.getString(_cursorIndexOfSpeedCode);
            }
            // The single matching row becomes the result entity, built with the same argument
            // order as the list readers.
            _result = new PluEntity(_tmpLfCode,_tmpItemCode,_tmpDepartment,_tmpName1,_tmpName2,_tmpName3,_tmpLabel,_tmpLabel2,_tmpBarcodeType1,_tmpBarcodeType2,_tmpUnitPrice,_tmpWeightUnit,_tmpTareWeight,_tmpProduction_date,_tmpPackage_date,_tmpPackage_Time,_tmpValidDays,_tmpFreshDays,_tmpValidateCountF,_tmpProductionDateF,_tmpPackageDateF,_tmpValidDateF,_tmpFreshDateFlag,_tmpDiscountFlag,_tmpDiscountUnitPrice,_tmpDiscountStartDateTime,_tmpDiscountEndDateTime,_tmpChangePriceFlag,_tmpChangePriceMax,_tmpChangePriceMin,_tmpLotNumber,_tmpTrayId,_tmpStoreId,_tmpMinWeight,_tmpMaxWeight,_tmpPackageHeight,_tmpPcsPrice,_tmpSpeedCode);
          } else {
            // When no row matches, the result is null rather than an exception or an empty entity.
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

  // Uses the same exact LFCode match as getPluDataByLfcode but has no LIMIT, so every matching row
  // is returned. When nothing matches, the result is an empty list.
  @Override
  public Object getDataByPlu(final int LfCode, Continuation<? super List<PluEntity>> continuation) {
    // The comparison uses = rather than LIKE, so 12 matches only 12 and not 112.
    final String _sql = "SELECT * FROM PLUTbl WHERE lfcode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, LfCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PluEntity>>() {
      @Override
      public List<PluEntity> call() throws Exception {
        // The whole result is read on the query dispatcher. Nothing is cached between calls.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name1");
          final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
          final int _cursorIndexOfName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name3");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "Label1");
          final int _cursorIndexOfLabel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Label2");
          final int _cursorIndexOfBarcodeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType1");
          final int _cursorIndexOfBarcodeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType2");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitPrice");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightUnit");
          final int _cursorIndexOfTareWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "TareWeight");
          final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateTime");
          final int _cursorIndexOfPackageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDate");
          final int _cursorIndexOfPackageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageTime");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDays");
          final int _cursorIndexOfFreshDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDays");
          final int _cursorIndexOfValidateCountF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateCountF");
          final int _cursorIndexOfProductionDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateF");
          final int _cursorIndexOfPackageDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDateF");
          final int _cursorIndexOfValidDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateF");
          final int _cursorIndexOfFreshDateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDateF");
          final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountFlag");
          final int _cursorIndexOfDiscountUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountUnitPrice");
          final int _cursorIndexOfDiscountStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountStartDateTime");
          final int _cursorIndexOfDiscountEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountEndDateTime");
          final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceFlag");
          final int _cursorIndexOfChangePriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMax");
          final int _cursorIndexOfChangePriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMin");
          final int _cursorIndexOfLotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNumber");
          final int _cursorIndexOfTrayId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrayID");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeID");
          final int _cursorIndexOfMinWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minWeight");
          final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeight");
          final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageHeight");
          final int _cursorIndexOfPcsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PcsPrice");
          final int _cursorIndexOfSpeedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedCode");
          // Presizing from getCount gives a list of the number of rows that share the code.
          final List<PluEntity> _result = new ArrayList<PluEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PluEntity _item;
            final int _tmpLfCode;
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final int _tmpDepartment;
            _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpName2;
            if (_cursor.isNull(_cursorIndexOfName2)) {
              _tmpName2 = null;
            } else {
              _tmpName2 = _cursor.getString(_cursorIndexOfName2);
            }
            final String _tmpName3;
            if (_cursor.isNull(_cursorIndexOfName3)) {
              _tmpName3 = null;
            } else {
              _tmpName3 = _cursor.getString(_cursorIndexOfName3);
            }
            final int _tmpLabel;
            _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
            final int _tmpLabel2;
            _tmpLabel2 = _cursor.getInt(_cursorIndexOfLabel2);
            final int _tmpBarcodeType1;
            _tmpBarcodeType1 = _cursor.getInt(_cursorIndexOfBarcodeType1);
            final int _tmpBarcodeType2;
            _tmpBarcodeType2 = _cursor.getInt(_cursorIndexOfBarcodeType2);
            final float _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getFloat(_cursorIndexOfUnitPrice);
            final int _tmpWeightUnit;
            _tmpWeightUnit = _cursor.getInt(_cursorIndexOfWeightUnit);
            final int _tmpTareWeight;
            _tmpTareWeight = _cursor.getInt(_cursorIndexOfTareWeight);
            final String _tmpProduction_date;
            if (_cursor.isNull(_cursorIndexOfProductionDate)) {
              _tmpProduction_date = null;
            } else {
              _tmpProduction_date = _cursor.getString(_cursorIndexOfProductionDate);
            }
            final int _tmpPackage_date;
            _tmpPackage_date = _cursor.getInt(_cursorIndexOfPackageDate);
            final int _tmpPackage_Time;
            _tmpPackage_Time = _cursor.getInt(_cursorIndexOfPackageTime);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpFreshDays;
            _tmpFreshDays = _cursor.getInt(_cursorIndexOfFreshDays);
            final int _tmpValidateCountF;
            _tmpValidateCountF = _cursor.getInt(_cursorIndexOfValidateCountF);
            final int _tmpProductionDateF;
            _tmpProductionDateF = _cursor.getInt(_cursorIndexOfProductionDateF);
            final int _tmpPackageDateF;
            _tmpPackageDateF = _cursor.getInt(_cursorIndexOfPackageDateF);
            final int _tmpValidDateF;
            _tmpValidDateF = _cursor.getInt(_cursorIndexOfValidDateF);
            final int _tmpFreshDateFlag;
            _tmpFreshDateFlag = _cursor.getInt(_cursorIndexOfFreshDateFlag);
            final int _tmpDiscountFlag;
            _tmpDiscountFlag = _cursor.getInt(_cursorIndexOfDiscountFlag);
            final float _tmpDiscountUnitPrice;
            _tmpDiscountUnitPrice = _cursor.getFloat(_cursorIndexOfDiscountUnitPrice);
            final String _tmpDiscountStartDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountStartDateTime)) {
              _tmpDiscountStartDateTime = null;
            } else {
              _tmpDiscountStartDateTime = _cursor.getString(_cursorIndexOfDiscountStartDateTime);
            }
            final String _tmpDiscountEndDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountEndDateTime)) {
              _tmpDiscountEndDateTime = null;
            } else {
              _tmpDiscountEndDateTime = _cursor.getString(_cursorIndexOfDiscountEndDateTime);
            }
            final int _tmpChangePriceFlag;
            _tmpChangePriceFlag = _cursor.getInt(_cursorIndexOfChangePriceFlag);
            final float _tmpChangePriceMax;
            _tmpChangePriceMax = _cursor.getFloat(_cursorIndexOfChangePriceMax);
            final float _tmpChangePriceMin;
            _tmpChangePriceMin = _cursor.getFloat(_cursorIndexOfChangePriceMin);
            final String _tmpLotNumber;
            if (_cursor.isNull(_cursorIndexOfLotNumber)) {
              _tmpLotNumber = null;
            } else {
              _tmpLotNumber = _cursor.getString(_cursorIndexOfLotNumber);
            }
            final int _tmpTrayId;
            _tmpTrayId = _cursor.getInt(_cursorIndexOfTrayId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final int _tmpMinWeight;
            _tmpMinWeight = _cursor.getInt(_cursorIndexOfMinWeight);
            final int _tmpMaxWeight;
            _tmpMaxWeight = _cursor.getInt(_cursorIndexOfMaxWeight);
            final int _tmpPackageHeight;
            _tmpPackageHeight = _cursor.getInt(_cursorIndexOfPackageHeight);
            final float _tmpPcsPrice;
            _tmpPcsPrice = _cursor.getFloat(_cursorIndexOfPcsPrice);
            final String _tmpSpeedCode;
            if (_cursor.isNull(_cursorIndexOfSpeedCode)) {
              _tmpSpeedCode = null;
            } else {
              _tmpSpeedCode = _cursor.getString(_cursorIndexOfSpeedCode);
            }
            // Each matching row becomes its own entity, so several rows with one code give several
            // entities.
            _item = new PluEntity(_tmpLfCode,_tmpItemCode,_tmpDepartment,_tmpName1,_tmpName2,_tmpName3,_tmpLabel,_tmpLabel2,_tmpBarcodeType1,_tmpBarcodeType2,_tmpUnitPrice,_tmpWeightUnit,_tmpTareWeight,_tmpProduction_date,_tmpPackage_date,_tmpPackage_Time,_tmpValidDays,_tmpFreshDays,_tmpValidateCountF,_tmpProductionDateF,_tmpPackageDateF,_tmpValidDateF,_tmpFreshDateFlag,_tmpDiscountFlag,_tmpDiscountUnitPrice,_tmpDiscountStartDateTime,_tmpDiscountEndDateTime,_tmpChangePriceFlag,_tmpChangePriceMax,_tmpChangePriceMin,_tmpLotNumber,_tmpTrayId,_tmpStoreId,_tmpMinWeight,_tmpMaxWeight,_tmpPackageHeight,_tmpPcsPrice,_tmpSpeedCode);
            _result.add(_item);
          }
          // The list keeps the order in which the cursor returned the rows.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts the rows that the three-argument getPluList would filter, using the same substring
  // match on LFCode but with no paging. Matching the list query's filter lets a caller work out a
  // page count: 45 matches with pageSize 20 gives 3 pages.
  @Override
  public Object getPluListSize(final int lfCode, Continuation<? super Integer> continuation) {
    // The LIKE pattern is built exactly as in the paged filter query, so the two stay consistent
    // only while both SQL strings match.
    final String _sql = "SELECT COUNT(LFCode) FROM PLUTbl WHERE LFCode LIKE '%'|| ? ||'%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The integer is bound as a long, and SQLite turns it into text inside the concatenation.
    _statement.bindLong(_argIndex, lfCode);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always returns one row, so the result is 0 rather than null when nothing
          // matches.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Counts every row with a non-NULL LFCode, with no filter. It gives the same number as
  // getPluCount.
  @Override
  public Object getPluListSize(Continuation<? super Integer> continuation) {
    // The SQL has no placeholders, so the pool entry is sized for 0 arguments.
    final String _sql = "SELECT COUNT(LFCode) FROM PLUTbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The count is read from column 0 of the single result row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Counts the rows whose SpeedCode contains speedCode as a substring. SQLite's LIKE ignores case
  // for ASCII letters by default, so ab also matches AB. Any % or _ inside speedCode acts as a
  // wildcard rather than a literal character. Rows whose SpeedCode is NULL are never counted.
  @Override
  public Object getPluListSizeBySpeedCode(final String speedCode, Continuation<? super Integer> continuation) {
    // With ? bound to ab, the pattern becomes '%ab%' and matches any SpeedCode that contains ab.
    final String _sql = "SELECT COUNT(LFCode) FROM PLUTbl WHERE SpeedCode LIKE '%'|| ? ||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null speedCode is bound as NULL. Concatenating NULL gives NULL, and LIKE against NULL is
    // never true, so the count comes out 0.
    if (speedCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, speedCode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The query returns one row holding the count, which is read below by position.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT guarantees a row here, so this branch always runs for this query.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Returns a page of the rows whose SpeedCode contains speedCode. The matching rules are the same
  // as in getPluListSizeBySpeedCode: case is ignored for ASCII letters, % and _ act as wildcards,
  // and a null speedCode matches nothing. Paging works as in the other list queries, with
  // pageIndex counting rows skipped.
  @Override
  public Object getPluListBySpeedCode(final String speedCode, final int pageSize, final int pageIndex,
      Continuation<? super List<PluEntity>> continuation) {
    // The filter comes first and then the page bounds. The SQL text of this filter must stay the
    // same as the count query's for page counts to agree.
    final String _sql = "SELECT * FROM PLUTbl WHERE SpeedCode LIKE '%'|| ? ||'%' LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null search string is bound as NULL, which makes the LIKE never true and the page empty.
    if (speedCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, speedCode);
    }
    // Index 2 is the limit and index 3 is the row offset. They are bound after the string filter.
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageIndex);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PluEntity>>() {
      @Override
      public List<PluEntity> call() throws Exception {
        // The cursor holds only the matching rows for this page.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "LFCode");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ItemCode");
          final int _cursorIndexOfDepartment = CursorUtil.getColumnIndexOrThrow(_cursor, "Department");
          final int _cursorIndexOfName1 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name1");
          final int _cursorIndexOfName2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name2");
          final int _cursorIndexOfName3 = CursorUtil.getColumnIndexOrThrow(_cursor, "Name3");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "Label1");
          final int _cursorIndexOfLabel2 = CursorUtil.getColumnIndexOrThrow(_cursor, "Label2");
          final int _cursorIndexOfBarcodeType1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType1");
          final int _cursorIndexOfBarcodeType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "BarcodeType2");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "UnitPrice");
          final int _cursorIndexOfWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "WeightUnit");
          final int _cursorIndexOfTareWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "TareWeight");
          final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateTime");
          final int _cursorIndexOfPackageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDate");
          final int _cursorIndexOfPackageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageTime");
          final int _cursorIndexOfValidDays = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDays");
          final int _cursorIndexOfFreshDays = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDays");
          final int _cursorIndexOfValidateCountF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateCountF");
          final int _cursorIndexOfProductionDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ProducedDateF");
          final int _cursorIndexOfPackageDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageDateF");
          final int _cursorIndexOfValidDateF = CursorUtil.getColumnIndexOrThrow(_cursor, "ValidDateF");
          final int _cursorIndexOfFreshDateFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "FreshDateF");
          final int _cursorIndexOfDiscountFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountFlag");
          final int _cursorIndexOfDiscountUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountUnitPrice");
          final int _cursorIndexOfDiscountStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountStartDateTime");
          final int _cursorIndexOfDiscountEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DiscountEndDateTime");
          final int _cursorIndexOfChangePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceFlag");
          final int _cursorIndexOfChangePriceMax = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMax");
          final int _cursorIndexOfChangePriceMin = CursorUtil.getColumnIndexOrThrow(_cursor, "ChangePriceMin");
          final int _cursorIndexOfLotNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "LotNumber");
          final int _cursorIndexOfTrayId = CursorUtil.getColumnIndexOrThrow(_cursor, "TrayID");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeID");
          final int _cursorIndexOfMinWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "minWeight");
          final int _cursorIndexOfMaxWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "maxWeight");
          final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "PackageHeight");
          final int _cursorIndexOfPcsPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "PcsPrice");
          final int _cursorIndexOfSpeedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "SpeedCode");
          // The list is presized to this page's row count.
          final List<PluEntity> _result = new ArrayList<PluEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PluEntity _item;
            final int _tmpLfCode;
            _tmpLfCode = _cursor.getInt(_cursorIndexOfLfCode);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final int _tmpDepartment;
            _tmpDepartment = _cursor.getInt(_cursorIndexOfDepartment);
            final String _tmpName1;
            if (_cursor.isNull(_cursorIndexOfName1)) {
              _tmpName1 = null;
            } else {
              _tmpName1 = _cursor.getString(_cursorIndexOfName1);
            }
            final String _tmpName2;
            if (_cursor.isNull(_cursorIndexOfName2)) {
              _tmpName2 = null;
            } else {
              _tmpName2 = _cursor.getString(_cursorIndexOfName2);
            }
            final String _tmpName3;
            if (_cursor.isNull(_cursorIndexOfName3)) {
              _tmpName3 = null;
            } else {
              _tmpName3 = _cursor.getString(_cursorIndexOfName3);
            }
            final int _tmpLabel;
            _tmpLabel = _cursor.getInt(_cursorIndexOfLabel);
            final int _tmpLabel2;
            _tmpLabel2 = _cursor.getInt(_cursorIndexOfLabel2);
            final int _tmpBarcodeType1;
            _tmpBarcodeType1 = _cursor.getInt(_cursorIndexOfBarcodeType1);
            final int _tmpBarcodeType2;
            _tmpBarcodeType2 = _cursor.getInt(_cursorIndexOfBarcodeType2);
            final float _tmpUnitPrice;
            _tmpUnitPrice = _cursor.getFloat(_cursorIndexOfUnitPrice);
            final int _tmpWeightUnit;
            _tmpWeightUnit = _cursor.getInt(_cursorIndexOfWeightUnit);
            final int _tmpTareWeight;
            _tmpTareWeight = _cursor.getInt(_cursorIndexOfTareWeight);
            final String _tmpProduction_date;
            if (_cursor.isNull(_cursorIndexOfProductionDate)) {
              _tmpProduction_date = null;
            } else {
              _tmpProduction_date = _cursor.getString(_cursorIndexOfProductionDate);
            }
            final int _tmpPackage_date;
            _tmpPackage_date = _cursor.getInt(_cursorIndexOfPackageDate);
            final int _tmpPackage_Time;
            _tmpPackage_Time = _cursor.getInt(_cursorIndexOfPackageTime);
            final int _tmpValidDays;
            _tmpValidDays = _cursor.getInt(_cursorIndexOfValidDays);
            final int _tmpFreshDays;
            _tmpFreshDays = _cursor.getInt(_cursorIndexOfFreshDays);
            final int _tmpValidateCountF;
            _tmpValidateCountF = _cursor.getInt(_cursorIndexOfValidateCountF);
            final int _tmpProductionDateF;
            _tmpProductionDateF = _cursor.getInt(_cursorIndexOfProductionDateF);
            final int _tmpPackageDateF;
            _tmpPackageDateF = _cursor.getInt(_cursorIndexOfPackageDateF);
            final int _tmpValidDateF;
            _tmpValidDateF = _cursor.getInt(_cursorIndexOfValidDateF);
            final int _tmpFreshDateFlag;
            _tmpFreshDateFlag = _cursor.getInt(_cursorIndexOfFreshDateFlag);
            final int _tmpDiscountFlag;
            _tmpDiscountFlag = _cursor.getInt(_cursorIndexOfDiscountFlag);
            final float _tmpDiscountUnitPrice;
            _tmpDiscountUnitPrice = _cursor.getFloat(_cursorIndexOfDiscountUnitPrice);
            final String _tmpDiscountStartDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountStartDateTime)) {
              _tmpDiscountStartDateTime = null;
            } else {
              _tmpDiscountStartDateTime = _cursor.getString(_cursorIndexOfDiscountStartDateTime);
            }
            final String _tmpDiscountEndDateTime;
            if (_cursor.isNull(_cursorIndexOfDiscountEndDateTime)) {
              _tmpDiscountEndDateTime = null;
            } else {
              _tmpDiscountEndDateTime = _cursor.getString(_cursorIndexOfDiscountEndDateTime);
            }
            final int _tmpChangePriceFlag;
            _tmpChangePriceFlag = _cursor.getInt(_cursorIndexOfChangePriceFlag);
            final float _tmpChangePriceMax;
            _tmpChangePriceMax = _cursor.getFloat(_cursorIndexOfChangePriceMax);
            final float _tmpChangePriceMin;
            _tmpChangePriceMin = _cursor.getFloat(_cursorIndexOfChangePriceMin);
            final String _tmpLotNumber;
            if (_cursor.isNull(_cursorIndexOfLotNumber)) {
              _tmpLotNumber = null;
            } else {
              _tmpLotNumber = _cursor.getString(_cursorIndexOfLotNumber);
            }
            final int _tmpTrayId;
            _tmpTrayId = _cursor.getInt(_cursorIndexOfTrayId);
            final int _tmpStoreId;
            _tmpStoreId = _cursor.getInt(_cursorIndexOfStoreId);
            final int _tmpMinWeight;
            _tmpMinWeight = _cursor.getInt(_cursorIndexOfMinWeight);
            final int _tmpMaxWeight;
            _tmpMaxWeight = _cursor.getInt(_cursorIndexOfMaxWeight);
            final int _tmpPackageHeight;
            _tmpPackageHeight = _cursor.getInt(_cursorIndexOfPackageHeight);
            final float _tmpPcsPrice;
            _tmpPcsPrice = _cursor.getFloat(_cursorIndexOfPcsPrice);
            final String _tmpSpeedCode;
            if (_cursor.isNull(_cursorIndexOfSpeedCode)) {
              _tmpSpeedCode = null;
            } else {
              // SpeedCode is read back as stored, and it contains the search text for every row
              // returned by this query.
              _tmpSpeedCode = _cursor.getString(_cursorIndexOfSpeedCode);
            }
            // The entity is built in the same 38-value order that all the other readers use.
            _item = new PluEntity(_tmpLfCode,_tmpItemCode,_tmpDepartment,_tmpName1,_tmpName2,_tmpName3,_tmpLabel,_tmpLabel2,_tmpBarcodeType1,_tmpBarcodeType2,_tmpUnitPrice,_tmpWeightUnit,_tmpTareWeight,_tmpProduction_date,_tmpPackage_date,_tmpPackage_Time,_tmpValidDays,_tmpFreshDays,_tmpValidateCountF,_tmpProductionDateF,_tmpPackageDateF,_tmpValidDateF,_tmpFreshDateFlag,_tmpDiscountFlag,_tmpDiscountUnitPrice,_tmpDiscountStartDateTime,_tmpDiscountEndDateTime,_tmpChangePriceFlag,_tmpChangePriceMax,_tmpChangePriceMin,_tmpLotNumber,_tmpTrayId,_tmpStoreId,_tmpMinWeight,_tmpMaxWeight,_tmpPackageHeight,_tmpPcsPrice,_tmpSpeedCode);
            _result.add(_item);
          }
          // No matches, or an offset past the last match, gives an empty list.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the largest LFCode by sorting in descending order and taking one row. An empty table
  // gives null. SQLite sorts NULL last in descending order, so NULL comes back only when no row
  // has a non-NULL LFCode.
  @Override
  public Object getLastLfCode(Continuation<? super Integer> continuation) {
    // LfCode is spelled with different case from LFCode, which SQLite accepts for column names.
    // LIMIT 1 keeps only the top row.
    final String _sql = "SELECT LfCode FROM PLUTbl ORDER BY LfCode  DESC LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty table yields no row, so the else branch returns null rather than 0.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // This branch is taken when the top row's LFCode is NULL, which under the sort order
            // happens only if every LFCode is NULL.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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

  // Returns the Label1 value of every row in scan order, one entry per row, repeats included. A
  // NULL Label1 becomes a null element. An empty table gives an empty list.
  @Override
  public Object getLabelList(Continuation<? super List<Integer>> continuation) {
    // Only the one column is selected, so it is read by position 0 and no name lookup is needed.
    final String _sql = "SELECT Label1 FROM PLUTbl";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the full row count, because every row contributes one element.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // The null check keeps a NULL Label1 as a null element instead of a number picked by
            // the cursor.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            // Elements are appended in cursor order, and duplicates are not removed.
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

  // Returns an empty list, meaning this DAO requires no type converters. Every column maps
  // directly to an int, a float or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
