/*
 * Full-width dialog with a single volume field, used both to edit a drink record's intake and to
 * add a custom cup capacity. onCreate inflates dialog_edit_cup and calls initViews. setData then
 * stores the mode, position and record that the confirm listener reads, and fills the title and
 * field only once the views exist.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;

public class EditCupDialog extends AlertDialog {

    private TextView noView;
    private TextView yesView;

    private TextView titleView;
    Context context;
    EditText volumeEdit;

    /**
     * Title text that also selects the confirm behaviour; null or any text other than edit_intake
     * means adding a cup.
     */
    String mode;

    DrinkWaterRecordBean record;

    int position;
    public EditCupDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    /**
     * Call after the dialog has been shown: before onCreate titleView is null, so only the fields
     * are stored and the views are left untouched.
     */
    public void setData(String mode  , int position , DrinkWaterRecordBean record) {
        this.mode = mode;
        this.position = position;
        this.record = record;

        if(null!=this.titleView&&!TextUtils.isEmpty(mode)){
            this.titleView.setText(mode);
            this.volumeEdit.setText(String.valueOf(record.getCurrentWaterIntake()));
            // Places the cursor after the filled value, for example at position 3 for "250".
            this.volumeEdit.setSelection(this.volumeEdit.getText().toString().trim().length());
        }

    }
    public void initViews() {
        titleView = findViewById(R.id.tv_title);
        volumeEdit = findViewById(R.id.edit_volume);
        volumeEdit.setFocusable(true);      //设置可获取焦点
        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);
        noView.setOnClickListener(new EditCupCancelListener(this));
        yesView.setOnClickListener(new EditCupConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_cup);
        Window dialogWindow = getWindow();
        if(dialogWindow!=null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.initViews();
    }

}
