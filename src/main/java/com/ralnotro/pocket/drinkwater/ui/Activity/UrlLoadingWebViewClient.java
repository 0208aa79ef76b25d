package com.ralnotro.pocket.drinkwater.ui.Activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlLoadingWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    UrlLoadingWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        // Every navigation reloads activity.webUrl, whatever URL was requested. Returning true
        // stops the WebView from loading the requested URL itself.
        view.loadUrl(activity.webUrl);
        return true;
    }
}
