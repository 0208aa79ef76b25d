package com.ralnotro.pocket.drinkwater.db;

import androidx.room.t;
import androidx.room.v;

import java.util.HashMap;
import java.util.HashSet;

// Creates, drops, opens and validates the drink_water_record schema
class DrinkWaterRecordDbCallback extends v.a_2 {
  final DrinkWaterRecordDb_Impl database;

  DrinkWaterRecordDbCallback(DrinkWaterRecordDb_Impl database, int version) {
    super(version);
    this.database = database;
  }

  @Override
  public void a(a.q.a.b_2 db) {
    // Timestamp is the primary key, so two records with the same timestamp cannot coexist. Any
    // column change here must be mirrored in g, or validation fails.
    db.b("CREATE TABLE IF NOT EXISTS `drink_water_record` (`current_water_intake` INTEGER NOT NULL, `total_water_intake` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestamp`))");
    db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // This hash must match the first hash passed to the open callback in DrinkWaterRecordDb_Impl.
    db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dd9009a3bc2ef977820db640b0350b81')");
  }

  @Override
  public void b(a.q.a.b_2 db) {
    // Drops only drink_water_record. room_master_table stays.
    db.b("DROP TABLE IF EXISTS `drink_water_record`");
  }

  @Override
  protected void c(a.q.a.b_2 db) {
    if (database.h != null) {
      for (int i = 0, size = database.h.size(); i < size; i++) {
        ((t.b_2) database.h.get(i)).a(db);
      }
    }
  }

  @Override
  public void d(a.q.a.b_2 db) {
    // a_5 is assigned before database.a and the h callbacks run, so they all run with it already
    // set.
    database.a_5 = db;
    database.a(db);
    if (database.h != null) {
      for (int i = 0, size = database.h.size(); i < size; i++) {
        ((t.b_2) database.h.get(i)).b(db);
      }
    }
  }

  @Override
  public void e(a.q.a.b_2 db) {
  }

  @Override
  public void f(a.q.a.b_2 db) {
    androidx.room.b.c_2.a(db);
  }

  @Override
  protected v.b_2 g(a.q.a.b_2 db) {
    final HashMap<String, androidx.room.b.f.a_2> _columnsDrinkWaterRecord = new HashMap<String, androidx.room.b.f.a_2>(3);
    _columnsDrinkWaterRecord.put("current_water_intake", new androidx.room.b.f.a_2("current_water_intake", "INTEGER", true, 0, null, 1));
    _columnsDrinkWaterRecord.put("total_water_intake", new androidx.room.b.f.a_2("total_water_intake", "INTEGER", true, 0, null, 1));
    // Primary key position is 1 for timestamp and 0 for the others, mirroring PRIMARY
    // KEY(`timestamp`) in a.
    _columnsDrinkWaterRecord.put("timestamp", new androidx.room.b.f.a_2("timestamp", "INTEGER", true, 1, null, 1));
    final HashSet<androidx.room.b.f.b_2> _foreignKeysDrinkWaterRecord = new HashSet<androidx.room.b.f.b_2>(0);
    final HashSet<androidx.room.b.f.d_2> _indicesDrinkWaterRecord = new HashSet<androidx.room.b.f.d_2>(0);
    final androidx.room.b.f _infoDrinkWaterRecord = new androidx.room.b.f("drink_water_record", _columnsDrinkWaterRecord, _foreignKeysDrinkWaterRecord, _indicesDrinkWaterRecord);
    final androidx.room.b.f _existingDrinkWaterRecord = androidx.room.b.f.a(db, "drink_water_record");
    // Any difference returns false with the expected and found descriptions instead of throwing.
    if (! _infoDrinkWaterRecord.equals(_existingDrinkWaterRecord)) {
      return new v.b_2(false, "drink_water_record(com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean).\n"
              + " Expected:\n" + _infoDrinkWaterRecord + "\n"
              + " Found:\n" + _existingDrinkWaterRecord);
    }
    return new v.b_2(true, null);
  }
}
