/*
 * Full-width dialog for entering a new alarm time. onCreate inflates the layout, widens the window
 * and then wires the views, so the hour and minute fields stay null until the dialog has been
 * created. The confirm and cancel listeners read its package-visible context and EditText fields.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.changtai.remind.drinkwater.R;

public class AddNewAlarmDialog extends AlertDialog {

    private TextView noView;
    private TextView yesView;

    Context context;

    EditText hourEdit;
    EditText minEdit;
    public AddNewAlarmDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated
     * dialog_add_new_alarm layout.
     */
    public void initViews() {

        hourEdit = findViewById(R.id.edit_hour);
        minEdit = findViewById(R.id.edit_min);
        hourEdit.setFocusable(true);

        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);
        noView.setOnClickListener(new AddNewAlarmCancelListener(this));
        yesView.setOnClickListener(new AddNewAlarmConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_new_alarm);
        Window dialogWindow = getWindow();
        if(dialogWindow!=null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText fields
        // inside the AlertDialog.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.initViews();
    }

}
