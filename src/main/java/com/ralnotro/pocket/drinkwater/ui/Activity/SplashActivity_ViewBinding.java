/*
 * Binds SplashActivity.mAnimation_view to the LottieAnimationView with id animation_view, throwing
 * IllegalStateException if it is absent, and clears it on unbind. A second unbind throws, because
 * the first one nulls target.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.changtai.remind.drinkwater.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mAnimation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimation_view'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnimation_view = null;
  }
}
