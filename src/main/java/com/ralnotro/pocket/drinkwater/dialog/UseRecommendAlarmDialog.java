/*
 * Full-width yes/no dialog about using a recommended alarm. onCreate inflates
 * dialog_recommend_alarm and then initViews attaches AlarmDialogDismissListener to the no button
 * and AlarmConfirmListener to the yes button, each given this dialog.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.changtai.remind.drinkwater.R;

public class UseRecommendAlarmDialog extends AlertDialog {

    private TextView contentView;
    private TextView noView;
    private TextView yesView;

    private Context context;
    public UseRecommendAlarmDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * Must follow setContentView, since findViewById searches the inflated layout; onCreate calls
     * it last.
     */
    public void initViews() {
        contentView = findViewById(R.id.tv_content);
        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);
        noView.setOnClickListener(new AlarmDialogDismissListener(this));
        yesView.setOnClickListener(new AlarmConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recommend_alarm);
        Window dialogWindow = getWindow();
        if(dialogWindow!=null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        // Clears FLAG_ALT_FOCUSABLE_IM so the window can take soft-keyboard input.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.initViews();
    }

}
