/*
 * Forwards a click on the About screen's privacy control to AboutUsActivity.clickPrivacyPolicy,
 * passing along the clicked view.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsPrivacyClickListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;

  final AboutUsActivity activity;

  AboutUsPrivacyClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The debouncing base calls doClick only for clicks it lets through, so quick repeat taps do not
   * reach clickPrivacyPolicy twice.
   */
  @Override
  public void doClick(View view) {
    activity.clickPrivacyPolicy(view);
  }
}
