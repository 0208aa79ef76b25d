/*
 * Collects basic profile information. It inflates the basic-info layout, binds its views, shows
 * the stored stature and weight, resets the stored gender to 0, and wires listeners for the two
 * gender buttons, the stature and weight pickers, and the next button. Those listeners reach back
 * into this fragment's package-private fields, including pickerDialog, which the stature picker
 * both creates and clears.
 */
package com.ralnotro.pocket.drinkwater.ui.fragment;

import android.app.AlertDialog;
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
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

public class BasicInfoSettingFragment extends Fragment {

    Button mMale;
    Button mFemale;
    Button mStature;
    Button mWeight;
    /**
     * Shared with StaturePickerClickListener: null means no picker exists; the field is set when
     * the dialog is built and reset by its dismiss listener.
     */
    AlertDialog pickerDialog;

    TextView mTvStature;
    TextView mTvWeight;

    Button mNext;

    private Unbinder unbinder;

    public static BasicInfoSettingFragment newInstance() {
        BasicInfoSettingFragment fragment = new BasicInfoSettingFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no listener may touch them after the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_basic_info_setting,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stature is stored as a float and truncated for display; for example, 172.9 shows as 172.
        int stature = (int) WaterPrefs.getStature();
        mTvStature.setText(getResources().getString(R.string.stature_value, String.valueOf(stature)));
        int weight = WaterPrefs.getWeight();
        mTvWeight.setText(getResources().getString(R.string.weight_value, String.valueOf(weight)));
        // Gender is reset to 0, the same value MaleSelectListener writes; FemaleSelectListener
        // writes 1.
        WaterPrefs.setGender(0);
        mFemale.setOnClickListener(new FemaleSelectListener(this));
        mMale.setOnClickListener(new MaleSelectListener(this));
        mStature.setOnClickListener(new StaturePickerClickListener(this));
        mWeight.setOnClickListener(new WeightPickerClickListener(this));
        mNext.setOnClickListener(new TimeSettingClickListener(this));
    }
}
