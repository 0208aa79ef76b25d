/*
 * Builds the entries shown by the cup-selection view: ten preset cups whose capacities come from a
 * string-array resource, any custom capacities kept in WaterPrefs as one '@'-joined string, and a
 * final 'other' entry for adding a cup. Every entry whose capacity equals the current cup in
 * WaterPrefs is flagged current. The finished list is sorted with SortableItem's natural ordering
 * before it is returned.
 */
package com.ralnotro.pocket.drinkwater.presenter;

import android.text.TextUtils;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.base.BasePresenter;
import com.ralnotro.pocket.drinkwater.model.SortableItem;
import com.ralnotro.pocket.drinkwater.mvp.view.ChooseCupView;
import com.ralnotro.pocket.drinkwater.utils.WaterPrefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CupSelectPresenter extends BasePresenter<ChooseCupView> {

  //预设杯子图标
  int[] colorIcons = {
      R.drawable.water_50,
      R.drawable.water_100,
      R.drawable.water_150,
      R.drawable.water_200,
      R.drawable.water_250,
      R.drawable.water_300,
      R.drawable.water_400,
      R.drawable.water_500,
      R.drawable.water_600,
      R.drawable.water_800
  };

  /**
   * The preset loop runs over colorIcons.length and reads the same index here and in the capacity
   * string array, so both must have at least as many entries as colorIcons.
   */
  int[] grayIcons = {
      R.drawable.water_50_gray,
      R.drawable.water_100_gray,
      R.drawable.water_150_gray,
      R.drawable.water_200_gray,
      R.drawable.water_250_gray,
      R.drawable.water_300_gray,
      R.drawable.water_400_gray,
      R.drawable.water_500_gray,
      R.drawable.water_600_gray,
      R.drawable.water_800_gray
  };

  /**
   * Returns -1 for text that isn't an integer, e.g. the empty piece between two '@' signs, so the
   * caller's capacity <= 0 check drops it.
   */
  private int parseIntSafe(String value) {
    try {
      return Integer.parseInt(value);
    } catch (Exception e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * Returns null when no view is attached, because resources and labels come from the view's
   * context; callers must handle null.
   */
  public List<SortableItem> buildCupList() {
    if (!isViewAttached()) {
      return null;
    }

    // The current cup is matched by capacity value, not by position in the list.
    int selectedCapacity = WaterPrefs.getCurrentCup();
    String[] defaultCupNames = getView().getContext().getResources()
        .getStringArray(R.array.water_cup_capacity);
    List<SortableItem> cupList = new ArrayList<>();
    //设置预设杯子数据
    for (int i = 0; i < colorIcons.length; i++) {
      SortableItem item = new SortableItem();
      item.setBackgroundRes(R.drawable.water_bg);
      item.setGrayBackgroundRes(R.drawable.water_bg_gray);
      item.setIconRes(colorIcons[i]);
      item.setGrayIconRes(grayIcons[i]);
      // Each preset string must parse as an integer; unlike custom entries, a bad preset throws
      // instead of being skipped.
      item.setCapacity(Integer.parseInt(defaultCupNames[i]));
      item.setLabel(defaultCupNames[i] + getView().getContext().getString(R.string.volume_unit_ml));
      // A custom cup equal to a preset, e.g. both 250, makes both entries current.
      if (item.getCapacity() == selectedCapacity) {
        item.setCurrent(true);
      } else {
        item.setCurrent(false);
      }
      // Only custom cups get custom set to true, which tells them apart from presets.
      item.setCustom(false);
      cupList.add(item);
    }

    String customCupLables = WaterPrefs.getCustomCups();
    //设置自定义杯子数据
    if (!TextUtils.isEmpty(customCupLables)) {
      // For example '350@700' yields two custom cups, 350 and 700.
      String[] labels = customCupLables.split("@");
      for (int i = 0; i < labels.length; i++) {
        int capacity = parseIntSafe(labels[i]);
        // Zero, negative and unparsable pieces are skipped, e.g. '350@@abc@-5' leaves only 350.
        if (capacity <= 0) {
          continue;
        }
        SortableItem item = new SortableItem();
        item.setIconRes(R.drawable.water_2000);
        item.setGrayIconRes(R.drawable.water_2000_gray);
        item.setBackgroundRes(R.drawable.water_bg);
        item.setGrayBackgroundRes(R.drawable.water_bg_gray);
        // The label keeps the stored text as written, so '0350' shows as '0350' plus the unit
        // while its capacity is 350.
        item.setLabel(labels[i] + getView().getContext().getString(R.string.volume_unit_ml));
        item.setCapacity(capacity);
        if (item.getCapacity() == selectedCapacity) {
          item.setCurrent(true);
        } else {
          item.setCurrent(false);
        }
        item.setCustom(true);
        item.setAddCup(false);

        cupList.add(item);
      }
    }

    //设置“自定义”杯子数据
    SortableItem otherItem = new SortableItem();
    otherItem.setIconRes(R.drawable.add_other);
    otherItem.setGrayIconRes(R.drawable.add_other);
    // Here the two backgrounds hold color values, while cup entries hold drawable ids.
    otherItem.setBackgroundRes(getView().getContext().getResources().getColor(R.color.transparent));
    otherItem.setGrayBackgroundRes(getView().getContext().getResources().getColor(R.color.transparent));
    otherItem.setLabel(getView().getContext().getString(R.string.other));
    // MAX_VALUE is above any parsed capacity, so ordering by capacity puts this entry last.
    otherItem.setCapacity(Integer.MAX_VALUE);
    otherItem.setCurrent(false);
    otherItem.setCustom(false);
    otherItem.setAddCup(true);
    cupList.add(otherItem);

    // Collections.sort is stable, so entries comparing equal keep insertion order: presets, then
    // custom cups, then the add entry.
    Collections.sort(cupList);
    return cupList;
  }
}
