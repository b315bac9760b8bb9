package com.peldera.myleadsanalytics.ui.retail_offtake;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Every navigation the page starts is loaded into this same WebView instead of an outside app.
 * Returning true cancels the original request, which loadUrl has just reissued.
 */
public final class UrlLoadingWebViewClient extends WebViewClient {
    // Override the shouldOverrideUrlLoading method to handle URL loading.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Load the URL into the WebView.
        view.loadUrl(url);

        // Return true to indicate that the URL should be loaded within the WebView.
        return true;
    }
}
