package com.ralnotro.pocket.drinkwater.presenter;

import com.ralnotro.pocket.drinkwater.base.BasePresenter;
import com.ralnotro.pocket.drinkwater.mvp.view.CustomRingtoneView;

/**
 * Presenter for the custom ringtone view, relying only on what BasePresenter provides.
 */
public class CustomRingtonePresenter extends BasePresenter<CustomRingtoneView> {

}
