/*
 * Shows one web page inside the app. start() packs a title and a URL into the intent; initViews
 * then configures the WebView, reads those extras, sets the title bar text and loads the URL.
 * onDestroy clears the WebView's cache, destroys it and drops the reference.
 */
package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.changtai.remind.drinkwater.R;
import com.ralnotro.pocket.drinkwater.DrinkWaterApplication;
import com.ralnotro.pocket.drinkwater.base.BaseActivity;
import com.ralnotro.pocket.drinkwater.base.BasePresenter;
import com.ralnotro.pocket.drinkwater.utils.AppInfoUtils;

public class WebViewActivity extends BaseActivity {

    WebView mWebView;

    String webUrl;
    private String webTitle;

    /**
     * The suffix is appended directly to the default user agent with no separator, so the agent
     * ends in "Cuckoo Clock_android/" followed by the app's version name. It reads the version
     * through the application instance, so the method can stay static.
     */
    public static String getUserAgentSuffix() {
        return "Cuckoo Clock" + "_android" + "/"
                + AppInfoUtils.getVersionName(DrinkWaterApplication.getInstance());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initialize();
    }

    /**
     * The keys match those written by start(); if the intent is null or an extra is absent, the
     * matching field stays null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            webTitle = intent.getStringExtra("common_extra_key_web_title");
            webUrl = intent.getStringExtra("common_extra_key_web_url");
        }
    }

    /**
     * Order matters: the WebView is configured before anything loads, and the extras are read
     * before showPage uses webTitle and webUrl.
     */
    private void initialize() {
        configureWebView();
        readIntentExtras();
        showPage();
    }

    private void configureWebView() {
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);// 支持JavaScript
        webSettings.setDatabaseEnabled(true);// 开启数据库存储
        webSettings.setDomStorageEnabled(true);// 开启localStorage
        webSettings.setPluginState(WebSettings.PluginState.ON);// 支持插件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setUserAgentString(webSettings.getUserAgentString() + getUserAgentSuffix());

        // 缩放设置
        webSettings.setBuiltInZoomControls(true);// 启用内置缩放
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);// 隐藏原生缩放控件
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // createInstance must run before CookieSyncManager.getInstance(), which throws if no
        // instance has been created.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieSyncManager.getInstance().sync();
        // The mixed-content setting exists only from API 21 (Lollipop), so the version check is
        // needed; ALWAYS_ALLOW lets an https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebViewClient(new UrlLoadingWebViewClient(this));
    }

    private void showPage() {
        // titleView is inherited from BaseActivity and is made visible here so that the passed
        // title shows.
        titleView.setText(webTitle);
        titleView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(webUrl);
    }

    /**
     * Takes an Activity because the intent is started without FLAG_ACTIVITY_NEW_TASK, which a
     * non-activity context would require.
     */
    public static void start(Activity context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("common_extra_key_web_title", title);
        intent.putExtra("common_extra_key_web_url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The null check together with the reset to null means that a second destroy, or a view
        // that was never bound, does not fail.
        super.onDestroy();
        if(mWebView != null){
            mWebView.clearCache(true);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
