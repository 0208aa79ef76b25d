/*
 * Lets the user pick an alarm sound from the list RingtoneUtils returns for
 * RingtoneManager.TYPE_RINGTONE, and hands the choice back to the screen that started it for a
 * result. The starting tag comes in under one extra key, is kept across recreation under the same
 * key, and goes back out under it too. The toolbar back action and the hardware back key both end
 * in handleBackPressed, which sets the result before finishing. ringtonePlayer is stopped and
 * dropped whenever the screen pauses or is destroyed.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.adapter.RingtoneListRvAdapter;
import com.ralnotro.pocket.drinkwater.alarm.ringtone.playback.AlarmRingtonePlayer;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.model.NamedTag;
import com.ralnotro.pocket.drinkwater.presenter.CustomRingtonePresenter;
import com.ralnotro.pocket.drinkwater.mvp.view.CustomRingtoneView;
import com.ralnotro.pocket.drinkwater.utils.RingtoneUtils;

import java.util.List;

public class CustomRingtoneListActivity extends BaseActivity<CustomRingtonePresenter>
    implements CustomRingtoneView {
  RecyclerView mRvCustomRingtoneList;

  private List<NamedTag> ringtoneList;
  boolean hasChanged = false;

  AlarmRingtonePlayer ringtonePlayer;

  NamedTag selectedRingtone;

  /**
   * requestCode is passed through unchanged, so the caller's onActivityResult can tell this result
   * apart from others.
   */
  public static void start(Activity activity, NamedTag namedTag, int requestCode) {
    Intent intent = new Intent(activity, CustomRingtoneListActivity.class);
    intent.putExtra("common_extra_key_ringtone_bean", namedTag);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_custom_ringtone_list;
  }

  @Override protected int getTitleRes() {
    return R.string.alarm_sound;
  }

  @Override protected View.OnClickListener getLeftClickListener() {
    return new CustomRingtoneListNavClickListener(this);
  }



  @Override protected void closePage() {
    handleBackPressed();
  }

  @Override protected void initViews(Bundle savedInstanceState) {

    setupContent(savedInstanceState);
  }

  @Override protected CustomRingtonePresenter createPresenter() {
    return new CustomRingtonePresenter();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    releasePlayer();
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      handleBackPressed();
      // Returning true consumes the back key, so the default finish, which would skip setResult,
      // never runs.
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override protected void onPause() {
    super.onPause();
    // Stopping here silences the sound as soon as the screen leaves the foreground; onDestroy
    // calls this again, and the null check makes the repeat harmless.
    releasePlayer();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("common_extra_key_ringtone_bean", selectedRingtone);
  }

  private void setupContent(Bundle savedInstanceState) {
    readArguments(savedInstanceState);
    initRecyclerView();
  }

  private void readArguments(Bundle savedInstanceState) {
    // Saved state wins over the intent, so a selection made before recreation is not reset to the
    // tag the caller sent; either source may yield null.
    if (savedInstanceState != null) {
      selectedRingtone = savedInstanceState.getParcelable("common_extra_key_ringtone_bean");
    } else {
      Intent intent = getIntent();
      if (intent != null) {
        selectedRingtone = intent.getParcelableExtra("common_extra_key_ringtone_bean");
      }
    }
    ringtoneList = RingtoneUtils.getRingtoneList(this, RingtoneManager.TYPE_RINGTONE);
  }

  private void initRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRvCustomRingtoneList.setLayoutManager(layoutManager);
    RingtoneListRvAdapter adapter = new RingtoneListRvAdapter(R.layout.item_rv_ringtone_list,
        ringtoneList, selectedRingtone);
    mRvCustomRingtoneList.setAdapter(adapter);
    adapter.setOnRingtoneSelectListener(new RingtoneSelectListener(this));
  }


  final void handleBackPressed() {
    // Without a change the caller gets RESULT_CANCELED and no intent, so no tag is sent back.
    if (hasChanged) {
      Intent intent = new Intent();
      intent.putExtra("common_extra_key_ringtone_bean", selectedRingtone);
      setResult(Activity.RESULT_OK, intent);
    } else {
      setResult(Activity.RESULT_CANCELED);
    }
    finish();
  }

  final void releasePlayer() {
    if (ringtonePlayer != null) {
      ringtonePlayer.stop();
      ringtonePlayer = null;
    }
  }
}
