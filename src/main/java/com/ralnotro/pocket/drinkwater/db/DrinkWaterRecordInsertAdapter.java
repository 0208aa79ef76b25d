package com.ralnotro.pocket.drinkwater.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

class DrinkWaterRecordInsertAdapter extends EntityInsertionAdapter<DrinkWaterRecordBean> {
  final DrinkWaterRecordDaoImpl dao;

  DrinkWaterRecordInsertAdapter(DrinkWaterRecordDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // A duplicate timestamp aborts the insert, since timestamp is the primary key. Placeholder
    // order must match the bind indices in bind.
    return "INSERT OR ABORT INTO `drink_water_record` (`current_water_intake`,`total_water_intake`,`timestamp`) VALUES (?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, DrinkWaterRecordBean entity) {
    stmt.bindLong(1, entity.getCurrentWaterIntake());
    stmt.bindLong(2, entity.getTotalWaterIntake());
    stmt.bindLong(3, entity.getTimestamp());
  }
}
