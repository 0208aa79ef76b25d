/*
 * Dialog that prefills height and weight from WaterPrefs and hands both fields to
 * VolumeConfirmListener when yes is tapped; the no button closes it via
 * VolumeDialogDismissListener. All setup happens in onCreate after setContentView, and back or an
 * outside touch cancels the dialog.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

public class WaterVolumeAssessmentDialog extends AlertDialog {

    public WaterVolumeAssessmentDialog(@NonNull Context context) {
        super(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_water_volume_assessment_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Transparent-background window sized to its content, with pan mode so the keyboard shifts
        // the window instead of resizing it.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Stature is cast to int before display, so a stored 175.6 shows as 175, while weight is
        // shown as stored.
        EditText stature = findViewById(R.id.et_stature);
        //设置默认身高
        stature.setText(String.valueOf((int) WaterPrefs.getStature()));

        EditText weight= findViewById(R.id.et_weight);
        weight.setText(String.valueOf(WaterPrefs.getWeight()));

        findViewById(R.id.tv_no).setOnClickListener(new VolumeDialogDismissListener(this));

        findViewById(R.id.tv_yes).setOnClickListener(new VolumeConfirmListener(this,weight,stature));
    }

}
