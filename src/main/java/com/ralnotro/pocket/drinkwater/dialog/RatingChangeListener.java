/*
 * Enables the dialog's OK view only while the rating is above zero, whether the user or code
 * changed it.
 */
package com.ralnotro.pocket.drinkwater.dialog;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
  final RateUsDialog dialog;

  RatingChangeListener(RateUsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
    dialog.okView.setEnabled(rating > 0);
  }
}
