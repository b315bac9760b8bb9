/*
 * Keeps every navigation inside the WebView by loading the URL itself and returning true; a null
 * view or URL makes Intrinsics throw first.
 */
package com.peldera.myleadsanalytics.ui.performance;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceUrlClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        webView.loadUrl(str);
        return true;
    }
}
