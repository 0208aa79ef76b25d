/*
 * Fills the header holder's public view fields from a source view when built, and nulls them all
 * again on unbind. Each lookup needs the view to exist with the given id and type, and unbind may
 * run only once.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

public class MainMenuHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private MainMenuHeaderViewHolder target;

  public MainMenuHeaderViewHolder_ViewBinding(MainMenuHeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and its
    // error message names the quoted field. A layout without any one of these ids therefore fails
    // at bind time.
    target.mTvVersionInfo = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'mTvVersionInfo'", TextView.class);
    target.mTvSupported = Utils.findRequiredViewAsType(source, R.id.tv_supported, "field 'mTvSupported'", TextView.class);
    target.mRlRateUs = Utils.findRequiredViewAsType(source, R.id.rl_rate_us, "field 'mRlRateUs'", RelativeLayout.class);
    target.mRlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feed_back, "field 'mRlFeedback'", RelativeLayout.class);
    target.mRlSettings = Utils.findRequiredViewAsType(source, R.id.rl_settings, "field 'mRlSettings'", RelativeLayout.class);
    target.mRlPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'mRlPrivacyPolicy'", RelativeLayout.class);
    target.mRlAboutUs = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'mRlAboutUs'", RelativeLayout.class);
    target.mRlFAQ = Utils.findRequiredViewAsType(source, R.id.rl_FAQ, "field 'mRlFAQ'", RelativeLayout.class);
    target.mEtDailyWaterIntake = Utils.findRequiredViewAsType(source, R.id.et_daily_water_intake, "field 'mEtDailyWaterIntake'", EditText.class);
    target.mTbPermissionToNotify = Utils.findRequiredViewAsType(source, R.id.tb_permission_to_notify, "field 'mTbPermissionToNotify'", ToggleButton.class);
    target.mTbHourFormat = Utils.findRequiredViewAsType(source, R.id.tb_24hour_format, "field 'mTbHourFormat'", ToggleButton.class);
    target.mRlWaterVolumeAssessment = Utils.findRequiredViewAsType(source, R.id.rl_water_volume_assessment, "field 'mRlWaterVolumeAssessment'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainMenuHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so double release is reported, not
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the holder is already marked as unbound while
    // its fields are being reset.
    this.target = null;

    // Nulling every field drops the holder's references to the header views; the fields must not
    // be used after this.
    target.mTvVersionInfo = null;
    target.mTvSupported = null;
    target.mRlRateUs = null;
    target.mRlFeedback = null;
    target.mRlSettings = null;
    target.mRlPrivacyPolicy = null;
    target.mRlAboutUs = null;
    target.mRlFAQ = null;
    target.mEtDailyWaterIntake = null;
    target.mTbPermissionToNotify = null;
    target.mTbHourFormat = null;
    target.mRlWaterVolumeAssessment = null;
  }
}
