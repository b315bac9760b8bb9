/*
 * Closes the shared progress dialog once a page finishes loading, and keeps link navigation inside
 * the same WebView.
 */
package com.peldera.myleadsanalytics.ui.sourcewise_pipeline;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.DialogHelper;

public final class PageLoadClient extends WebViewClient {

    @Override
    public void onPageFinished(WebView view, String url) {
        DialogHelper.instance.hideProgressDialog();
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && view != null) {
            view.loadUrl(url);
        }
        // Returning true tells the WebView the load was handled here, even when nothing was
        // loaded.
        return true;
    }
}
