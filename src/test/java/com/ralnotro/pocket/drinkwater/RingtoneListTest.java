/*
 * Replaces the media store provider with MediaStoreSounds, which serves three internal audio rows,
 * and registers those URIs with ShadowMediaPlayer so players can be prepared from them; every
 * created player's shadow is collected in players. The tests open RingtoneListActivity, click rows
 * in its RecyclerView and read the checked mark and the played sound. They then press left_icon
 * and read the NamedTag returned as the result. One test follows the add-custom row into
 * CustomRingtoneListActivity and hands its result back. The last test pins NamedTag.equals: the
 * name is compared with case, the tag without.
 */
package com.ralnotro.pocket.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.model.NamedTag;
import com.ralnotro.pocket.drinkwater.ui.Activity.CustomRingtoneListActivity;
import com.ralnotro.pocket.drinkwater.ui.Activity.RingtoneListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The ringtone lists, over sounds that a stand-in media store supplies, and the NamedTag
 * equality that marks their checked row.
 */
public class RingtoneListTest extends AppTestBase {

  /** The phone's sounds: id, title and the RingtoneManager filter column they belong to. */
  private static final String[][] SOUNDS = {
      {"1", "Bell", "is_alarm"}, {"2", "Chime", "is_alarm"}, {"3", "Tune", "is_ringtone"}};

  /** The media store's internal audio table, as RingtoneManager and Ringtone query it. */
  public static class MediaStoreSounds extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }

    /**
     * For the table URI (last segment "media"), returns the sounds whose flag column appears in
     * the selection, or every sound when there is no selection; for an item URI, returns the sound
     * with that id. A selection naming is_alarm yields Bell and Chime, and .../media/3 yields
     * Tune.
     */
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(projection);
      // Any path off the internal volume gets an empty cursor with the requested columns.
      if (!uri.getPath().startsWith("/internal/")) {
        return cursor;
      }
      for (String[] sound : SOUNDS) {
        // && binds tighter than ||, so an id match alone is enough, whatever the selection.
        boolean wanted = uri.getLastPathSegment().equals(sound[0])
            || uri.getLastPathSegment().equals("media") && (selection == null || selection.contains(sound[2]));
        if (wanted) {
          Object[] row = new Object[projection.length];
          for (int i = 0; i < projection.length; i++) {
            // Each requested column gets the id for _id and the title for any other column.
            row[i] = projection[i].equals("_id") ? sound[0] : sound[1];
          }
          cursor.addRow(row);
        }
      }
      return cursor;
    }

    @Override public String getType(Uri uri) {
      return null;
    }

    /**
     * Writes are not supported: insert returns null, and delete and update change nothing.
     */
    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String selection, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
      return 0;
    }
  }

  /**
   * Shadows of every MediaPlayer created after setup, in creation order.
   */
  private final List<ShadowMediaPlayer> players = new ArrayList<>();

  @Before
  public void supplySounds() {
    // Registers the provider under the media store authority, so queries made through the content
    // resolver by the app and by the framework reach MediaStoreSounds.
    Robolectric.setupContentProvider(MediaStoreSounds.class, MediaStore.AUTHORITY);
    for (String[] sound : SOUNDS) {
      // ShadowMediaPlayer only accepts data sources it holds media info for, so each sound URI is
      // registered with default info.
      ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri(sound[0])),
          new ShadowMediaPlayer.MediaInfo());
    }
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
  }

  @Test
  public void pickedSoundReturnsAndSilentPlaysNothing() {
    // The extra carries the currently chosen sound, Bell (id 1), as a URI string.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingtoneListActivity.class)
        .putExtra("common_extra_key_ringtone_uri", uri("1").toString());
    Activity activity = Robolectric.buildActivity(RingtoneListActivity.class, intent).setup().get();
    RecyclerView list = activity.findViewById(R.id.rv_system_ringtone_list);

    // The silent row first, then the alarm sounds; the alarm's own sound is checked.
    assertEquals("Silent", name(list, 0));
    assertEquals("Bell", name(list, 1));
    assertEquals("Chime", name(list, 2));
    assertEquals(3, list.getAdapter().getItemCount());
    assertTrue(checked(list, 1));
    assertFalse(checked(list, 0) || checked(list, 2));

    // Looking up the alarm's sound title builds a Ringtone, which makes players of its own.
    players.clear();
    // Clicking the silent row checks it and creates no player.
    row(list, 0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(checked(list, 0));
    assertEquals(0, players.size());

    // Clicking Chime moves the check away from the silent row and starts exactly one player, on
    // Chime's URI (id 2).
    row(list, 2).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(checked(list, 2));
    assertFalse(checked(list, 0));
    assertEquals(1, players.size());
    assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    assertEquals(uri("2"), players.get(0).getSourceUri());

    // left_icon finishes with RESULT_OK and returns the checked row as a NamedTag, whose name is
    // the title and whose tag is the URI string.
    activity.findViewById(R.id.left_icon).performClick();
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    NamedTag picked = shadowOf(activity).getResultIntent().getParcelableExtra("common_extra_key_ringtone_bean");
    assertEquals("Chime", picked.getName());
    assertEquals(uri("2").toString(), picked.getTag());
  }

  @Test
  public void customListSoundReturnsThroughTheList() {
    Activity activity = Robolectric.buildActivity(RingtoneListActivity.class).setup().get();
    // The add-custom row starts the custom list for a result. Robolectric does not launch it, so
    // the request is captured and the activity is built by hand.
    activity.findViewById(R.id.ll_add_custom_ringtone).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();

    // Built from the request's own intent, so it sees whatever extras the main list passed.
    Activity custom = Robolectric.buildActivity(CustomRingtoneListActivity.class, request.intent).setup().get();
    RecyclerView list = custom.findViewById(R.id.rv_custom_ringtone_list);
    // Only the ringtone sounds; the silent choice passed in matches none of them.
    assertEquals(1, list.getAdapter().getItemCount());
    assertEquals("Tune", name(list, 0));
    assertFalse(checked(list, 0));
    row(list, 0).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(checked(list, 0));
    assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

    custom.findViewById(R.id.left_icon).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());
    // Delivers the custom list's result to the main list, which then finishes with that same
    // NamedTag as its own result.
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(custom).getResultIntent());
    assertTrue(activity.isFinishing());
    NamedTag picked = shadowOf(activity).getResultIntent().getParcelableExtra("common_extra_key_ringtone_bean");
    assertEquals("Tune", picked.getName());
    assertEquals(uri("3").toString(), picked.getTag());
  }

  @Test
  public void namedTagsMatchByNameAndTagIgnoringItsCase() {
    NamedTag bell = tag("Bell", "content://media/internal/audio/media/1");
    // Tags differing only in case, here the scheme, still match.
    assertEquals(bell, tag("Bell", "CONTENT://media/internal/audio/media/1"));
    // Names differing only in case do not match.
    assertNotEquals(bell, tag("bell", "content://media/internal/audio/media/1"));
    assertNotEquals(bell, tag("Bell", "content://media/internal/audio/media/2"));
    // bell.equals is called with null and with a String; both give false rather than throwing.
    assertNotEquals(bell, null);
    assertNotEquals(bell, "Bell");
  }

  private static Uri uri(String id) {
    return ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, Long.parseLong(id));
  }

  private static NamedTag tag(String name, String tag) {
    NamedTag namedTag = new NamedTag();
    namedTag.setName(name);
    namedTag.setTag(tag);
    return namedTag;
  }

  private static View row(RecyclerView list, int position) {
    // Returns null for a position with no bound holder, so this throws for rows that are not laid
    // out.
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String name(RecyclerView list, int position) {
    return ((TextView) row(list, position).findViewById(R.id.tv_ringtone_name)).getText().toString();
  }

  private static boolean checked(RecyclerView list, int position) {
    // Any visibility other than VISIBLE, including GONE, counts as unchecked.
    return row(list, position).findViewById(R.id.iv_checked).getVisibility() == View.VISIBLE;
  }
}
