package com.ralnotro.pocket.drinkwater.db;

import androidx.room.t;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

class DrinkWaterRecordDeleteAdapter extends androidx.room.b_2<DrinkWaterRecordBean> {
  final DrinkWaterRecordDaoImpl dao;

  DrinkWaterRecordDeleteAdapter(DrinkWaterRecordDaoImpl dao, t database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String c() {
    // Rows are matched by timestamp alone, so the intake fields of the passed bean play no part.
    return "DELETE FROM `drink_water_record` WHERE `timestamp` = ?";
  }

  @Override
  public void a(a.q.a.f stmt, DrinkWaterRecordBean entity) {
    stmt.a(1, entity.getTimestamp());
  }
}
