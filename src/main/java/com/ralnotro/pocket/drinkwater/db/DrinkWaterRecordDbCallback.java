/*
 * Serves as the schema delegate that the open helper calls when the database file is created,
 * opened, migrated or checked. createAllTables and onValidateSchema describe the same table and
 * must stay in step. Create and open events are passed on, in list order, to the callbacks
 * registered on the owning database, reached through package-level accessors of
 * DrinkWaterRecordDb_Impl.
 */
package com.ralnotro.pocket.drinkwater.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

// Creates, drops, opens and validates the drink_water_record schema
class DrinkWaterRecordDbCallback extends RoomOpenHelper.Delegate {
  /**
   * The owning database, used for its callback list and to record the opened connection.
   */
  final DrinkWaterRecordDb_Impl database;

  /**
   * version is the schema version that the open helper compares with the file's stored version;
   * DrinkWaterRecordDb_Impl passes 1.
   */
  DrinkWaterRecordDbCallback(DrinkWaterRecordDb_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase db) {
    // Timestamp is the primary key, so two records with the same timestamp cannot coexist. Any
    // column change here must be mirrored in onValidateSchema, or validation fails.
    db.execSQL("CREATE TABLE IF NOT EXISTS `drink_water_record` (`current_water_intake` INTEGER NOT NULL, `total_water_intake` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Records the schema identity hash in a single fixed-id row, which INSERT OR REPLACE
    // overwrites rather than duplicating. It must equal the first hash passed to RoomOpenHelper in
    // createOpenHelper.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd9009a3bc2ef977820db640b0350b81')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase db) {
    // Only the record table is dropped; room_master_table stays.
    db.execSQL("DROP TABLE IF EXISTS `drink_water_record`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase db) {
    if (database.getCallbacks() != null) {
      for (int i = 0, size = database.getCallbacks().size(); i < size; i++) {
        ((RoomDatabase.Callback) database.getCallbacks().get(i)).onCreate(db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase db) {
    // mDatabase is assigned before internalInitInvalidationTracker and the callbacks run, so they
    // all run with it already set.
    database.onDatabaseOpened(db);
    if (database.getCallbacks() != null) {
      for (int i = 0, size = database.getCallbacks().size(); i < size; i++) {
        ((RoomDatabase.Callback) database.getCallbacks().get(i)).onOpen(db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase db) {
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase db) {
    // Removes full-text-search sync triggers after a migration. The schema created here declares
    // no such tables.
    DBUtil.dropFtsSyncTriggers(db);
  }

  @Override
  protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
    // The expected table has three NOT NULL INTEGER columns, no foreign keys and no indices, and
    // is compared with what TableInfo.read finds in the file.
    final HashMap<String, TableInfo.Column> _columnsDrinkWaterRecord = new HashMap<String, TableInfo.Column>(3);
    _columnsDrinkWaterRecord.put("current_water_intake", new TableInfo.Column("current_water_intake", "INTEGER", true, 0, null, 1));
    _columnsDrinkWaterRecord.put("total_water_intake", new TableInfo.Column("total_water_intake", "INTEGER", true, 0, null, 1));
    // Primary key position is 1 for timestamp and 0 for the others, mirroring PRIMARY
    // KEY(`timestamp`) in createAllTables.
    _columnsDrinkWaterRecord.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysDrinkWaterRecord = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesDrinkWaterRecord = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoDrinkWaterRecord = new TableInfo("drink_water_record", _columnsDrinkWaterRecord, _foreignKeysDrinkWaterRecord, _indicesDrinkWaterRecord);
    final TableInfo _existingDrinkWaterRecord = TableInfo.read(db, "drink_water_record");
    // Any difference in columns, types, nullability, key position, foreign keys or indices fails
    // validation, and the message prints the expected and found forms side by side.
    if (! _infoDrinkWaterRecord.equals(_existingDrinkWaterRecord)) {
      return new RoomOpenHelper.ValidationResult(false, "drink_water_record(com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean).\n"
              + " Expected:\n" + _infoDrinkWaterRecord + "\n"
              + " Found:\n" + _existingDrinkWaterRecord);
    }
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
