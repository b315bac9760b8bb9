package com.peldera.myleadsanalytics.ui.retail_cancellation.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.DialogHelper;

/**
 * Hides the progress dialog when a page finishes loading, and keeps link clicks inside the same
 * WebView.
 */
public final class LoadingWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        // Called when the WebView finishes loading the content; hides the progress dialog
        DialogHelper.instance.hideProgressDialog();
        // Runs for every finished page, later navigations included.
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Load the URL within the WebView itself
        if (url != null && view != null) {
            // With a null URL or view, the navigation is still cancelled, because true is
            // returned.
            view.loadUrl(url);
        }
        return true;
    }
}
