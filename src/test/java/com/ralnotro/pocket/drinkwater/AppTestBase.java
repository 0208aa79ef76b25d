/*
 * Base for the app's Robolectric tests. Before each test it clears the static state the previous
 * test left behind, using reflection, and it gives tests drain, which waits on WaterRecordHelper's
 * executor and the main looper in turns. The reflected field names must match the fields in those
 * classes, or every test fails during setup.
 */
package com.ralnotro.pocket.drinkwater;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralnotro.pocket.drinkwater.base.helper.AlarmScheduler;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDb;
import com.ralnotro.pocket.drinkwater.keeplive.KeepLiveManager;
import com.ralnotro.pocket.drinkwater.utils.WaterRecordHelper;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: each test starts with a fresh application (Robolectric's), so the
 * app's singletons that hold the previous application's database, context or subscribers are
 * dropped first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

  @Before
  public void resetSingletons() throws Exception {
    // Each of these classes keeps its singleton in a static field named instance; setting it to
    // null makes the next getInstance build a new one for this test's application.
    for (Class<?> type : new Class<?>[] {DrinkWaterRecordDb.class, AlarmScheduler.class, KeepLiveManager.class}) {
      Field instance = type.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
    // Subscribers left registered by an earlier test must not hear this test's events.
    Field bus = EventBus.class.getDeclaredField("defaultInstance");
    bus.setAccessible(true);
    bus.set(null, null);
    // A debounced click left pending by an earlier test would swallow this test's clicks.
    Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
    clicks.setAccessible(true);
    // true re-opens the debouncer's shared gate.
    clicks.set(null, true);
  }

  /**
   * Lets the record helper's background thread and the main looper run until both are idle, a
   * few rounds, since an event handled on the main thread may ask the helper for more.
   */
  protected static void drain() throws Exception {
    Field field = WaterRecordHelper.class.getDeclaredField("executor");
    field.setAccessible(true);
    ExecutorService executor = (ExecutorService) field.get(null);
    // Four rounds: the empty task returns once every task queued before it has run, then idle
    // handles the events those tasks posted, and a handler that queues more work gets the next
    // round. Chains longer than four rounds are not waited for.
    for (int i = 0; i < 4; i++) {
      // get blocks until the empty task has run, and because there is a single thread, every
      // earlier task has finished by then.
      executor.submit(() -> { }).get();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
