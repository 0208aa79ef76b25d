/*
 * Robolectric tests of the main screen's drawer. Records are written straight into the database
 * off the test thread before MainActivity is built, and start drains so the screen has loaded
 * them. The tests then click drawer rows and check WaterPrefs, the stored records, the shown texts
 * and the Intents the shadows caught. Mail and store actions are checked only as Intents; the page
 * screen is also checked by the address its WebView was told to load.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDao;
import com.ralnotro.pocket.drinkwater.db.DrinkWaterRecordDb;
import com.ralnotro.pocket.drinkwater.ui.Activity.AboutUsActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.MainActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.WebViewActivity;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's drawer: the water volume assessment, the 24-hour switch, Rate us, Feedback,
 * About us, FAQ and Privacy policy.
 */
public class DrawerTest extends AppTestBase {

  @Test
  public void assessmentSetsTheNewTargetOnTodaysRecords() throws Exception {
    // A record for the current time with a target of 2300, so the change to the new target can be
    // seen.
    insertRecordAt(Calendar.getInstance().getTimeInMillis(), 2300);
    MainActivity activity = start();

    activity.findViewById(R.id.rl_water_volume_assessment).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    EditText stature = dialog.findViewById(R.id.et_stature);
    EditText weight = dialog.findViewById(R.id.et_weight);
    // A fresh app prefills the dialog with 170 and 60.
    assertEquals("170", stature.getText().toString());
    assertEquals("60", weight.getText().toString());
    // An empty stature is refused with the weight toast, and the dialog stays open.
    stature.setText("");
    dialog.findViewById(R.id.tv_yes).performClick();
    assertEquals(activity.getString(R.string.please_enter_the_correct_weight), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());

    stature.setText("180");
    weight.setText("70");
    dialog.findViewById(R.id.tv_yes).performClick();
    // drain lets the background record update and the events it posts finish before the checks.
    drain();

    assertFalse(dialog.isShowing());
    // 180 and 70 give a target of 2500, which also replaces the stored record's 2300 and the
    // target shown on screen.
    assertEquals(2500, WaterPrefs.getDailyWaterIntake());
    assertEquals(2500, storedRecords().get(0).getTotalWaterIntake());
    assertEquals("2500 ml", ((TextView) activity.findViewById(R.id.tv_target_for_today)).getText().toString());
  }

  @Test
  public void hourSwitchRebindsTheRecordTimes() throws Exception {
    Calendar time = Calendar.getInstance();
    // 14:05 today, so the row reads 02:05 PM in 12-hour form until the switch is flipped.
    time.set(Calendar.HOUR_OF_DAY, 14);
    time.set(Calendar.MINUTE, 5);
    insertRecordAt(time.getTimeInMillis(), 2300);
    MainActivity activity = start();
    assertEquals("02:05 PM", recordTime(activity));

    // The toggle stores the 24-hour setting, and the list rebinds its rows with the new format.
    activity.findViewById(R.id.tb_24hour_format).performClick();
    drain();

    assertTrue(WaterPrefs.is24HourFormat());
    assertEquals("14:05", recordTime(activity));
  }

  @Test
  public void rateUsRefusesNoStarsThenMailsOrOpensTheStore() throws Exception {
    MainActivity activity = start();
    Application app = RuntimeEnvironment.getApplication();

    activity.findViewById(R.id.rl_rate_us).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertFalse(dialog.findViewById(R.id.tv_ok).isEnabled());
    // performClick calls the listener even on a disabled view, so the refusal toast can be
    // checked, and nothing is started.
    dialog.findViewById(R.id.tv_ok).performClick();
    assertEquals(activity.getString(R.string.rate_us_please_select_a_score), ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    assertNull(shadowOf(app).getNextStartedActivity());

    ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(4);
    assertTrue(dialog.findViewById(R.id.tv_ok).isEnabled());
    // Four stars close the dialog and start a mail Intent.
    dialog.findViewById(R.id.tv_ok).performClick();
    assertFalse(dialog.isShowing());
    assertEquals("mailto:team@support.example", shadowOf(app).getNextStartedActivity().getDataString());

    activity.findViewById(R.id.rl_rate_us).performClick();
    dialog = ShadowDialog.getLatestDialog();
    ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(5);
    dialog.findViewById(R.id.tv_ok).performClick();
    // Five stars view the store page for this app's package name.
    Intent store = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
  }

  @Test
  public void feedbackAboutFaqAndPrivacyOpenTheirPages() throws Exception {
    MainActivity activity = start();

    activity.findViewById(R.id.rl_feed_back).performClick();
    // Feedback sends a SENDTO mail Intent with the app name as its subject.
    Intent mail = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:team@support.example", mail.getDataString());
    assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));

    activity.findViewById(R.id.rl_FAQ).performClick();
    assertPage(shadowOf(activity).getNextStartedActivity(), R.string.FAQ, "/faq.html");
    activity.findViewById(R.id.rl_privacy_policy).performClick();
    Intent privacy = shadowOf(activity).getNextStartedActivity();
    assertPage(privacy, R.string.privacy_policy, "/pp.html");

    activity.findViewById(R.id.rl_about_us).performClick();
    Intent about = shadowOf(activity).getNextStartedActivity();
    assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
    AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
    aboutUs.findViewById(R.id.rl_privacy_policy).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertPage(shadowOf(aboutUs).getNextStartedActivity(), R.string.privacy_policy, "/pp.html");

    // The page screen shows the title and loads the address it was given.
    WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
    assertEquals(activity.getString(R.string.privacy_policy),
        ((TextView) page.findViewById(R.id.base_tv_title)).getText().toString());
    assertEquals(privacy.getStringExtra("common_extra_key_web_url"),
        shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

    // A tapped link opens its own page in the same view.
    WebView web = page.findViewById(R.id.web_view);
    // Same scheme and host as the privacy page, with only the path changed.
    Uri link = Uri.parse(privacy.getStringExtra("common_extra_key_web_url")).buildUpon().path("/tos.html").build();
    // true means the client handled the link itself, and the next assertion shows it loaded the
    // link into the same WebView.
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
      @Override public Uri getUrl() { return link; }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return true; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }));
    assertEquals(link.toString(), shadowOf(web).getLastLoadedUrl());
  }

  private static void assertPage(Intent intent, int title, String page) {
    assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(RuntimeEnvironment.getApplication().getString(title),
        intent.getStringExtra("common_extra_key_web_title"));
    // Only the path is checked, so a change of host does not break the tests.
    assertTrue(intent.getStringExtra("common_extra_key_web_url").contains(page));
  }

  private static MainActivity start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Drains so the screen's first record load and its events are done before the test looks at
    // it.
    drain();
    return activity;
  }

  private static String recordTime(MainActivity activity) {
    RecyclerView list = activity.findViewById(R.id.rv_drink_water_record);
    // Row 0 holds the only record these tests insert.
    View row = list.findViewHolderForAdapterPosition(0).itemView;
    return ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
  }

  private static void insertRecordAt(long timestamp, int target) throws Exception {
    DrinkWaterRecordBean record = new DrinkWaterRecordBean();
    record.setCurrentWaterIntake(250);
    record.setTotalWaterIntake(target);
    record.setTimestamp(timestamp);
    // Inserted off the test thread and waited on with get, so the record is stored before the
    // activity is built.
    CompletableFuture.runAsync(() -> dao().insert(record)).get();
  }

  private static List<DrinkWaterRecordBean> storedRecords() throws Exception {
    // 0 to Long.MAX_VALUE covers every timestamp, so this returns all stored records.
    return CompletableFuture.supplyAsync(() -> dao().getRecordsBetween(0, Long.MAX_VALUE)).get();
  }

  private static DrinkWaterRecordDao dao() {
    // getInstance returns the database singleton, which AppTestBase clears before each test, so
    // this is the same database the app uses during the test.
    return DrinkWaterRecordDb.getInstance(RuntimeEnvironment.getApplication()).getDrinkWaterRecordDao();
  }
}
