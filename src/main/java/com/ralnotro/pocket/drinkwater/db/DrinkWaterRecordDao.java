/*
 * Declares the record store's operations: reading and summing records inside a timestamp range,
 * plus inserting, deleting and updating records one at a time or as a batch.
 */
package com.ralnotro.pocket.drinkwater.db;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

import java.util.List;

public interface DrinkWaterRecordDao {

    List<DrinkWaterRecordBean> getRecordsBetween(long startTime, long endTime);

    int sumIntakeBetween(long startTime, long endTime);

    void insert(DrinkWaterRecordBean drinkWaterRecordBean);

    void delete(DrinkWaterRecordBean drinkWaterRecordBean);

    void update(DrinkWaterRecordBean drinkWaterRecordBean);

    int updateAll(List<DrinkWaterRecordBean> drinkWaterRecordBeans);

}
