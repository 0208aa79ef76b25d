/*
 * Implements the record store on a Room database. Each write wraps one adapter call in its own
 * transaction. Each read binds the two range bounds into a pooled query, walks the cursor, and
 * releases both cursor and statement in finally. Every method asserts it is off the main thread
 * before touching the database.
 */
package com.ralnotro.pocket.drinkwater.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DrinkWaterRecordDaoImpl implements DrinkWaterRecordDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DrinkWaterRecordBean> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<DrinkWaterRecordBean> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<DrinkWaterRecordBean> updateAdapter;

  /**
   * The three adapters are built once here and reused for every call, each holding its SQL keyed
   * on the timestamp column.
   */
  public DrinkWaterRecordDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new DrinkWaterRecordInsertAdapter(this, database);
    this.deleteAdapter = new DrinkWaterRecordDeleteAdapter(this, database);
    this.updateAdapter = new DrinkWaterRecordUpdateAdapter(this, database);
  }

  @Override
  public void insert(DrinkWaterRecordBean drinkWaterRecordBean) {
    database.assertNotMainThread();
    database.beginTransaction();
    // The finally block runs endTransaction() whether or not the adapter throws, and
    // setTransactionSuccessful() is reached only after the adapter call returns. The same pattern
    // holds in delete, update and updateAll.
    try {
      insertAdapter.insert(drinkWaterRecordBean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(DrinkWaterRecordBean drinkWaterRecordBean) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      deleteAdapter.handle(drinkWaterRecordBean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(DrinkWaterRecordBean drinkWaterRecordBean) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      updateAdapter.handle(drinkWaterRecordBean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAll(List<DrinkWaterRecordBean> drinkWaterRecordBeans) {
    // _total starts at 0 and gains the row count from handleMultiple. For example, two beans whose
    // timestamps both exist give 2, a bean matching no stored timestamp adds 0, and an empty list
    // leaves it 0.
    int _total = 0;
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      _total += updateAdapter.handleMultiple(drinkWaterRecordBeans);
      database.setTransactionSuccessful();
      // The return follows setTransactionSuccessful, and the finally block still ends the
      // transaction before the count reaches the caller.
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<DrinkWaterRecordBean> getRecordsBetween(long startTime, long endTime) {
    // The range is half-open: a record at startTime is included and one at exactly endTime is not.
    // Back-to-back ranges such as day start to next day start therefore never count a record
    // twice.
    final String _sql = "SELECT * FROM drink_water_record WHERE timestamp >= (:startTime) AND timestamp <(:endTime)";
    // The pooled statement is sized for two arguments and must go back to the pool through release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      // Column indices are looked up once by name before the loop, and a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfCurrentWaterIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "current_water_intake");
      final int _cursorIndexOfTotalWaterIntake = CursorUtil.getColumnIndexOrThrow(_cursor, "total_water_intake");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      // The list is presized to the row count, so a range with no rows returns an empty list, not
      // null.
      final List<DrinkWaterRecordBean> _result = new ArrayList<DrinkWaterRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DrinkWaterRecordBean _item;
        final int _tmpCurrentWaterIntake;
        _tmpCurrentWaterIntake = _cursor.getInt(_cursorIndexOfCurrentWaterIntake);
        final int _tmpTotalWaterIntake;
        _tmpTotalWaterIntake = _cursor.getInt(_cursorIndexOfTotalWaterIntake);
        _item = new DrinkWaterRecordBean();
        _item.setCurrentWaterIntake(_tmpCurrentWaterIntake);
        _item.setTotalWaterIntake(_tmpTotalWaterIntake);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int sumIntakeBetween(long startTime, long endTime) {
    final String _sql = "SELECT SUM(current_water_intake) FROM drink_water_record WHERE timestamp >= (:startTime) AND timestamp <(:endTime)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _result;
      // moveToFirst fails only when the query returns no row, and then the result is 0. Otherwise
      // the first column is read, for example 550 for two matching rows of 250 and 300.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
