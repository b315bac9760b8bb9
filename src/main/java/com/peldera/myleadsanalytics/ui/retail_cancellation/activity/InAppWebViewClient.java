/*
 * Keeps navigation inside the WebView: links the page follows are loaded into the same view, and
 * returning true tells WebView the load was handled here.
 */
package com.peldera.myleadsanalytics.ui.retail_cancellation.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class InAppWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");

        // Load the URL within the WebView itself
        view.loadUrl(url);
        return true;
    }
}
