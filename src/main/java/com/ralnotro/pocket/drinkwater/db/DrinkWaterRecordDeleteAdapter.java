/*
 * Deletes the stored record whose timestamp, the primary key, equals the bean's. The bean's other
 * fields are never read, so any bean with that timestamp removes the row.
 */
package com.ralnotro.pocket.drinkwater.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

class DrinkWaterRecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<DrinkWaterRecordBean> {
  final DrinkWaterRecordDaoImpl dao;

  DrinkWaterRecordDeleteAdapter(DrinkWaterRecordDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `drink_water_record` WHERE `timestamp` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DrinkWaterRecordBean entity) {
    stmt.bindLong(1, entity.getTimestamp());
  }
}
