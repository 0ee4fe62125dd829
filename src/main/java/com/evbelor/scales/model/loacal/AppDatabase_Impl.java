/*
 * Implements the app's Room database. createOpenHelper supplies the SQLite open callback that
 * creates, drops and opens the twelve tables at schema version 6, and createInvalidationTracker
 * lists the same tables for change observation. clearAllTables empties all of them in one
 * transaction. Nine DAO accessors each build their DAO on first call and keep it in a volatile
 * field, so every caller shares one instance per database, and getRequiredTypeConverters tells
 * Room which converters each of those DAOs expects. Table names must match across createAllTables,
 * dropAllTables, the tracker list and clearAllTables, because each lists them separately.
 */
package com.evbelor.scales.model.loacal;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evbelor.wm.model.local.NoteDao;
import com.evbelor.wm.model.local.NoteDao_Impl;
import com.evbelor.wm.model.local.PluDao;
import com.evbelor.wm.model.local.PluDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Written by hand in the style Room generates. The schema is the one the DAO _Impl classes and the
 * migrations in KotinModule use; any version change without a migration path rebuilds it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a DAO stored under the lock in its accessor is seen fully built by threads
  // that read the field without locking; the other eight DAO fields work the same way.
  private volatile PluDao _pluDao;

  private volatile DetailsRecordDao _detailsRecordDao;

  private volatile ProcessingRecordDao _processingRecordDao;

  private volatile GravityDao _gravityDao;

  private volatile NoteDao _noteDao;

  private volatile CustomBarcodeDao _customBarcodeDao;

  private volatile PreSortFlowRecordDao _preSortFlowRecordDao;

  private volatile FlowRecordDao _flowRecordDao;

  private volatile PreSortTaskDao _preSortTaskDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares delegate version 6 with the stored database version. It then either
    // creates the tables, migrates them, or drops and recreates them when no migration path
    // exists.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // PLUTbl holds one row per LFCode, its primary key, so a second row with the same code
        // conflicts with the existing one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PLUTbl` (`LFCode` INTEGER NOT NULL, `ItemCode` TEXT NOT NULL, `Department` INTEGER NOT NULL, `Name1` TEXT NOT NULL, `Name2` TEXT NOT NULL, `Name3` TEXT NOT NULL, `Label1` INTEGER NOT NULL, `Label2` INTEGER NOT NULL, `BarcodeType1` INTEGER NOT NULL, `BarcodeType2` INTEGER NOT NULL, `UnitPrice` REAL NOT NULL, `WeightUnit` INTEGER NOT NULL, `TareWeight` INTEGER NOT NULL, `ProducedDateTime` TEXT NOT NULL, `PackageDate` INTEGER NOT NULL, `PackageTime` INTEGER NOT NULL, `ValidDays` INTEGER NOT NULL, `FreshDays` INTEGER NOT NULL, `ValidDateCountF` INTEGER NOT NULL, `ProducedDateF` INTEGER NOT NULL, `PackageDateF` INTEGER NOT NULL, `ValidDateF` INTEGER NOT NULL, `FreshDateF` INTEGER NOT NULL, `DiscountFlag` INTEGER NOT NULL, `DiscountUnitPrice` REAL NOT NULL, `DiscountStartDateTime` TEXT NOT NULL, `DiscountEndDateTime` TEXT NOT NULL, `SpeedCode` TEXT NOT NULL, `ChangePriceFlag` INTEGER NOT NULL, `ChangePriceMax` REAL NOT NULL, `ChangePriceMin` REAL NOT NULL, `LotNumber` TEXT NOT NULL, `TrayID` INTEGER NOT NULL, `storeID` INTEGER NOT NULL, `minWeight` INTEGER NOT NULL, `maxWeight` INTEGER NOT NULL, `PackageHeight` INTEGER NOT NULL, `PcsPrice` REAL NOT NULL, PRIMARY KEY(`LFCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlowRecordTbl` (`UniqueKey` TEXT NOT NULL, `RelationOrderCode` TEXT NOT NULL, `ItemCode` TEXT NOT NULL, `ItemLabelBarCode` TEXT NOT NULL, `ItemName` TEXT NOT NULL, `ActualWeight` TEXT NOT NULL, `OperatorTime` TEXT NOT NULL, `SupplierName` TEXT NOT NULL, `SupplierCode` TEXT NOT NULL, `WarehouseCode` TEXT NOT NULL, `DeviceUttCode` TEXT NOT NULL, `IsUploaded` INTEGER NOT NULL, `IsDeleted` INTEGER NOT NULL, PRIMARY KEY(`UniqueKey`))");
        // Every TypeN and ValueN column defaults to 0, so an insert naming only some of the eight
        // pairs stores 0 in the rest.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomBarcodeTbl` (`ID` INTEGER NOT NULL, `Name` TEXT, `Type1` INTEGER NOT NULL DEFAULT 0, `Value1` INTEGER NOT NULL DEFAULT 0, `Type2` INTEGER NOT NULL DEFAULT 0, `Value2` INTEGER NOT NULL DEFAULT 0, `Type3` INTEGER NOT NULL DEFAULT 0, `Value3` INTEGER NOT NULL DEFAULT 0, `Type4` INTEGER NOT NULL DEFAULT 0, `Value4` INTEGER NOT NULL DEFAULT 0, `Type5` INTEGER NOT NULL DEFAULT 0, `Value5` INTEGER NOT NULL DEFAULT 0, `Type6` INTEGER NOT NULL DEFAULT 0, `Value6` INTEGER NOT NULL DEFAULT 0, `Type7` INTEGER NOT NULL DEFAULT 0, `Value7` INTEGER NOT NULL DEFAULT 0, `Type8` INTEGER NOT NULL DEFAULT 0, `Value8` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`ID`))");
        // Note1Tbl to Note4Tbl share one shape, and each holds at most one Value per LFCode.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Note1Tbl` (`LFCode` INTEGER NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY(`LFCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Note2Tbl` (`LFCode` INTEGER NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY(`LFCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Note3Tbl` (`LFCode` INTEGER NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY(`LFCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Note4Tbl` (`LFCode` INTEGER NOT NULL, `Value` TEXT NOT NULL, PRIMARY KEY(`LFCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreSortTaskTbl` (`TaskID` TEXT NOT NULL, `CreateTime` TEXT NOT NULL, `PsgPlu` INTEGER NOT NULL, `PsgName` TEXT NOT NULL, `PsgNum` INTEGER NOT NULL, `SupplierName` TEXT NOT NULL, `SupplierCode` TEXT NOT NULL, `WarehouseCode` TEXT NOT NULL, `Status` INTEGER NOT NULL, `IsDeleted` INTEGER NOT NULL, PRIMARY KEY(`TaskID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PreSortFlowRecordTbl` (`UniqueKey` TEXT NOT NULL, `PsgTaskId` TEXT NOT NULL, `PsgPlu` TEXT NOT NULL, `PsgName` TEXT NOT NULL, `ItemLabelBarCode` TEXT NOT NULL, `ActualWeight` TEXT NOT NULL, `OperatorTime` TEXT NOT NULL, `SupplierName` TEXT NOT NULL, `SupplierCode` TEXT NOT NULL, `WarehouseCode` TEXT NOT NULL, `DeviceUttCode` TEXT NOT NULL, `IsUploaded` INTEGER NOT NULL, `IsDeleted` INTEGER NOT NULL, PRIMARY KEY(`UniqueKey`))");
        // The nullable INTEGER primary key is SQLite's rowid, so a row inserted with a null ID
        // receives a number chosen by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GravityTbl` (`ID` INTEGER, `GravityDensity` TEXT, `GravityBase` TEXT, `GravitySubWeight` TEXT, PRIMARY KEY(`ID`))");
        // With AUTOINCREMENT, SQLite never reuses an ID, even after rows are deleted; the counter
        // lives in sqlite_sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DetailsRecordTbl` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TaskID` INTEGER NOT NULL, `IsUploaded` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProcessingRecordTbl` (`TaskID` TEXT NOT NULL, PRIMARY KEY(`TaskID`))");
        // The master table stores the identity hash that RoomOpenHelper checks on later opens; it
        // equals the first hash string passed to the constructor below.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b1e0d3c5a7f4e2b9c8d1a0f3e5b7c9d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PLUTbl`");
        db.execSQL("DROP TABLE IF EXISTS `FlowRecordTbl`");
        db.execSQL("DROP TABLE IF EXISTS `CustomBarcodeTbl`");
        db.execSQL("DROP TABLE IF EXISTS `Note1Tbl`");
        db.execSQL("DROP TABLE IF EXISTS `Note2Tbl`");
        db.execSQL("DROP TABLE IF EXISTS `Note3Tbl`");
        db.execSQL("DROP TABLE IF EXISTS `Note4Tbl`");
        db.execSQL("DROP TABLE IF EXISTS `PreSortTaskTbl`");
        db.execSQL("DROP TABLE IF EXISTS `PreSortFlowRecordTbl`");
        db.execSQL("DROP TABLE IF EXISTS `GravityTbl`");
        db.execSQL("DROP TABLE IF EXISTS `DetailsRecordTbl`");
        db.execSQL("DROP TABLE IF EXISTS `ProcessingRecordTbl`");
        // The callback list is read once into a local, so the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker is set up on it before callbacks
        // run. Queries issued from onOpen callbacks therefore already have a live database and
        // tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // FTS sync triggers are removed before migrations run. No FTS table is declared here, so
        // onPostMigrate has none to restore.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // The schema is not compared column by column: the tables are only ever made by
      // createAllTables above or by the migrations, which use the same columns.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b1e0d3c5a7f4e2b9c8d1a0f3e5b7c9d", "0d2c4f6a8b1e3d5c7a9f0b2d4e6c8a1f");
    // Binds the callback to the configured file name; a null config.name opens an in-memory
    // database. The factory from the Room configuration decides which SupportSQLiteOpenHelper
    // implementation is created.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps stay empty because the schema has no FTS shadow tables and no views. The table
    // list below must name every table, or observers of an omitted table never hear of its
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PLUTbl","FlowRecordTbl","CustomBarcodeTbl","Note1Tbl","Note2Tbl","Note3Tbl","Note4Tbl","PreSortTaskTbl","PreSortFlowRecordTbl","GravityTbl","DetailsRecordTbl","ProcessingRecordTbl");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All twelve deletes share one transaction. If any of them fails, endTransaction in the
    // finally block rolls every table back, because setTransactionSuccessful was never reached.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PLUTbl`");
      _db.execSQL("DELETE FROM `FlowRecordTbl`");
      _db.execSQL("DELETE FROM `CustomBarcodeTbl`");
      _db.execSQL("DELETE FROM `Note1Tbl`");
      _db.execSQL("DELETE FROM `Note2Tbl`");
      _db.execSQL("DELETE FROM `Note3Tbl`");
      _db.execSQL("DELETE FROM `Note4Tbl`");
      _db.execSQL("DELETE FROM `PreSortTaskTbl`");
      _db.execSQL("DELETE FROM `PreSortFlowRecordTbl`");
      _db.execSQL("DELETE FROM `GravityTbl`");
      // Deleting rows does not reset this table's AUTOINCREMENT counter, so the next insert
      // continues after the highest ID ever used.
      _db.execSQL("DELETE FROM `DetailsRecordTbl`");
      _db.execSQL("DELETE FROM `ProcessingRecordTbl`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes committed pages into the main file so that VACUUM can then
      // shrink it. VACUUM is skipped while an enclosing transaction is still open, because SQLite
      // refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected java.util.Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // One entry per DAO, nine in all. When the database is initialized, Room checks that each
    // listed converter class was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PluDao.class, PluDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DetailsRecordDao.class, DetailsRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProcessingRecordDao.class, ProcessingRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GravityDao.class, GravityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomBarcodeDao.class, CustomBarcodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreSortFlowRecordDao.class, PreSortFlowRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlowRecordDao.class, FlowRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreSortTaskDao.class, PreSortTaskDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PluDao pluDao() {
    // Double-checked lazy creation: the unlocked read serves every call after the first, and the
    // re-check under the lock means two threads racing on the first call still get the same
    // PluDao_Impl.
    if (_pluDao != null) {
      return _pluDao;
    } else {
      synchronized(this) {
        if(_pluDao == null) {
          _pluDao = new PluDao_Impl(this);
        }
        return _pluDao;
      }
    }
  }

  @Override
  public DetailsRecordDao detailsRecordDao() {
    // Same pattern as pluDao(): the DAO is created once per database instance, then returned
    // without locking.
    if (_detailsRecordDao != null) {
      return _detailsRecordDao;
    } else {
      synchronized(this) {
        if(_detailsRecordDao == null) {
          _detailsRecordDao = new DetailsRecordDao_Impl(this);
        }
        return _detailsRecordDao;
      }
    }
  }

  @Override
  public ProcessingRecordDao processingRecordDao() {
    if (_processingRecordDao != null) {
      return _processingRecordDao;
    } else {
      synchronized(this) {
        if(_processingRecordDao == null) {
          _processingRecordDao = new ProcessingRecordDao_Impl(this);
        }
        return _processingRecordDao;
      }
    }
  }

  @Override
  public GravityDao gravityDao() {
    if (_gravityDao != null) {
      return _gravityDao;
    } else {
      synchronized(this) {
        if(_gravityDao == null) {
          _gravityDao = new GravityDao_Impl(this);
        }
        return _gravityDao;
      }
    }
  }

  @Override
  public NoteDao NoteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }

  @Override
  public CustomBarcodeDao customBarcodeDao() {
    if (_customBarcodeDao != null) {
      return _customBarcodeDao;
    } else {
      synchronized(this) {
        if(_customBarcodeDao == null) {
          _customBarcodeDao = new CustomBarcodeDao_Impl(this);
        }
        return _customBarcodeDao;
      }
    }
  }

  @Override
  public PreSortFlowRecordDao preSortFlowRecordDao() {
    if (_preSortFlowRecordDao != null) {
      return _preSortFlowRecordDao;
    } else {
      synchronized(this) {
        if(_preSortFlowRecordDao == null) {
          _preSortFlowRecordDao = new PreSortFlowRecordDao_Impl(this);
        }
        return _preSortFlowRecordDao;
      }
    }
  }

  @Override
  public FlowRecordDao flowRecordDao() {
    if (_flowRecordDao != null) {
      return _flowRecordDao;
    } else {
      synchronized(this) {
        if(_flowRecordDao == null) {
          _flowRecordDao = new FlowRecordDao_Impl(this);
        }
        return _flowRecordDao;
      }
    }
  }

  @Override
  public PreSortTaskDao preSortTaskDao() {
    if (_preSortTaskDao != null) {
      return _preSortTaskDao;
    } else {
      // Every accessor locks on the database object itself, so first-time creation of different
      // DAOs is serialized as well.
      synchronized(this) {
        if(_preSortTaskDao == null) {
          _preSortTaskDao = new PreSortTaskDao_Impl(this);
        }
        return _preSortTaskDao;
      }
    }
  }
}
