/*
 * Runs the home screen of a water-intake tracker. It shows today's total against the daily target
 * as a wave and a progress bar, lists today's drink records, shows the nearest upcoming reminder,
 * and hosts a navigation drawer of settings, links and dialogs. RecordPresenter is asked to sync
 * alarms, load records and save drinks, and the DrinkWaterView callbacks apply the results to
 * recordAdapter and the views. State is shared through WaterPrefs: the daily target, the cup size,
 * the 24-hour choice and a target-completed flag that showTodayWaterIntake rewrites on each
 * refresh and onClickDrinkWater reads before saving. initViews runs initAll, onCreate loads the
 * ads, and onDestroy releases the drawer header and the time-change receiver.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.changtai.remind.drinkwater.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.adapter.MainMenuHeaderViewHolder;
import com.ralnotro.pocket.drinkwater.adapter.TodayDrinkWaterRecordRvAdapter;
import com.ralnotro.pocket.drinkwater.alarm.data.AlarmData;
import com.ralnotro.pocket.drinkwater.alarm.timechange.TimeChangedReceiver;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.event.EventMessage;
import com.ralnotro.pocket.drinkwater.event.EventPoster;
import com.ralnotro.pocket.drinkwater.dialog.RalnotroDialog;
import com.ralnotro.pocket.drinkwater.dialog.RateUsDialog;
import com.ralnotro.pocket.drinkwater.dialog.WaterVolumeAssessmentDialog;
import com.ralnotro.pocket.drinkwater.mvp.view.DrinkWaterView;
import com.ralnotro.pocket.drinkwater.presenter.RecordPresenter;
import com.ralnotro.pocket.drinkwater.keeplive.KeepLiveManager;
import com.ralnotro.pocket.drinkwater.utils.AnimatorUtils;
import com.ralnotro.pocket.drinkwater.utils.AppInfoUtils;
import com.ralnotro.pocket.drinkwater.utils.AppInitializer;
import com.ralnotro.pocket.drinkwater.utils.StatusBarUtils;
import com.ralnotro.pocket.drinkwater.utils.TimeFormatUtils;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;
import com.ralnotro.pocket.drinkwater.utils.WaterRecordHelper;
import com.ralnotro.pocket.drinkwater.widget.RalnotroNestedScrollView;
import com.ralnotro.pocket.drinkwater.widget.ProgressView;
import com.ralnotro.pocket.drinkwater.widget.WaveView;
import com.umeng.analytics.MobclickAgent;

import common.util.log.debug.LogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：主界面/首页
 */
public class MainActivity extends BaseActivity<RecordPresenter> implements DrinkWaterView {
	private AdView adView;

	AppBarLayout mAppBarLayout;
	Toolbar mToolbar;
	RelativeLayout mRlTopLayout;
	RalnotroNestedScrollView mNestedScrollView;
	WaveView mWaveView;
	ImageView mIvCup;
	ImageView mIvWaterDrop;
	RelativeLayout mLlWaterDrop;
	TextView mTvCurrentWaterIntake;
	ImageView mIvAlarm;
	ProgressView mPvDrinkWater;
	TextView mTvTargetForToday;
	TextView mTvCompletedToday;
	ImageView mIvScrollVertical;
	CardView mCardViewRecord;
	RecyclerView mRvDrinkWaterRecord;
	View mCardViewNextAlarm;
	TextView mNextAlarmTime;

	TextView mNextDrinkWaterMl;
	TextView mTvWaveViewWaterIntake;
	TextView mTvWaveViewTotalWaterIntake;
	ImageView mIvFish;

	DrawerLayout mDrawerLayout;
	NavigationView mNv;
	MainMenuHeaderViewHolder menuHeaderHolder;
	InterstitialAd interstitialAd;
	private TodayDrinkWaterRecordRvAdapter recordAdapter;
	/**
	 * Pads the alarm hour and minute to two digits, so hour 7 and minute 5 become "07" and "05".
	 */
	private DecimalFormat timeFormat = new DecimalFormat("00");

	//已经完成用户目标摄水量提示弹窗
	private RalnotroDialog completedDialog;

	private RalnotroDialog succeedDialog;
	/**
	 * While true, the next window focus gain calls showSucceedDialog. showSucceedDialog clears it
	 * only after its alive-and-focused check passes, so an attempt without focus is retried later.
	 */
	boolean succeedDialogPending = false;
	/**
	 * Comes from the launch intent in handleIntent; when true, a drink tap is fired automatically
	 * shortly after the screen opens.
	 */
	private boolean drinkWaterFromIntent;

	//用户完成目标摄水量
	boolean targetReached;

	/**
	 * Created and registered in registerTimeReceiver and null until then, which is why onDestroy
	 * checks it before unregistering.
	 */
	private TimeChangedReceiver timeChangedReceiver;

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	protected void beforeCreate() {
		super.beforeCreate();
	}

	@Override
	protected boolean hasBaseLayout() {
		return false;
	}

	@Override
	protected boolean usesEventBus() {
		return true;
	}

	@Override
	protected int getTitleRes() {
		return R.string.app_name;
	}

	@Override
	protected RecordPresenter createPresenter() {
		return new RecordPresenter();
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		initAll();
	}

	/**
	 * initRecordView runs first so recordAdapter and the drawer header exist before handleIntent
	 * asks the presenter for alarms, records and the total, whose callbacks write to the adapter
	 * and views.
	 */
	private void initAll() {
		initRecordView();
		handleIntent();
		initWaterViews();
		startWaveAnimation();
		KeepLiveManager.getInstance().start(this);
		registerTimeReceiver();
	}

	private void initMenuHeader() {
		// The drawer menu is the NavigationView's first header view. Its rows use this activity as
		// click listener, so onClick handles them by view id.
		View headerView = mNv.getHeaderView(0);
		menuHeaderHolder = new MainMenuHeaderViewHolder(headerView);
		menuHeaderHolder.mEtDailyWaterIntake.setText(getResources().getString(R.string.main_water_intake, WaterPrefs.getDailyWaterIntake()));
		menuHeaderHolder.mTvVersionInfo.setText(getResources().getString(R.string.main_app_version_info,
				getResources().getString(R.string.app_name),
				AppInfoUtils.getVersionName(DrinkWaterApplication.getInstance())));
		menuHeaderHolder.mTvSupported.setText(getResources().getString(R.string.main_app_supported, "team@support.example"));

		menuHeaderHolder.mRlRateUs.setOnClickListener(this);
		menuHeaderHolder.mRlFeedback.setOnClickListener(this);
		menuHeaderHolder.mRlSettings.setOnClickListener(this);
		menuHeaderHolder.mRlPrivacyPolicy.setOnClickListener(this);
		menuHeaderHolder.mRlAboutUs.setOnClickListener(this);
		menuHeaderHolder.mRlFAQ.setOnClickListener(this);
		menuHeaderHolder.mRlWaterVolumeAssessment.setOnClickListener(this);

		menuHeaderHolder.mTbPermissionToNotify.setChecked(WaterPrefs.isNotifyEnabled());
		// The switch writes the notify setting to WaterPrefs at once; no separate save step
		// exists.
		menuHeaderHolder.mTbPermissionToNotify.setOnCheckedChangeListener((compoundButton, isChecked) -> {
			WaterPrefs.setNotifyEnabled(isChecked);
			MobclickAgent.onEvent(activity, "permission_notify");
		});
		menuHeaderHolder.mTbHourFormat.setChecked(WaterPrefs.is24HourFormat());
		menuHeaderHolder.mTbHourFormat.setOnCheckedChangeListener(new Use24HourListener(this));
		mDrawerLayout.addDrawerListener(new MainDrawerListener(this));
	}

	private void handleIntent() {
		if (getIntent() != null) {
			// A missing extra defaults to false, so a plain launch does not trigger the automatic
			// drink.
			drinkWaterFromIntent = getIntent().getBooleanExtra("common_extra_key_drink_water", false);
			if (drinkWaterFromIntent) {
				// After 1.5 s, callOnClick runs the drop view's own click listener, as if the user
				// had tapped it.
				mLlWaterDrop.postDelayed(() -> {
					mLlWaterDrop.callOnClick();
				}, 1500);
			}
		}
		// Alarms are synced before today's records are loaded and the total refreshed.
		presenter.syncAlarms();
		presenter.loadTodayRecords();
		presenter.refreshTotal();
	}

	private void initRecordView() {
		initMenuHeader();
		// The list does not scroll by itself, so the outer nested scroll view moves it with the
		// rest of the page.
		mRvDrinkWaterRecord.setNestedScrollingEnabled(false);
		// The status bar height is added only on Lollipop and later, the same versions on which
		// the scroll listener changes the status bar alpha.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mRlTopLayout.setPadding(0, StatusBarUtils.getToolbarHeight() + StatusBarUtils.getStatusBarHeight(), 0, 0);
		} else {
			mRlTopLayout.setPadding(0, StatusBarUtils.getToolbarHeight(), 0, 0);
		}
		mNestedScrollView.setScrollViewOnScrollListener(
				(v, scrollX, scrollY, clampedX, clampedY) -> {
					// The fade distance is the top layout's height minus the toolbar. With a
					// height of 400 and scrollY 100, ratio is 0.25, so the toolbar alpha is 63 and
					// the wave, drop, alarm and cup views are at 0.75. Any scrollY past 400 clamps
					// ratio to 1.
					int height = mRlTopLayout.getMeasuredHeight() - StatusBarUtils.getToolbarHeight();
					float ratio = scrollY > height ? 1.0f : ((float) scrollY) / height;
					mToolbar.setBackgroundColor(Color.argb((int) (255 * ratio), 0x10, 0x04, 0x84));
					mWaveView.setAlpha(1 - ratio);
					mLlWaterDrop.setAlpha(1 - ratio);
					mIvAlarm.setAlpha(1 - ratio);
					mIvCup.setAlpha(1 - ratio);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						StatusBarUtils.setStatusBarAlpha(this, (int) (255 * ratio));
					}
					updateScrollIndicator();
				}
		);
		// reverseLayout is true, so position 0 sits at the bottom and records appended to the end
		// of the data appear at the top.
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
		mRvDrinkWaterRecord.setLayoutManager(layoutManager);
		// Starts with null data; setRecords and onRecordAdded fill it later.
		recordAdapter = new TodayDrinkWaterRecordRvAdapter(R.layout.layout_today_drink_water_record_rv_item, null);
		mRvDrinkWaterRecord.setAdapter(recordAdapter);
		recordAdapter.openLoadAnimation(3);

		// Scrollability changes whenever content size changes, such as after records load, so each
		// window layout pass re-checks the scroll arrow.
		getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			updateScrollIndicator();
		});
	}

	private void startWaveAnimation() {
		ObjectAnimator waveShiftAnim = AnimatorUtils.createWaveShiftAnimator(mWaveView, "waveShiftRatio",
				0f,
				1f
		);

		ObjectAnimator amplitudeAnim = AnimatorUtils.createAmplitudeAnimator(mWaveView, "amplitudeRatio",
				0f,
				0.06f
		);

		// The wave's horizontal shift from 0 to 1 and its amplitude from 0 to 0.06 run together as
		// one set, started once during setup.
		AnimatorSet animSet = new AnimatorSet();
		animSet.playTogether(waveShiftAnim, amplitudeAnim);
		animSet.start();
	}

	private void updateRecordVisibility() {
		// The record card is hidden whenever the adapter holds no records, after both additions
		// and deletions.
		mCardViewRecord.setVisibility(
				recordAdapter.getData().size() != 0
						? View.VISIBLE
						: View.GONE
		);
	}

	private void registerTimeReceiver() {
		timeChangedReceiver = new TimeChangedReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
		registerReceiver(timeChangedReceiver, intentFilter);
	}

	private void initWaterViews() {
		refreshWaterViews();
	}

	private void updateScrollIndicator() {
		// At the bottom the arrow points up, elsewhere it points down; onClickScroll uses the same
		// isAtBottom test to choose its direction.
		mIvScrollVertical.setImageResource(
				mNestedScrollView.isAtBottom()
						? R.drawable.ic_arrow_top
						: R.drawable.ic_arrow_bottom
		);

		// The arrow is hidden when the content fits and the view can scroll neither up nor down.
		mIvScrollVertical.setVisibility(
				(mNestedScrollView.canScrollVertically(-1)
						|| mNestedScrollView.canScrollVertically(1))
						? View.VISIBLE
						: View.GONE
		);
	}

	final void showCompletedDialog() {
		// An existing dialog that is still showing blocks a second one; otherwise a new dialog
		// replaces the old reference.
		if (completedDialog != null) {
			if (completedDialog.isShowing()) {
				return;
			}
		}
		completedDialog = new RalnotroDialog.Builder(this)
				.setTitle(R.string.main_drink_water_completed_dialog_title)
				.setMessage(R.string.main_drink_water_completed_dialog_desc)
				.setImageResource(
						R.drawable.img_drink_water_succeed_dialog_top_img)
				.setLeftButton(R.string.common_no, (dialog, which) -> {
					WaterPrefs.setTargetCompleted(true);
					WaterPrefs.setRemindAfterCompleted(false);
					dialog.dismiss();
				}).setRightButton(R.string.common_yes, (dialog, which) -> {
					WaterPrefs.setTargetCompleted(true);
					WaterPrefs.setRemindAfterCompleted(true);
					dialog.dismiss();
				}).build();
		completedDialog.setCancelable(true);
		completedDialog.setCanceledOnTouchOutside(false);
	}

	final void showSucceedDialog() {
		// Returning here leaves succeedDialogPending set, so onWindowFocusChanged tries again once
		// the window regains focus.
		if (isDestroyed() || isFinishing() || !hasWindowFocus()) {
			return;
		}
		succeedDialogPending = false;
		if (succeedDialog != null) {
			if (succeedDialog.isShowing()) {
				return;
			}
		}
		succeedDialog = new RalnotroDialog.Builder(this)
				.setTitle(R.string.main_drink_water_succeed_dialog_title)
				.setMessage(R.string.main_drink_water_succeed_dialog_desc)
				.setImageResource(R.drawable.img_drink_water_succeed_dialog_top_img)
				.setOnDismissListener(() -> {
					MobclickAgent.onEvent(activity, "drink_water_succeed_cancel");
					LogUtils.log("MainActivity", "showDrinkWaterSucceedDialog onDismiss");
				})
				.setLeftButton(R.string.common_sure, (dialog, which) -> {
					dialog.dismiss();
					MobclickAgent.onEvent(activity, "drink_water_succeed_sure");
				}).build();
		succeedDialog.setCancelable(true);
		succeedDialog.setCanceledOnTouchOutside(false);
	}

	private void showTooMuchDialog() {
		// The save button runs the same presenter.saveCurrentRecord as a normal drink; cancel
		// drops the drink without saving.
		new AlertDialog.Builder(getContext())
				.setTitle(R.string.save_record)
				.setMessage(R.string.drink_too_much_remind)
				.setNegativeButton(R.string.common_cancel, (dialog, which) -> {
					dialog.dismiss();
				})
				.setPositiveButton(R.string.common_save, (dialog, which) -> {
					presenter.saveCurrentRecord();
					dialog.dismiss();
				}).show();
	}

	public static void start(Context context) {
		context.startActivity(new Intent(context, MainActivity.class));
	}

	@Override
	public void showTodayWaterIntake(int totalWaterIntake) {
		// For a 2000 target, a total of 1500 sets the completed flag to false, while 2000 or more
		// sets it to true. This flag decides whether onClickDrinkWater asks for confirmation.
		int target = WaterPrefs.getDailyWaterIntake();
		mTvTargetForToday.setText(
				getResources().getString(R.string.main_water_intake, target)
		);
		mTvCompletedToday.setText(
				getResources().getString(R.string.main_water_intake, totalWaterIntake)
		);
		mTvWaveViewWaterIntake.setText(String.valueOf(totalWaterIntake));
		mTvWaveViewTotalWaterIntake.setText(
				getResources().getString(R.string.main_wave_view_water_intake, target)
		);
		updateWaveLevel(totalWaterIntake);
		if (totalWaterIntake < target) {
			WaterPrefs.setTargetCompleted(false);
		} else {
			WaterPrefs.setTargetCompleted(true);
		}
	}

	@Override
	public void onRecordAdded(DrinkWaterRecordBean record, int newTotalWaterIntake) {
		// The record is appended after the current last item, which the reversed layout shows at
		// the top of the list.
		final int appendedPosition = recordAdapter.getItemCount();
		recordAdapter.getData().add(appendedPosition, record);
		recordAdapter.notifyItemInserted(appendedPosition);
		targetReached = WaterPrefs.isTargetCompleted();
		showTodayWaterIntake(newTotalWaterIntake);
		// The new total is checked 1.5 s later by IntakeCheckRunnable, posted on the drop view's
		// queue.
		mLlWaterDrop.postDelayed(new IntakeCheckRunnable(MainActivity.this, newTotalWaterIntake), 1500);
		updateRecordVisibility();
	}

	@Override
	public void onRecordDeleted(DrinkWaterRecordBean record, int newTotalWaterIntake) {
		// The position is found by equality lookup in the adapter data, so the record passed in
		// must match an element held there.
		int position = recordAdapter.getData().indexOf(record);
		recordAdapter.getData().remove(position);
		recordAdapter.notifyItemRemoved(position);
		showTodayWaterIntake(newTotalWaterIntake);
		updateRecordVisibility();
		MobclickAgent.onEvent(activity, "delete_record");
	}

	@Override
	public void updateRecord(int position, DrinkWaterRecordBean newRecord) {
		// Replaces the element at the given position in place and redraws only that row; the total
		// is not recomputed here.
		recordAdapter.getData().set(position, newRecord);
		recordAdapter.notifyItemChanged(position);
		MobclickAgent.onEvent(activity, "update_record");
	}

	@Override
	public void updateNextAlarm(List<AlarmData> alarmDataList) {
		// A null or empty list hides the next-alarm card, as a list with no enabled alarm does.
		if (alarmDataList == null || alarmDataList.size() == 0) {
			mCardViewNextAlarm.setVisibility(View.GONE);
		} else {
			List<Long> expTimes = new ArrayList<>();
			LongSparseArray<AlarmData> expTimeMap = new LongSparseArray<>();
			// Disabled alarms are skipped. Each enabled alarm's remaining time comes from its
			// absolute trigger time minus now when that is set, else from getTimeToNextAlarm.
			for (AlarmData data : alarmDataList) {
				if (data.isEnabled()) {
					long expTime;
					if (data.getTriggerTime() != 0) {
						expTime = data.getTriggerTime() - System.currentTimeMillis();
					} else {
						expTime = data.getTimeToNextAlarm();
					}
					// Two alarms with equal remaining time share one map key, so the later one in
					// the list replaces the earlier one and is the one returned for that time.
					expTimeMap.put(expTime, data);
					expTimes.add(expTime);
				}
			}
			if (expTimeMap.size() == 0) {
				mCardViewNextAlarm.setVisibility(View.GONE);
				return;
			}
			// Ascending sort puts the soonest alarm first. For alarms 3 h and 45 min away, the 45
			// min one is shown.
			Collections.sort(expTimes);
			AlarmData recentAlarm = expTimeMap.get(expTimes.get(0));
			String recentAlarmTimeFormat24hour = getString(
					R.string.alarm_time,
					timeFormat.format(recentAlarm.getHour()),
					timeFormat.format(recentAlarm.getMinute())
			);
			String recentAlarmTimeAm = getString(
					R.string.alarm_time,
					timeFormat.format(TimeFormatUtils.to12Hour(recentAlarm.getHour())),
					timeFormat.format(recentAlarm.getMinute())) + " AM";
			String recentAlarmTimePm = getString(
					R.string.alarm_time,
					timeFormat.format(TimeFormatUtils.to12Hour(recentAlarm.getHour())),
					timeFormat.format(recentAlarm.getMinute())) + " PM";
			// The app's 24-hour setting wins. Otherwise the system setting decides: hours below 12
			// get AM, 12 and above get PM. If the system uses 24-hour time, the 24-hour digits are
			// shown.
			if (WaterPrefs.is24HourFormat()) {
				mNextAlarmTime.setText(recentAlarmTimeFormat24hour);
			} else {
				if (!TimeFormatUtils.is24HourSystem(activity) && recentAlarm.getHour() < 12) {
					mNextAlarmTime.setText(recentAlarmTimeAm);
				} else if (!TimeFormatUtils.is24HourSystem(activity) && recentAlarm.getHour() >= 12) {
					mNextAlarmTime.setText(recentAlarmTimePm);
				} else {
					mNextAlarmTime.setText(recentAlarmTimeFormat24hour);
				}
			}
			mCardViewNextAlarm.setVisibility(View.VISIBLE);
			// The card also shows the current cup size, the amount the next drink will record.
			mNextDrinkWaterMl.setText(getResources().getString(R.string.main_water_intake, WaterPrefs.getCurrentCup()));
		}
	}

	@Override
	public void setRecords(List<DrinkWaterRecordBean> records) {
		recordAdapter.setNewData(records);
		updateRecordVisibility();
	}

	private void updateWaveLevel(int totalWaterIntake) {
		// The target fraction drives the wave level and both progress values. For example, 1500 of
		// 2000 gives 0.75, animated from each view's current value, and a total over target gives
		// a ratio above 1.
		float waterLevelRatio = ((float) totalWaterIntake) / WaterPrefs.getDailyWaterIntake();
		AnimatorUtils.animateFloat(mWaveView, "waterLevelRatio",
				mWaveView.getWaterLevelRatio(),
				waterLevelRatio);
		AnimatorUtils.animateFloat(mWaveView, "progress",
				mWaveView.getWaterLevelRatio(),
				waterLevelRatio);
		AnimatorUtils.animateFloat(mPvDrinkWater, "progress",
				mPvDrinkWater.getProgress(),
				waterLevelRatio);
	}

	@Override
	public void refreshWaterViews() {
		// The wave-area drop button and the cup icon share one image, chosen from the current cup
		// size. The same size is written into both the intake text and the next-alarm text.
		int cupImageRes = WaterRecordHelper.getCupImageRes(WaterPrefs.getCurrentCup());
		mIvWaterDrop.setImageResource(cupImageRes);
		mIvCup.setImageResource(cupImageRes);
		mTvCurrentWaterIntake.setText(
				getResources().getString(R.string.main_water_intake, WaterPrefs.getCurrentCup()));
		mNextDrinkWaterMl.setText(
				getResources().getString(R.string.main_water_intake, WaterPrefs.getCurrentCup()));
	}

	@Override
	public void onClick(View view) {
		// The base class handles the click first; then ids from the drawer rows are matched below,
		// and other ids fall through with no action.
		super.onClick(view);
		String title;
		String url;
		switch (view.getId()) {
			case R.id.rl_rate_us:
				closeDrawer();
				RateUsDialog.show(this, null);
				return;
			case R.id.rl_settings:
				// Settings only closes the drawer; no screen is opened for it here.
				closeDrawer();
				return;
			case R.id.rl_feed_back:
				closeDrawer();
				AppInfoUtils.sendFeedback(this);
				return;
			case R.id.rl_about_us:
				closeDrawer();
				AboutUsActivity.start(this);
				return;
			case R.id.rl_FAQ:
				closeDrawer();
				title = getResources().getString(R.string.FAQ);
				url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/faq.html?alt=media&token=YOUR_ACCESS_TOKEN";
				WebViewActivity.start(this, title, url);
				return;
			case R.id.rl_privacy_policy:
				closeDrawer();
				title = getResources().getString(R.string.privacy_policy);
				url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/pp.html?alt=media&token=YOUR_ACCESS_TOKEN";
				WebViewActivity.start(this, title, url);
				return;

			case R.id.rl_water_volume_assessment:
				// The dialog is shown before the drawer closes, then the event is logged.
				new WaterVolumeAssessmentDialog(this).show();
				closeDrawer();
				MobclickAgent.onEvent(activity, "update_water_volume_assessment");
				return;
		}
	}

	private void closeDrawer() {
		// Closing is skipped when the drawer is already shut, so every drawer row can call this
		// unconditionally.
		if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
			mDrawerLayout.closeDrawer(Gravity.START);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppInitializer.init();

		// Banner
		adView = findViewById(R.id.adView_main_banner);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Interstitial
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new ReloadAdListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both releases are guarded because either object may not have been created if setup
		// stopped early.
		if (menuHeaderHolder != null) {
			menuHeaderHolder.unbind();
		}
		if (timeChangedReceiver != null) {
			unregisterReceiver(timeChangedReceiver);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first closes an open drawer; otherwise the task moves to the background instead
			// of finishing, so the activity stays alive. Either way the key is consumed.
			if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.START)) {
				mDrawerLayout.closeDrawer(Gravity.START);
			} else {
				moveTaskToBack(true);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void handleMessage(EventMessage eventMessage) {
		// Only code 25 is handled: the whole record list is redrawn, and all other codes are
		// ignored.
		if (eventMessage.getCode() == 25) {
			recordAdapter.notifyDataSetChanged();
			// Reset the posted event code.
			EventPoster.postCode(0);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus gain is the retry point for a success dialog that showSucceedDialog skipped while
		// the window lacked focus.
		if (hasFocus && succeedDialogPending) {
			showSucceedDialog();
		}
	}

	public void onClickAlarm() {
		AlarmClockActivity.start(this);
		MobclickAgent.onEvent(activity, "intent_alarm");
	}

	public void onClickCup() {
		ChooseCupActivity.start(this);
		// The chooser activity is started first and the ad is shown over the transition; if it has
		// not loaded, nothing is shown and only a debug line is logged.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Log.d("MainActivity", "The interstitial wasn't loaded yet.");
		}
		MobclickAgent.onEvent(activity, "intent_choose_cup");
	}

	public void onClickDrinkWater() {
		// Once the target is completed, drinking more needs confirmation in a dialog whose save
		// button takes the same saveCurrentRecord path.
		if (WaterPrefs.isTargetCompleted()) {
			showTooMuchDialog();
		} else {
			presenter.saveCurrentRecord();
		}
		// The drink event is logged in both branches, even when the user then cancels the too-much
		// dialog.
		MobclickAgent.onEvent(activity, "drink_water");
	}

	public void onClickMenu() {
		mDrawerLayout.openDrawer(Gravity.START);
		MobclickAgent.onEvent(activity, "intent_menu");
	}

	public void onClickRecord() {
		DrinkWaterRecordActivity.start(this);
		MobclickAgent.onEvent(activity, "intent_record");
	}

	public void onClickScroll() {
		if (mNestedScrollView.isAtBottom()) {
			mNestedScrollView.smoothScrollTo(0, 0);
		} else {
			// The target is the largest scroll offset, the child's height minus the viewport
			// height: a 2000 px child in a 1200 px view scrolls to 800.
			mNestedScrollView.smoothScrollTo(0, mNestedScrollView.getChildAt(0).getHeight() - mNestedScrollView.getMeasuredHeight());
		}
		MobclickAgent.onEvent(activity, "scroll");

	}

}
