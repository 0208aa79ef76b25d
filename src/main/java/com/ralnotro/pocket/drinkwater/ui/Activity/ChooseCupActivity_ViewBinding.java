/*
 * Connects ChooseCupActivity's RecyclerView field to the view with id recyclerView in the inflated
 * layout, and clears it again in unbind.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.changtai.remind.drinkwater.R;

public class ChooseCupActivity_ViewBinding implements Unbinder {
  private ChooseCupActivity target;

  public ChooseCupActivity_ViewBinding(ChooseCupActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCupActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
