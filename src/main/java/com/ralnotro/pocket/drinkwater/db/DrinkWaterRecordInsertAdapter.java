package com.ralnotro.pocket.drinkwater.db;

import androidx.room.t;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

class DrinkWaterRecordInsertAdapter extends androidx.room.c_2<DrinkWaterRecordBean> {
  final DrinkWaterRecordDaoImpl dao;

  DrinkWaterRecordInsertAdapter(DrinkWaterRecordDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // A duplicate timestamp aborts the insert, since timestamp is the primary key. Placeholder
    // order must match the bind indices in a.
    return "INSERT OR ABORT INTO `drink_water_record` (`current_water_intake`,`total_water_intake`,`timestamp`) VALUES (?,?,?)";
  }

  @Override
  public void a(a.q.a.f stmt, DrinkWaterRecordBean entity) {
    stmt.a(1, entity.getCurrentWaterIntake());
    stmt.a(2, entity.getTotalWaterIntake());
    stmt.a(3, entity.getTimestamp());
  }
}
