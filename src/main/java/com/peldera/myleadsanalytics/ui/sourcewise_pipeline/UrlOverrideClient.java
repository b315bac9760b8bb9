/*
 * Keeps every link navigation inside the same WebView by loading the address there and returning
 * true.
 */
package com.peldera.myleadsanalytics.ui.sourcewise_pipeline;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
