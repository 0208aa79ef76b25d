/*
 * View binding for AboutUsActivity. The constructor looks up the version label and the privacy row
 * in the inflated layout, and a missing view fails the bind with an error that names it. Row
 * clicks are then passed to clickPrivacyPolicy. unbind clears the field and the listener and may
 * run only once.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

/**
 * Fills the version label and wires the privacy policy row to a debounced click.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  private View viewRlPrivacyPolicy;

  public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when tv_version is not in the
    // layout.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_privacy_policy, "method 'clickPrivacyPolicy'");
    // Kept so unbind can detach the listener.
    viewRlPrivacyPolicy = view;
    view.setOnClickListener(new AboutUsPrivacyClickListener(this, target));
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the activity keeps no reference to the view after unbinding.
    target.mTvVersion = null;

    viewRlPrivacyPolicy.setOnClickListener(null);
    viewRlPrivacyPolicy = null;
  }
}
