/*
 * Lets the user pick an alarm sound and hands the pick back to the caller as a NamedTag in the
 * result extra common_extra_key_ringtone_bean. startForResult passes in the current URI. initViews
 * turns that URI into selectedRingtone, loads the alarm-type ringtones with a silent row on top,
 * and shows them in a RecyclerView. Selection events from the list and taps on the custom row
 * replace selectedRingtone and start a preview through ringtonePlayer. The Back key, the left
 * button and closePage all finish with RESULT_OK. A result from the custom picker (request code 2)
 * is forwarded at once, and previews stop on pause and on destroy.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.adapter.RingtoneListRvAdapter;
import com.ralnotro.pocket.drinkwater.alarm.ringtone.playback.AlarmRingtonePlayer;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.model.NamedTag;
import com.ralnotro.pocket.drinkwater.mvp.view.AboutView;
import com.ralnotro.pocket.drinkwater.presenter.AboutPresenter;
import com.ralnotro.pocket.drinkwater.utils.RingtoneUtils;

import java.util.List;

public class RingtoneListActivity extends BaseActivity<AboutPresenter>
    implements AboutView {

  ImageView mIvCustomRingtone;
  TextView mTvRingtoneName;
  ImageView mIvChecked;
  RelativeLayout mRlCustomItemRoot;
  RecyclerView mRvRingtoneList;
  private RingtoneListRvAdapter adapter;
  private List<NamedTag> ringtoneList;
  /**
   * Current choice. It is written by the list listener, the custom row and the custom picker
   * result, and it is what gets returned to the caller.
   */
  NamedTag selectedRingtone;
  /**
   * Copy of the selection kept by updateCustomItemView, so the custom row can restore it after
   * another row was picked.
   */
  private NamedTag customRingtone;
  /**
   * URI received at launch or restored from saved state; this string is the only thing
   * onSaveInstanceState stores.
   */
  private String ringtoneUri;
  /**
   * Player for the current preview; it is null when nothing plays.
   */
  AlarmRingtonePlayer ringtonePlayer;

  private void initPlaceholder() {
  }

  private void addSilentItem() {
    NamedTag silentItem = new NamedTag();
    silentItem.setName(getResources().getString(R.string.silent));
    // Index 0 puts the silent row at the top, ahead of every loaded ringtone.
    ringtoneList.add(0, silentItem);
  }

  /**
   * Nulling the player after stop lets callers test ringtonePlayer != null, and it makes repeated
   * calls, such as onPause followed by onDestroy, do nothing.
   */
  final void stopPlayback() {
    if (ringtonePlayer != null) {
      ringtonePlayer.stop();
      ringtonePlayer = null;
    }
  }

  /**
   * Shows the custom row only when the selection is in the list of type TYPE_RINGTONE. It then marks
   * the row checked and keeps a copy as customRingtone for clickCustomSoundItem.
   */
  private void updateCustomItemView() {
    int index = RingtoneUtils.getRingtoneList(this,
        RingtoneManager.TYPE_RINGTONE).indexOf(selectedRingtone);
    if (index != -1) {
      mRlCustomItemRoot.setVisibility(View.VISIBLE);
      mIvChecked.setVisibility(View.VISIBLE);
      mIvCustomRingtone.setImageResource(R.drawable.ic_alarm_del_ringtone);
      mTvRingtoneName.setText(selectedRingtone.getName());
      mRlCustomItemRoot.setSelected(true);
      customRingtone = selectedRingtone.clone();
    } else {
      mRlCustomItemRoot.setVisibility(View.GONE);
    }
  }

  @Override protected AboutPresenter createPresenter() {
    return new AboutPresenter();
  }

  @Override protected int getTitleRes() {
    return R.string.alarm_sound;
  }

  @Override protected View.OnClickListener getLeftClickListener() {
    return new RingtoneListNavClickListener(this);
  }

  /**
   * This path sends RESULT_OK on every exit, even when the selection did not change.
   */
  final void returnSelectedRingtone() {
    Intent intent = new Intent();
    intent.putExtra("common_extra_key_ringtone_bean", selectedRingtone);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override protected void closePage() {
    returnSelectedRingtone();
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRvRingtoneList.setLayoutManager(layoutManager);
    // The adapter takes the list and the current selection, so loadRingtoneState must have run
    // first; otherwise both would still be null.
    adapter = new RingtoneListRvAdapter(
        R.layout.item_rv_ringtone_list, ringtoneList, selectedRingtone);
    mRvRingtoneList.setAdapter(adapter);
    adapter.setOnRingtoneSelectListener(new RingtoneItemSelectListener(this));
    // Runs after the adapter is set, while selectedRingtone still holds the launch value.
    updateCustomItemView();
  }

  public static void startForResult(Activity activity, String ringtoneUri, int requestCode) {
    Intent intent = new Intent(activity, RingtoneListActivity.class);
    intent.putExtra("common_extra_key_ringtone_uri", ringtoneUri);
    activity.startActivityForResult(intent, requestCode);
  }

  private void loadRingtoneState(Bundle savedInstanceState) {
    // Saved state wins over the intent, so a recreated activity uses the URI stored in
    // onSaveInstanceState rather than the launch extra.
    if (savedInstanceState != null) {
      ringtoneUri = savedInstanceState.getString("common_extra_key_ringtone_uri");
    } else {
      Intent intent = getIntent();
      if (intent != null) {
        ringtoneUri = intent.getStringExtra("common_extra_key_ringtone_uri");
      }
    }
    selectedRingtone = new NamedTag();
    // A null URI becomes an empty tag, so later tag checks see "" rather than null.
    selectedRingtone.setTag(TextUtils.isEmpty(ringtoneUri) ? "" : ringtoneUri);
    selectedRingtone.setName(RingtoneUtils.getRingtoneName(activity, ringtoneUri));
    // The list is filled with alarm-type sounds, while updateCustomItemView tests the selection
    // against ringtone-type sounds.
    ringtoneList = RingtoneUtils.getRingtoneList(this, RingtoneManager.TYPE_ALARM);
    initPlaceholder();
    addSilentItem();
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    loadRingtoneState(savedInstanceState);
    setupRecyclerView();
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_ringtone_list;
  }

  public void clickCustomRingtone(View v) {
      // Request code 2 matches the check in onActivityResult.
      CustomRingtoneListActivity.start(this, selectedRingtone, 2);
  }

  public void clickCustomSoundItem(View v) {
    // Restores the copy stored by updateCustomItemView, then follows the same stop-then-play order
    // as the list listener.
    selectedRingtone = customRingtone;
    mRlCustomItemRoot.setSelected(true);
    mIvChecked.setVisibility(View.VISIBLE);
    if (ringtonePlayer != null) {
      stopPlayback();
    }
    if (!TextUtils.isEmpty(selectedRingtone.getTag())) {
      ringtonePlayer =
          new AlarmRingtonePlayer(this, Uri.parse(selectedRingtone.getTag()));
      ringtonePlayer.play();
    }
    // Keeps the adapter's selected ringtone equal to selectedRingtone.
    adapter.setSelectedRingtone(selectedRingtone);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful answer with data from the custom picker counts. Cancelling there leaves
    // this screen open with its old selection.
    if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
      selectedRingtone = data.getParcelableExtra("common_extra_key_ringtone_bean");
      // The picker's choice is passed straight back to this screen's caller.
      returnSelectedRingtone();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    stopPlayback();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed and routed through returnSelectedRingtone, so this path gives the caller
    // RESULT_OK with the selection instead of a cancel.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      returnSelectedRingtone();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onPause() {
    super.onPause();
    // Leaving the foreground stops any preview.
    stopPlayback();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("common_extra_key_ringtone_uri", ringtoneUri);
  }
}
