/*
 * Presenter for the about view that adds nothing to what BasePresenter provides.
 */
package com.ralnotro.pocket.drinkwater.presenter;

import com.ralnotro.pocket.drinkwater.base.BasePresenter;
import com.ralnotro.pocket.drinkwater.mvp.view.AboutView;

public class AboutPresenter extends BasePresenter<AboutView> {

}
