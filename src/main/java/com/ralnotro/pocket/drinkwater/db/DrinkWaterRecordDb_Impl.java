/*
 * Concrete record database. It builds the open helper around the schema delegate, creates the
 * invalidation tracker for drink_water_record, clears the table on request and lazily creates one
 * DAO per database instance. The delegate calls back into getCallbacks and onDatabaseOpened while
 * the file is opened.
 */
package com.ralnotro.pocket.drinkwater.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrinkWaterRecordDb_Impl extends DrinkWaterRecordDb {
  // volatile backs the double-checked creation in getDrinkWaterRecordDao.
  private volatile DrinkWaterRecordDao drinkWaterRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 1, and the first hash here must match the one
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new DrinkWaterRecordDbCallback(this, 1), "dd9009a3bc2ef977820db640b0350b81", "b6d3b2aeb764fcba3287eeb77cf2e8ca");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The configured factory builds the actual helper, opening the file named in the builder
    // configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps are empty and only drink_water_record is
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "drink_water_record");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `drink_water_record`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs and its cursor is closed. VACUUM
      // runs only if no outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // DrinkWaterRecordDbCallback is no RoomDatabase subclass, so it reaches the protected
  // mCallbacks, mDatabase and internalInitInvalidationTracker through these two.
  List<RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  void onDatabaseOpened(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public DrinkWaterRecordDao getDrinkWaterRecordDao() {
    if (drinkWaterRecordDao != null) {
      return drinkWaterRecordDao;
    } else {
      synchronized(this) {
        // The second check under the lock means two threads that both passed the first check still
        // create only one DAO.
        if(drinkWaterRecordDao == null) {
          drinkWaterRecordDao = new DrinkWaterRecordDaoImpl(this);
        }
        return drinkWaterRecordDao;
      }
    }
  }
}
