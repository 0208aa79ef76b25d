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

        // Loads the requested URL in this same WebView. Returning true stops the WebView from
        // handing it to another app.
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
