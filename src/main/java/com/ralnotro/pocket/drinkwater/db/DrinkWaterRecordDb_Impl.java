package com.ralnotro.pocket.drinkwater.db;

import androidx.room.h;
import androidx.room.v;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DrinkWaterRecordDb_Impl extends DrinkWaterRecordDb {
  private volatile DrinkWaterRecordDao drinkWaterRecordDao;

  @Override
  protected a.q.a.c_2 a(androidx.room.a_2 configuration) {
    // The first hash string must equal the identity hash DrinkWaterRecordDbCallback writes into
    // room_master_table. The callback is built with version 1.
    final v _openCallback = new v(configuration, new DrinkWaterRecordDbCallback(this, 1), "dd9009a3bc2ef977820db640b0350b81", "b6d3b2aeb764fcba3287eeb77cf2e8ca");
    final a.q.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.q.a.c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final a.q.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final a.q.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected h d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, and drink_water_record is the only table listed.
    return new h(this, _shadowTablesMap, _viewTables, "drink_water_record");
  }

  @Override
  public DrinkWaterRecordDao getDrinkWaterRecordDao() {
    // The volatile field plus the second check inside the lock keep one DAO per database, even
    // under concurrent calls.
    if (drinkWaterRecordDao != null) {
      return drinkWaterRecordDao;
    } else {
      synchronized(this) {
        if(drinkWaterRecordDao == null) {
          drinkWaterRecordDao = new DrinkWaterRecordDaoImpl(this);
        }
        return drinkWaterRecordDao;
      }
    }
  }
}
