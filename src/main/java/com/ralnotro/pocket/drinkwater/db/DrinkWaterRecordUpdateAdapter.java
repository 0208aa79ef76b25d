/*
 * Overwrites the stored record whose timestamp equals the bean's, writing all three columns.
 */
package com.ralnotro.pocket.drinkwater.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

class DrinkWaterRecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<DrinkWaterRecordBean> {
  final DrinkWaterRecordDaoImpl dao;

  DrinkWaterRecordUpdateAdapter(DrinkWaterRecordDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `drink_water_record` SET `current_water_intake` = ?,`total_water_intake` = ?,`timestamp` = ? WHERE `timestamp` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DrinkWaterRecordBean entity) {
    stmt.bindLong(1, entity.getCurrentWaterIntake());
    stmt.bindLong(2, entity.getTotalWaterIntake());
    stmt.bindLong(3, entity.getTimestamp());
    // The same timestamp fills both SET and WHERE, so the key never changes and a bean whose
    // timestamp matches no row updates nothing. Bind indices 1 to 4 follow the placeholder order
    // in the query.
    stmt.bindLong(4, entity.getTimestamp());
  }
}
