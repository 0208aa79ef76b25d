/*
 * Builds a fixed-width message dialog with a top image, an optional title and message, an embedded
 * AdView banner and up to two buttons. Builder setters only store resource text and listeners.
 * build creates and shows the dialog, inflates layout_drink_water_dialog and applies the stored
 * values, so setters called after build have no effect. Button taps go to listener classes that
 * receive the builder and the dialog, and the close icon has its own listener.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.changtai.remind.drinkwater.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.utils.DisplayUtils;

public class RalnotroDialog extends AlertDialog {

    public RalnotroDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Collects text, image and listeners without touching any view until build; each setter
     * returns the builder for chaining.
     */
    public static class Builder {

        private Context context;

        private CharSequence title;

        private CharSequence message;

        /**
         * Stays 0 unless setImageResource is called, and ImageView treats resource 0 as no image.
         */
        private int imageResId;

        private int type = 1;

        private String leftText;

        private String rightText;

        /**
         * Package-visible so RalnotroButtonListener can read it at click time; if it is null, a
         * tap on the left button does nothing.
         */
        OnClickListener leftListener;

        OnClickListener rightListener;

        DismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        /**
         * Set the right button resource and it's listener
         */
        public Builder setRightButton(int rightText, OnClickListener listener) {
            // The resource must be plain text: getText returns a styled CharSequence rather than a
            // String for marked-up strings, and the cast would then throw.
            this.rightText = (String) context.getText(rightText);
            this.rightListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public RalnotroDialog build() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final RalnotroDialog dialog = new RalnotroDialog(context);
            // The dialog is shown before setContentView, so the window exists and all layout and
            // window settings below apply to an already visible dialog.
            dialog.show();


            View layout = inflater.inflate(R.layout.layout_drink_water_dialog, null);

            dialog.setContentView(layout);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(DisplayUtils.dpToPx(context, 300), LinearLayout.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
                // An empty BitmapDrawable replaces the default dialog background, leaving only the
                // inflated layout's own background.
                window.setBackgroundDrawable(new BitmapDrawable());
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            // set the top image of the dialog
            ImageView topImg = layout.findViewById(R.id.iv_top_img);
            topImg.setImageResource(imageResId);

        ViewGroup.LayoutParams lp = topImg.getLayoutParams();
        // Image height follows the dialog width divided by 2.3489583; if 300dp converts to 900 px,
        // the height is 383 px after truncation.
        lp.height = (int) (DisplayUtils.dpToPx(context, 300) / 2.3489583F);
        topImg.setLayoutParams(lp);

        // set the title
        TextView titleText = layout.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }

        TextView messageTxt = layout.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(message)) {
            messageTxt.setVisibility(View.VISIBLE);
            int messageTextSize;
            // Text size depends on the message: the completed-drinking description, compared
            // ignoring case, uses 14sp and any other message uses 20sp.
            if (message.toString().equalsIgnoreCase(context.getString(R.string.main_drink_water_completed_dialog_desc))) {
                messageTextSize = 14;
            } else {
                messageTextSize = 20;
            }
            messageTxt.setTextSize(messageTextSize);
            messageTxt.setText(message);
        } else {
            messageTxt.setVisibility(View.GONE);
        }


        // 设置AdView的尺寸与广告单元Id
        AdView adView = new AdView(DrinkWaterApplication.getInstance());
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // 发起ad加载请求
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new AdRequest is loaded on every build, so each dialog instance requests its own ad.
        adView.loadAd(adRequest);

        FrameLayout adContainer = layout.findViewById(R.id.layout_dialog_adView);
        // The AdView is placed in the container right after loadAd; the ad fills in whenever the
        // asynchronous request completes.
        adContainer.addView(adView);

        // set the left button
        TextView leftButton = layout.findViewById(R.id.btn_left);
        // Each button appears only when its text was set, so a listener passed with empty text is
        // never attached.
        if (!TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
            leftButton.setOnClickListener(new RalnotroButtonListener(this, dialog));
        } else {
            leftButton.setVisibility(View.GONE);
        }

        // set the right button
        TextView rightButton = layout.findViewById(R.id.btn_right);
        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
            // Like the left button, the right button's click handler receives this builder and the
            // dialog.
            rightButton.setOnClickListener(new DialogButtonClickListener(this, dialog));
        } else {
            rightButton.setVisibility(View.GONE);
        }

        View closeBtn = layout.findViewById(R.id.iv_cancel);
        // The close icon is wired whichever buttons are visible.
        closeBtn.setOnClickListener(new DialogDismissClickListener(this, dialog));

            return dialog;
        }

        /**
         * set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        /**
         * Set the left button resource and it's listener
         */
        public Builder setLeftButton(int leftText, OnClickListener listener) {
            this.leftText = (String) context.getText(leftText);
            this.leftListener = listener;
            return this;
        }

        /**
         * set the Dialog top image from resource
         */
        public Builder setImageResource(int resId) {
            this.imageResId = resId;
            return this;
        }

    }

    /**
     * No-argument dismiss callback stored by Builder.setOnDismissListener.
     */
    public interface DismissListener {
        void onDismiss();
    }

}
