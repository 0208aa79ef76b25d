/*
 * Abstract Room database for the records, kept as one process-wide instance stored in the file
 * DrinkWater.db. It hands out the record DAO through an abstract getter.
 */
package com.ralnotro.pocket.drinkwater.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class DrinkWaterRecordDb extends RoomDatabase {
    /**
     * volatile means a thread that reads a non-null instance also sees it fully built.
     */
    private static volatile DrinkWaterRecordDb instance;


    // Lazily creates the single database instance
    public static synchronized DrinkWaterRecordDb getInstance(final Context context) {
        if (instance == null) {
            synchronized (DrinkWaterRecordDb.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }

    public abstract DrinkWaterRecordDao getDrinkWaterRecordDao();

    private static DrinkWaterRecordDb buildDatabase(final Context context) {
        return Room.databaseBuilder(context,
                DrinkWaterRecordDb.class,
                "DrinkWater.db")
                .build();
    }
}
