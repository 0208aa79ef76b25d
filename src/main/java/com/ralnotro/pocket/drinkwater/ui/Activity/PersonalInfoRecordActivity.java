/*
 * Hosts a ViewPager filled by SettingsPagerAdapter, with no presenter and without the base layout.
 * initViews relies on viewPager already being bound, and it attaches the adapter and a page-change
 * listener. showSecondPage moves from the first page to the second. closePage unwinds the fragment
 * back stack before it finishes the activity.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.adapter.SettingsPagerAdapter;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.base.BasePresenter;

public class PersonalInfoRecordActivity extends BaseActivity implements View.OnClickListener {
  public static final String TAG = PersonalInfoRecordActivity.class.getSimpleName();
  ViewPager viewPager;

  /**
   * Launches the activity with a plain intent and no extras, from any Context.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, PersonalInfoRecordActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected boolean hasBaseLayout() {
    return false;
  }

  @Override
  protected void closePage() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    int count = fragmentManager.getBackStackEntryCount();
    Log.i(TAG, "onClickBack stack count ==> " + count);
    // With two or more back-stack entries, one entry is popped (2 leaves 1). At 1 or 0 entries the
    // activity finishes instead of emptying the stack.
    if (count > 1) {
      fragmentManager.popBackStack();
    } else {
      this.finish();
    }
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    SettingsPagerAdapter adapter =
        new SettingsPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(new PersonalInfoPageChangeListener(this));
  }

  public void onClick(View view) {
  }

  public void showSecondPage(Fragment fragment) {
    // The page only moves forward from page 0; on page 1 or later this call changes nothing.
    if (viewPager.getCurrentItem() == 0) {
      viewPager.setCurrentItem(1);
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_personal_info_record;
  }
}
