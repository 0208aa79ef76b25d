/*
 * About screen. BaseActivity builds it from the layout and title ids given here, and initViews
 * then fills the version label. AboutUsActivity_ViewBinding assigns mTvVersion and routes the
 * privacy row's clicks to clickPrivacyPolicy, so the binding must have run before initViews reads
 * the label. clickPrivacyPolicy opens the policy page in WebViewActivity.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.mvp.view.AboutView;
import com.ralnotro.pocket.drinkwater.presenter.AboutPresenter;
import com.ralnotro.pocket.drinkwater.utils.AppInfoUtils;

/**
 * About screen: the app's name and version, and a row that opens the privacy policy.
 */
public class AboutUsActivity extends BaseActivity<AboutPresenter> implements AboutView {

    /**
     * Assigned by the view binding, not here; package-private so the binding class in this package
     * can set it.
     */
    TextView mTvVersion;

    public static void start(Context context) {
        // Callers pass an Activity context, because no new-task flag is added.
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected int getTitleRes() {
        return R.string.menu_about_us;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The format string takes the app name first, then the version name read through the
        // application instance.
        mTvVersion.setText(getResources().getString(R.string.main_app_version_info,
                getResources().getString(R.string.app_name),
                AppInfoUtils.getVersionName(DrinkWaterApplication.getInstance())));
    }

    /**
     * Opens the same privacy policy page as the drawer's row.
     */
    public void clickPrivacyPolicy(View view) {
        // The string resource doubles as the web screen's title.
        String title = getResources().getString(R.string.privacy_policy);
        String url = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/pp.html?alt=media&token=YOUR_ACCESS_TOKEN";
        WebViewActivity.start(this, title, url);
    }
}
