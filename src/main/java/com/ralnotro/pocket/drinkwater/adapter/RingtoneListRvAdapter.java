/*
 * Lists ringtones by name and marks the one equal to the selected tag with a selected background
 * and a check mark. A row click hands the adapter and that row's item to a listener object.
 * setSelectedRingtone moves the mark and rebinds every row, and the selection listener is stored
 * for callers to set.
 */
package com.ralnotro.pocket.drinkwater.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.model.NamedTag;

import java.util.List;

public class RingtoneListRvAdapter extends BaseQuickAdapter<NamedTag, RingtoneListRvAdapter.RingtoneListRvViewHolder> {

    /**
     * Matched against items with equals, so NamedTag equality decides which row is marked. A null
     * value marks no row.
     */
    NamedTag selectedRingtone;
    /**
     * Stays null until setOnRingtoneSelectListener is called.
     */
    OnRingtoneSelectListener listener;

    public interface OnRingtoneSelectListener {
        void onRingtoneSelected(NamedTag tag);
    }

    public RingtoneListRvAdapter(int layoutResId, List<NamedTag> data, NamedTag selectedRingtone) {
        super(layoutResId, data);
        this.selectedRingtone = selectedRingtone;
    }

    @Override
    protected void convert(RingtoneListRvViewHolder helper, NamedTag item) {
        // An empty or null tag gets its own icon, so it is shown differently from entries that
        // have a tag.
        helper.ivRingtone.setImageResource(TextUtils.isEmpty(item.getTag()) ? R.drawable.icon_close_ringtone_light : R.drawable.ic_alarm_del_ringtone);
        helper.tvRingtoneName.setText(item.getName());
        // The same equals test drives both the background selection and the check mark, so the two
        // always agree.
        helper.rootLayout.setSelected(item.equals(selectedRingtone));
        helper.ivChecked.setVisibility(item.equals(selectedRingtone) ? View.VISIBLE : View.GONE);
        helper.itemView.setOnClickListener(new RingtoneSelectListener(this, item));
    }

    public class RingtoneListRvViewHolder extends BaseViewHolder {
        private final View rootLayout;
        private final ImageView ivRingtone;
        private final TextView tvRingtoneName;
        private final View ivChecked;

        public RingtoneListRvViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_item_root);
            ivRingtone = itemView.findViewById(R.id.iv_ringtone);
            tvRingtoneName = itemView.findViewById(R.id.tv_ringtone_name);
            ivChecked = itemView.findViewById(R.id.iv_checked);
        }
    }

    public void setOnRingtoneSelectListener(OnRingtoneSelectListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, which clears the old mark and shows the new one
     * without tracking which row had it.
     */
    public void setSelectedRingtone(NamedTag selectedRingtone) {
        this.selectedRingtone = selectedRingtone;
        notifyDataSetChanged();
    }
}
