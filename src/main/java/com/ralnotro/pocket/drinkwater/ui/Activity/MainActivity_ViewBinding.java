/*
 * Connects MainActivity's view fields and click handlers to the inflated layout, and undoes that
 * link on unbind. The constructor looks up each view by id inside source and assigns it to the
 * matching activity field. Each clickable view gets a listener built from this binding and the
 * target, and those six views are also kept in private fields here. unbind may run only once: it
 * nulls every activity field the constructor set, detaches the six listeners and drops its own
 * view references.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.ralnotro.pocket.drinkwater.widget.RalnotroNestedScrollView;
import com.ralnotro.pocket.drinkwater.widget.ProgressView;
import com.ralnotro.pocket.drinkwater.widget.WaveView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The six clickable views are held here, not only in the activity, because three of them (menu,
   * record, cup) have no activity field and unbind needs all six to detach their listeners.
   */
  private View viewRlWaterDrop;

  private View viewIvAlarm;

  private View viewIvScrollVertical;

  private View viewIvMenu;

  private View viewIvRecord;

  private View viewRlCup;

  /**
   * Each lookup searches source for the id and throws IllegalStateException, with the quoted
   * description in the message, when the view is absent or of the wrong type. A layout that lacks
   * any of these ids therefore fails here rather than later through a null field.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field assignment and a listener.
    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mRlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'mRlTopLayout'", RelativeLayout.class);
    target.mWaveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'mWaveView'", WaveView.class);
    target.mTvWaveViewWaterIntake = Utils.findRequiredViewAsType(source, R.id.tv_drink_water_ml, "field 'mTvWaveViewWaterIntake'", TextView.class);
    target.mTvWaveViewTotalWaterIntake = Utils.findRequiredViewAsType(source, R.id.tv_wave_view_total_water_intake, "field 'mTvWaveViewTotalWaterIntake'", TextView.class);
    target.mIvFish = Utils.findRequiredViewAsType(source, R.id.iv_fish, "field 'mIvFish'", ImageView.class);
    // A view that is both a field and a click target is fetched once without a type, so the same
    // instance can be cast for the field and also given the listener. The description names both
    // uses, so a failure message points at either one.
    view = Utils.findRequiredView(source, R.id.rl_water_drop, "field 'mLlWaterDrop' and method 'onClickDrinkWater'");
    target.mLlWaterDrop = Utils.castView(view, R.id.rl_water_drop, "field 'mLlWaterDrop'", RelativeLayout.class);
    viewRlWaterDrop = view;
    // The listener receives this binding and the target activity when it is built.
    view.setOnClickListener(new DrinkWaterClickListener(this, target));
    target.mTvCurrentWaterIntake = Utils.findRequiredViewAsType(source, R.id.tv_current_water_intake, "field 'mTvCurrentWaterIntake'", TextView.class);
    target.mIvWaterDrop = Utils.findRequiredViewAsType(source, R.id.iv_water_drop, "field 'mIvWaterDrop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_alarm, "field 'mIvAlarm' and method 'onClickAlarm'");
    target.mIvAlarm = Utils.castView(view, R.id.iv_alarm, "field 'mIvAlarm'", ImageView.class);
    viewIvAlarm = view;
    view.setOnClickListener(new AlarmClickListener(this, target));
    target.mIvCup = Utils.findRequiredViewAsType(source, R.id.iv_cup, "field 'mIvCup'", ImageView.class);
    target.mPvDrinkWater = Utils.findRequiredViewAsType(source, R.id.progress_view_drink_water, "field 'mPvDrinkWater'", ProgressView.class);
    target.mTvTargetForToday = Utils.findRequiredViewAsType(source, R.id.tv_target_for_today, "field 'mTvTargetForToday'", TextView.class);
    target.mTvCompletedToday = Utils.findRequiredViewAsType(source, R.id.tv_completed_today, "field 'mTvCompletedToday'", TextView.class);
    target.mRvDrinkWaterRecord = Utils.findRequiredViewAsType(source, R.id.rv_drink_water_record, "field 'mRvDrinkWaterRecord'", RecyclerView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", RalnotroNestedScrollView.class);
    target.mNv = Utils.findRequiredViewAsType(source, R.id.nv_main, "field 'mNv'", NavigationView.class);
    target.mNextAlarmTime = Utils.findRequiredViewAsType(source, R.id.tv_next_alarm, "field 'mNextAlarmTime'", TextView.class);
    target.mNextDrinkWaterMl = Utils.findRequiredViewAsType(source, R.id.tv_next_drink_water_ml, "field 'mNextDrinkWaterMl'", TextView.class);
    // Bound without a type, so the field gets whatever View sits at card_view_next_alarm, with no
    // cast check.
    target.mCardViewNextAlarm = Utils.findRequiredView(source, R.id.card_view_next_alarm, "field 'mCardViewNextAlarm'");
    target.mCardViewRecord = Utils.findRequiredViewAsType(source, R.id.card_view_record, "field 'mCardViewRecord'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_scroll_vertical, "field 'mIvScrollVertical' and method 'onClickScroll'");
    target.mIvScrollVertical = Utils.castView(view, R.id.iv_scroll_vertical, "field 'mIvScrollVertical'", ImageView.class);
    viewIvScrollVertical = view;
    view.setOnClickListener(new ScrollClickListener(this, target));
    // From here on, views are bound only for clicks: the activity gets no field for them, and only
    // this binding keeps the reference.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onClickMenu'");
    viewIvMenu = view;
    view.setOnClickListener(new MenuClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_record, "method 'onClickRecord'");
    viewIvRecord = view;
    view.setOnClickListener(new RecordClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_cup, "method 'onClickCup'");
    viewRlCup = view;
    view.setOnClickListener(new CupClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Read into a local first, so the activity's fields can still be nulled after this.target is
    // cleared.
    MainActivity target = this.target;
    // A second call throws here, before it can reach the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer keeps the view tree reachable after
    // unbinding.
    target.mDrawerLayout = null;
    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mRlTopLayout = null;
    target.mWaveView = null;
    target.mTvWaveViewWaterIntake = null;
    target.mTvWaveViewTotalWaterIntake = null;
    target.mIvFish = null;
    target.mLlWaterDrop = null;
    target.mTvCurrentWaterIntake = null;
    target.mIvWaterDrop = null;
    target.mIvAlarm = null;
    target.mIvCup = null;
    target.mPvDrinkWater = null;
    target.mTvTargetForToday = null;
    target.mTvCompletedToday = null;
    target.mRvDrinkWaterRecord = null;
    target.mNestedScrollView = null;
    target.mNv = null;
    target.mNextAlarmTime = null;
    target.mNextDrinkWaterMl = null;
    target.mCardViewNextAlarm = null;
    target.mCardViewRecord = null;
    target.mIvScrollVertical = null;

    // Each listener was built with the target, so removing it from its view and dropping the view
    // reference breaks both links between these views and the activity.
    viewRlWaterDrop.setOnClickListener(null);
    viewRlWaterDrop = null;
    viewIvAlarm.setOnClickListener(null);
    viewIvAlarm = null;
    viewIvScrollVertical.setOnClickListener(null);
    viewIvScrollVertical = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewIvRecord.setOnClickListener(null);
    viewIvRecord = null;
    viewRlCup.setOnClickListener(null);
    viewRlCup = null;
  }
}
