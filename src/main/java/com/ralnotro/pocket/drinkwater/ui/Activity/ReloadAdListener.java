/*
 * After the interstitial is dismissed, loads a new ad into MainActivity's interstitialAd with a
 * default AdRequest.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class ReloadAdListener extends AdListener {
  final MainActivity activity;

  ReloadAdListener(MainActivity activity) {
    this.activity = activity;
  }

  // load the next ad
  @Override public void onAdClosed() {
    activity.interstitialAd.loadAd(new AdRequest.Builder().build());
  }
}
