package com.peldera.myleadsanalytics.ui.retail_offtake;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.DialogHelper;

/**
 * Hides the progress dialog after every finished page, including redirects and links followed
 * later. A null url or view is still reported as handled, so that navigation is dropped.
 */
public final class PageFinishedWebViewClient extends WebViewClient {
    // Override the onPageFinished method to handle post-page-load actions.
    @Override
    public void onPageFinished(WebView webView, String url) {
        // Hide the progress dialog when the page finishes loading (DialogHelper class).
        DialogHelper.INSTANCE.hideProgressDialog();

        // Call the super class's onPageFinished method to handle default behavior.
        super.onPageFinished(webView, url);
    }

    // Override the shouldOverrideUrlLoading method to handle URL loading.
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Check if the URL and WebView are not null.
        if (url != null && view != null) {
            // Load the URL into the WebView.
            view.loadUrl(url);
        }
        // Return true to indicate that the URL should be loaded within the WebView.
        return true;
    }
}
