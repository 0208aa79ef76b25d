/*
 * Holds the main menu header's views, whose public fields ButterKnife fills from the given view
 * when the holder is built. unbind releases those references when the header goes away.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class MainMenuHeaderViewHolder {

    public TextView mTvVersionInfo;
    public TextView mTvSupported;
    public RelativeLayout mRlRateUs;
    public RelativeLayout mRlFeedback;
    public RelativeLayout mRlSettings;
    public RelativeLayout mRlPrivacyPolicy;
    public RelativeLayout mRlAboutUs;
    public RelativeLayout mRlFAQ;
    public EditText mEtDailyWaterIntake;
    public ToggleButton mTbPermissionToNotify;
    public ToggleButton mTbHourFormat;
    public RelativeLayout mRlWaterVolumeAssessment;

    private final Unbinder unbinder;

    public MainMenuHeaderViewHolder(View itemView) {
        // Binding runs at construction, so every public field is set before the constructor
        // returns.
        unbinder = ButterKnife.bind(this, itemView);
    }

    /**
     * The null check does not stop a second call; the binder throws when it has already been
     * cleared, so call this once.
     */
    public void unbind() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
