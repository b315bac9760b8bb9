package unnamed;

import com.peldera.myleadsanalytics.R;

/**
 * View ids the screens look up, by the names they use.
 */
public final class ViewIds2 {
    // web dashboards
    public static final int sourceWiseToolbar = R.id.sourceWiseToolbar;
    public static final int placeholderText = R.id.placeholderText;
    public static final int webviewSource = R.id.webviewSource;
    public static final int toolbarRetail = R.id.toolbarRetail;
    public static final int textNoData = R.id.textNoData;
    public static final int webViewProduct = R.id.webViewProduct;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int createLead = R.id.createLead;
    public static final int webview_source = R.id.webview_source;
}
