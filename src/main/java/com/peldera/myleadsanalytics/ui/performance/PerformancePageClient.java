/*
 * Keeps every link the WebView opens inside that WebView and hides DialogHelper's progress dialog
 * when a page finishes; a null view or URL is consumed without loading.
 */
package com.peldera.myleadsanalytics.ui.performance;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.DialogHelper;

public final class PerformancePageClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        if (!(str == null || webView == null)) {
            webView.loadUrl(str);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        DialogHelper.instance.hideProgressDialog();
        super.onPageFinished(webView, str);
    }
}
