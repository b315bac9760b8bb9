package unnamed;

import com.peldera.myleadsanalytics.R;

/**
 * These are assigned in a static block, so they are not compile-time constants and are not
 * inlined.
 */
public final class ViewIds {
    public static final int firstViewId;
    public static final int secondViewId;

    // web dashboards
    public static final int my_toolbar = R.id.my_toolbar;
    public static final int txtPerformanceLoader = R.id.txtPerformanceLoader;
    public static final int webview_performance = R.id.webview_performance;
    public static final int product_toolbar = R.id.product_toolbar;
    public static final int webview_product = R.id.webview_product;

    static {
        firstViewId = 2131362617;
        secondViewId = 2131362804;
    }
}
