/*
 * Full-width dialog that shows a caller-supplied BaseQuickAdapter in a vertical RecyclerView under
 * an optional title. The adapter and title are kept from construction and applied in initViews,
 * which onCreate calls after inflating dialog_custom. A tap on the root layout or on the negative
 * button dismisses it through two small listener classes.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.changtai.remind.drinkwater.R;

public class CustomListDialog extends AlertDialog {

    private BaseQuickAdapter adapter;
    private String title;
    private Context context;

    String hint = "";


    public CustomListDialog(@NonNull Context context, String title, BaseQuickAdapter adapter) {
        super(context, R.style.dialog);
        this.context = context;
        this.adapter = adapter;
        this.title = title;
    }

    /**
     * Must follow setContentView, since every view here is looked up in the inflated dialog_custom
     * layout.
     */
    public void initViews() {

        RecyclerView recyclerView = findViewById(R.id.mhrv);


        // A tap anywhere on the root layout dismisses the dialog.
        findViewById(R.id.rl_root).setOnClickListener(new CustomListRootClickListener(this));


        TextView titleView = findViewById(R.id.tv_title);
        // A null or empty title hides the title view entirely instead of leaving a blank row.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        TextView negativeView = findViewById(R.id.tv_negative_button);
        negativeView.setOnClickListener(new CustomListNegativeListener(this));

        // With a null adapter the RecyclerView gets no layout manager or adapter, so the dialog
        // shows only its title and button.
        if (adapter != null) {

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        Window dialogWindow = getWindow();
        if(dialogWindow!=null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        this.initViews();
    }

}
