/*
 * Marker view interface that adds no methods to ContextProvider.
 */
package com.ralnotro.pocket.drinkwater.mvp.view;

import com.ralnotro.pocket.drinkwater.base.ContextProvider;

public interface ChooseCupView extends ContextProvider {
}
