package com.ralnotro.pocket.drinkwater.db;

import androidx.room.t;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

class DrinkWaterRecordUpdateAdapter extends androidx.room.b_2<DrinkWaterRecordBean> {
  final DrinkWaterRecordDaoImpl dao;

  DrinkWaterRecordUpdateAdapter(DrinkWaterRecordDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    return "UPDATE OR ABORT `drink_water_record` SET `current_water_intake` = ?,`total_water_intake` = ?,`timestamp` = ? WHERE `timestamp` = ?";
  }

  @Override
  public void a(a.q.a.f stmt, DrinkWaterRecordBean entity) {
    stmt.a(1, entity.getCurrentWaterIntake());
    stmt.a(2, entity.getTotalWaterIntake());
    // Timestamp is bound to both SET and WHERE, so the row is found by its own timestamp and that
    // value never changes.
    stmt.a(3, entity.getTimestamp());
    stmt.a(4, entity.getTimestamp());
  }
}
