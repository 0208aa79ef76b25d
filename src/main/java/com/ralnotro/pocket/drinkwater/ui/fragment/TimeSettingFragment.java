/*
 * Time-settings page. It inflates fragment_time_setting, binds two text views and three buttons,
 * and once the activity is created wires the early-morning button to StartTimeClickListener, the
 * sleep-time button to EndTimeClickListener and the complete button to MainReturnClickListener.
 * The views are unbound in onDestroyView.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.changtai.remind.drinkwater.R;

import java.util.Calendar;

/**
 * 时间设置页
 */
public class TimeSettingFragment extends Fragment {

    TextView mEtv;
    TextView mStv;
    Button mEtn;
    Button mStn;

    Button mComplete;

    private Unbinder unbinder;
    Calendar calendar;

    public static TimeSettingFragment newInstance() {
        TimeSettingFragment fragment = new TimeSettingFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound field is null, so listeners must not reach the views once
        // the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_setting,
                container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mEtn is bound to btn_early_morning and gets the start-time listener; mStn, bound to
        // btn_sleep_time, gets the end-time one.
        mEtn.setOnClickListener(new StartTimeClickListener(this));
        mStn.setOnClickListener(new EndTimeClickListener(this));
        mComplete.setOnClickListener(new MainReturnClickListener(this));
    }

}
