/*
 * Full-screen rating prompt that routes the user by star count. A rating of zero only asks for a
 * score. A rating up to 4 calls AppInfoUtils.sendFeedback, and a rating above 4 calls openMarket
 * with the application's package name. The constructor builds every view immediately, and the OK
 * button starts disabled. The static show helper wraps an optional dismiss listener so that a null
 * one is ignored.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.utils.AppInfoUtils;

public class RateUsDialog extends Dialog implements View.OnClickListener {

    private AppCompatRatingBar ratingBar;
    TextView okView;

    public RateUsDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    public RateUsDialog(@NonNull Context context, int resId) {
        super(context, resId);
        // Views are built in the constructor; requestWindowFeature works here because it runs
        // before any content is set.
        initViews();
    }

    public static RateUsDialog show(Context context, final DialogInterface.OnDismissListener onDismissListener) {
        RateUsDialog dialog = new RateUsDialog(context);
        // The wrapping lambda is always installed, so passing null for onDismissListener is
        // allowed.
        dialog.setOnDismissListener(dialogInterface -> {
            if(onDismissListener!=null) {
                onDismissListener.onDismiss(dialogInterface);
            }
        });
        dialog.show();
        return dialog;
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_rate_us_dialog, null);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
        }

        // 设置评分监听器
        ratingBar = view.findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        view.findViewById(R.id.root).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        okView = view.findViewById(R.id.tv_ok);
        okView.setOnClickListener(this);
        // OK starts disabled, so its click is not handled until the button is enabled elsewhere.
        okView.setEnabled(false);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Root and cancel taps fall through to dismiss, while any other id returns without
        // dismissing.
        switch (v.getId()) {
            case R.id.root:
            case R.id.tv_cancel:
                break;

            case R.id.tv_ok:
                float stars = ratingBar.getRating();
                // The rating is a float, so 0.5 counts as above zero and goes to feedback, while
                // 4.5 or 5 goes to openMarket.
                if (stars == 0) {
                    Toast.makeText(getContext(), R.string.rate_us_please_select_a_score, Toast.LENGTH_SHORT).show();
                    // A zero rating returns early, showing the toast and keeping the dialog open.
                    return;
                } else if (stars > 0 && stars <= 4) {
                    AppInfoUtils.sendFeedback(getContext());
                } else {
                    AppInfoUtils.openMarket(getContext(), DrinkWaterApplication.getInstance().getPackageName());
                }

                Toast.makeText(getContext(), R.string.rate_us_thank_you_for_your_comments, Toast.LENGTH_SHORT).show();
                break;

            default:
                return;
        }
        dismiss();
    }
}
