/*
 * Lists today's water-intake records, each showing its amount and a time. The time uses a 12-hour
 * "hh:mm a" pattern only when neither the app preference nor the system is set to 24-hour;
 * otherwise it uses "HH:mm". Tapping a card goes to a listener built with this adapter, the holder
 * and the record. showEditPopup places an edit/delete popup above or below the tapped view,
 * depending on how close it is to the bottom of the window. It wires both actions and schedules
 * the popup to be dismissed 2000 ms later.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.changtai.remind.drinkwater.R;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.bean.DrinkWaterRecordBean;
import com.ralnotro.pocket.drinkwater.utils.DisplayUtils;
import com.ralnotro.pocket.drinkwater.utils.TimeFormatUtils;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.text.SimpleDateFormat;
import java.util.List;

public class TodayDrinkWaterRecordRvAdapter extends BaseQuickAdapter<DrinkWaterRecordBean, TodayDrinkWaterRecordRvAdapter.TodayDrinkWaterRecordViewHolder> {

    /**
     * Uses the default locale. A 15:30 timestamp becomes "03:30 PM", with the marker text
     * depending on that locale.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

    public TodayDrinkWaterRecordRvAdapter(int layoutResId, List<DrinkWaterRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final TodayDrinkWaterRecordViewHolder helper, final DrinkWaterRecordBean item) {
        int waterIntake = item.getCurrentWaterIntake();
        // The amount is inserted into a string resource, so units and wording come from resources.
        helper.tvDrinkWaterMl.setText(mContext.getResources().getString(R.string.main_water_intake, waterIntake));
        SimpleDateFormat timeFormat;
        if (!WaterPrefs.is24HourFormat()) {
            // Checks the system setting through the application instance, not through the
            // adapter's context.
            if (!TimeFormatUtils.is24HourSystem(DrinkWaterApplication.getInstance())) {
                helper.tvTime.setText(this.timeFormat.format(item.getTimestamp()));
            }else {
                // A new 24-hour formatter is made on each bind in this branch; 15:30 shows as
                // "15:30".
                timeFormat = new SimpleDateFormat("HH:mm");
                helper.tvTime.setText(timeFormat.format(item.getTimestamp()));
            }
        } else {
            timeFormat = new SimpleDateFormat("HH:mm");
            helper.tvTime.setText(timeFormat.format(item.getTimestamp()));
        }
        helper.cardView.setOnClickListener(new TodayRecordClickListener(this, helper, item));
    }


    final void showEditPopup(final Context context, final View view, final TodayDrinkWaterRecordViewHolder helper, final DrinkWaterRecordBean item) {
        // Inflated with no parent, so the popup content's root layout parameters from the XML are
        // not applied.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_edit_drink_record, null);
        final RelativePopupWindow popupWindow = new RelativePopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException.
        int screenHeight = ((Activity) context).getWindow().getDecorView().getHeight();
        // Compares the view's top in window coordinates with the window height. For example, a
        // 2000 px window with the view at y = 1600 leaves 400 px, which is at most 172dp (516 px
        // at 3x density), so the first placement is used.
        int distanceToBottom = screenHeight - loc[1];
        // Near the bottom of the window the popup takes another vertical position
        if (distanceToBottom <= DisplayUtils.dpToPx(context,172)) {
            popupWindow.showOnAnchor(view, 4, 4, true);
        } else {
            popupWindow.showOnAnchor(view, 2, 4, true);
        }
        // The edit and delete listeners get the popup, which lets them close it.
        contentView.findViewById(R.id.tv_edit).setOnClickListener(new RecordEditClickListener(this, view, helper, item, popupWindow));
        contentView.findViewById(R.id.tv_delete).setOnClickListener(new RecordDeleteClickListener(this, item, popupWindow));
        // Posting through the view ties the delayed dismissal to that view's message queue; the
        // popup closes after 2 seconds unless it is closed sooner.
        view.postDelayed(new PopupDismissTask(this, popupWindow), 2000);
    }

    /**
     * Holds the card, amount text, time text and the menu view for one record.
     */
    public class TodayDrinkWaterRecordViewHolder extends BaseViewHolder {
        private final CardView cardView;
        private final TextView tvDrinkWaterMl;
        private final TextView tvTime;
        final View ivMenu;

        public TodayDrinkWaterRecordViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            tvDrinkWaterMl = view.findViewById(R.id.tv_drink_water_ml);
            tvTime = view.findViewById(R.id.tv_time);
            ivMenu = view.findViewById(R.id.iv_menu);
        }
    }

}
