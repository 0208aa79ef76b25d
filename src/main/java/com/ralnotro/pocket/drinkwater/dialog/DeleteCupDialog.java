/*
 * Full-width confirmation dialog whose message shows the capacity of the SortableItem passed in.
 * onCreate inflates dialog_delete_cup and then calls initViews to fill the text and attach the two
 * listeners. The confirm listener reads the package-visible cup field and calls parseIntOrNegative
 * to filter the stored list, while the cancel listener only dismisses.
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
import com.ralnotro.pocket.drinkwater.model.SortableItem;

/**
 * Confirms removal of a custom cup. The cup's capacity is compared with the stored cup
 * values.
 */
public class DeleteCupDialog extends AlertDialog {

    private TextView contentView;
    private TextView noView;
    private TextView yesView;

    SortableItem cup;

    private Context context;
    public DeleteCupDialog(@NonNull Context context, SortableItem cup) {
        super(context, R.style.dialog);
        this.context = context;
        this.cup = cup;
    }

    /**
     * Parses one stored cup entry, returning -1 instead of throwing for text that is not an
     * integer, such as "abc"; callers treat any non-positive result as invalid.
     */
    int parseIntOrNegative(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Runs from onCreate after setContentView, so the views exist when looked up.
     */
    public void initViews() {

        contentView = findViewById(R.id.tv_content);
        noView = findViewById(R.id.tv_no);
        yesView = findViewById(R.id.tv_yes);

        // The cup's capacity is formatted into the cup_delete string as text.
        contentView.setText(getContext().getResources().getString(R.string.cup_delete, "" + cup.getCapacity()));

        // Both listeners keep a reference to this dialog; the confirm one needs cup to be
        // non-null.
        noView.setOnClickListener(new DeleteCupCancelListener(this));

        yesView.setOnClickListener(new DeleteCupConfirmListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_cup);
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
