/*
 * Splash screen with no presenter and no base layout. Its only work is to register
 * SplashAnimationEndListener on the bound Lottie view; that listener picks the next screen when
 * the animation ends.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.base.BasePresenter;

public class SplashActivity extends BaseActivity {

  LottieAnimationView mAnimation_view;

  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected boolean hasBaseLayout() {
    return false;
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_splash;
  }

  @Override protected void initViews(Bundle savedInstanceState) {
    // Relies on mAnimation_view already being bound when initViews runs.
    mAnimation_view.addAnimatorListener(new SplashAnimationEndListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
