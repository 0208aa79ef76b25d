/*
 * Presenter for the settings view that adds nothing to what BasePresenter provides.
 */
package com.ralnotro.pocket.drinkwater.presenter;

import com.ralnotro.pocket.drinkwater.base.BasePresenter;
import com.ralnotro.pocket.drinkwater.mvp.view.SettingsView;

public class SettingsPresenter extends BasePresenter<SettingsView> {

}
