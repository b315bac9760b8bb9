/*
 * Shows the Tableau product-pipeline dashboard in a WebView after obtaining a token from
 * TableauTokenPresenter. onCreate attaches the presenter, configures webview_product and calls
 * fetchToken. The token reaches loadDashboard from onTokenReceived or from a LOAD_PAGE_ACTION
 * broadcast whose extra key is the R.string.token resource. loadDashboard enables cookies and
 * passes the token to loadTableauHtml for embedding. The lifecycle methods share the active,
 * background and PIN-required flags in PreferenceStore, and onStart routes to EnterPinActivity
 * when the background or PIN flag is set.
 */
package com.peldera.myleadsanalytics.ui.productwise_pipeline;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.myleadsanalytics.ui.mpin.EnterPinActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import unnamed.ViewIds2;
import unnamed.DialogHelper;
import unnamed.ProductWiseBinding;
import unnamed.TableauTokenView;
import unnamed.TableauTokenPresenter;

public final class ProductWiseActivity extends BaseActivity<ProductWiseBinding, TableauTokenPresenter> implements TableauTokenView {
    /**
     * Memo from view id to view, filled by getCachedView on first successful lookup; failed
     * lookups are not stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Last sitename from the token response, which is persisted and loaded as the dashboard token.
     */
    public String sitename = "";
    public final ProductWiseLoadReceiver loadPageReceiver = new ProductWiseLoadReceiver();
    public TableauTokenPresenter presenter = new TableauTokenPresenter();

    /**
     * Reads the token from the extra named by R.string.token, resolved through the activity;
     * broadcasts with another action or without that extra do nothing.
     */
    public final class ProductWiseLoadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && Intrinsics.areEqual(intent.getAction(), "LOAD_PAGE_ACTION")) {
                String string = ProductWiseActivity.this.getString(R.string.token);
                if (intent.hasExtra(string)) {
                    ProductWiseActivity.this.loadDashboard(intent.getStringExtra(ProductWiseActivity.this.getString(R.string.token)));
                }
            }
        }
    }

    @Override
    public int getScreenId() {
        return 65;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_productwise;
    }

    @Override
    public void showError(String throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        DialogHelper.instance.showToast(this, throwable);
    }

    @Override
    public void onTokenReceived(TabluaeTokenResp tabluaeTokenResp) {
        Intrinsics.checkNotNullParameter(tabluaeTokenResp, "responseData");
        // The response's sitename is the token: it is stored under product_token via
        // String.valueOf, so null becomes "null", and then loaded directly.
        this.sitename = tabluaeTokenResp.getSitename();
        new PreferenceStore(this).putString("product_token", String.valueOf(this.sitename));
        loadDashboard(this.sitename);
    }

    /**
     * Looks up id i with findViewById on a cache miss and remembers non-null results; a missing id
     * returns null, which the casting callers use directly.
     */
    public View getCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                map.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Requests a token only when NetworkUtils reports a connection; without one it shows the
     * no_internet toast and writes nothing.
     */
    public final void fetchToken() {
        if (NetworkUtils.instance.isConnected(this)) {
            if (hasWindowFocus()) {
                DialogHelper.instance.showProgressDialog(this);
            }
            getPresenter().requestToken();
            // Records the request start as epoch milliseconds in string form under
            // product_token_update_time.
            new PreferenceStore(this).putString("product_token_update_time", String.valueOf(System.currentTimeMillis()));
            return;
        }
        DialogHelper.instance.showToast(this, getString(R.string.no_internet));
    }

    @Override
    public TableauTokenPresenter getPresenter() {
        return this.presenter;
    }

    // Embeds the Tableau dashboard, authenticated with the given token
    public final void loadTableauHtml(String str) {
        // Escape the token so it cannot break out of the HTML attribute
        String token = str != null ? TextUtils.htmlEncode(str) : null;
        // Same page layout as the performance screen but pointing at the product pipeline view; a
        // null token skips htmlEncode and ends up as token='null' in the attribute.
        String str2 = "<html><head><script type='module' src='" + AppConfig.instance.getDashboardUrl("https://reports.example") + "/javascripts/api/tableau.embedding.3.latest.min.js'></script></head><body><tableau-viz id='tableauViz' src='" + AppConfig.instance.getDashboardUrl("https://reports.example") + "/#/site/SALESSITE/views/ProductPipelineNew/Productpipeline?iframeSizedToWindow=true&:embed=y&:showAppBanner=false&:display_count=no&:showVizHome=no:embed=yes&:tabs=no&:toolbar=no' device='phone' toolbar='yes' token='" + token + "' </tableau-viz></body></html>";
        WebView webView = (WebView) getCachedView(ViewIds2.webview_product);
        String str3 = "UTF-8";
        // A null base URL loads the page as about:blank, so every resource it needs comes from the
        // absolute dashboard URLs.
        webView.loadDataWithBaseURL(null, str2, "text/html", str3, null);
    }

    public void loadDashboard(String str) {
        // Logs only the token's presence: "<hidden>" when non-null, "null" when absent.
        AppLogger.instance.log("response:---" + (str != null ? "<hidden>" : null));
        AppLogger appLogger = AppLogger.instance;
        StringBuilder sb = new StringBuilder();
        sb.append("response:ProductWise---");
        sb.append(StringsKt.replace("https://reports.example/#/site/SALESSITE/views/ProductPipelineNew/Productpipeline?iframeSizedToWindow=true&:embed=y&:showAppBanner=false&:display_count=no&:showVizHome=no:embed=yes&:tabs=no&:toolbar=no", "TOKEN", "" + str, false));
        appLogger.log(sb.toString());
        ((WebView) getCachedView(ViewIds2.webview_product)).setVisibility(View.VISIBLE);
        ((TextView) getCachedView(ViewIds2.txtPerformanceLoader)).setVisibility(View.GONE);
        // JavaScript must be on for the embedding module script to render the viz; tokens arriving
        // by broadcast pass through here too.
        WebSettings settings = ((WebView) getCachedView(ViewIds2.webview_product)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webview_product.settings");
        settings.setJavaScriptEnabled(true);
        // Third-party cookies are allowed for webview_product because the dashboard is served from
        // another origin than the locally loaded page.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager instance = CookieManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        instance.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) getCachedView(ViewIds2.webview_product), true);
        ((WebView) getCachedView(ViewIds2.webview_product)).setWebViewClient(new ProductWiseUrlClient());
        // By this point the WebViewClient has been switched to ProductWiseUrlClient, so dashboard
        // navigations stay inside webview_product.
        loadTableauHtml(str);
    }

    /**
     * Registers the broadcast receiver and must be paired with unregisterTokenReceiver in
     * onDestroy, since unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    public final void registerTokenReceiver() {
        if (Build.VERSION.SDK_INT >= 26) {
            // ContextCompat applies RECEIVER_NOT_EXPORTED on every API level, so only broadcasts
            // sent by this app are delivered.
            ContextCompat.registerReceiver(this, this.loadPageReceiver, new IntentFilter("LOAD_PAGE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, this.loadPageReceiver, new IntentFilter("LOAD_PAGE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public final void unregisterTokenReceiver() {
        unregisterReceiver(this.loadPageReceiver);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With the background flag cleared, the next onStart does not demand the PIN on that
        // flag's account.
        new PreferenceStore(this).putBoolean(PrefKeys.instance.activeFlagKey(), true);
        new PreferenceStore(this).putBoolean(PrefKeys.instance.backgroundFlagKey(), false);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the shared active flag to false during creation; onPause, onBackPressed and
        // onDestroy set it to true.
        new PreferenceStore(this).putBoolean(PrefKeys.instance.activeFlagKey(), false);
        // Attached before fetchToken, so presenter callbacks such as onTokenReceived and showError
        // reach this activity.
        getPresenter().attachView(this);
        setSupportActionBar((CenteredToolbar) getCachedView(ViewIds2.product_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        registerTokenReceiver();
        WebSettings webSettings = null;
        // Every setting below is guarded by a null check on webview_product, and all of them are
        // applied before the first page load.
        WebSettings settings = getCachedView(ViewIds2.webview_product) != null ? ((WebView) getCachedView(ViewIds2.webview_product)).getSettings() : null;
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        WebSettings settings2 = getCachedView(ViewIds2.webview_product) != null ? ((WebView) getCachedView(ViewIds2.webview_product)).getSettings() : null;
        if (settings2 != null) {
            settings2.setUseWideViewPort(true);
        }
        WebSettings settings3 = getCachedView(ViewIds2.webview_product) != null ? ((WebView) getCachedView(ViewIds2.webview_product)).getSettings() : null;
        if (settings3 != null) {
            settings3.setLoadWithOverviewMode(true);
        }
        if (((WebView) getCachedView(ViewIds2.webview_product)) != null) {
            webSettings = ((WebView) getCachedView(ViewIds2.webview_product)).getSettings();
        }
        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
        }
        if (getCachedView(ViewIds2.webview_product) != null) {
            ((WebView) getCachedView(ViewIds2.webview_product)).setWebViewClient(new ProductWisePageClient());
        }
        // Token fetch runs last, once the receiver and the WebView are ready.
        fetchToken();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        unregisterTokenReceiver();
        super.onDestroy();
        new PreferenceStore(this).putBoolean(PrefKeys.instance.activeFlagKey(), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Item 16908332 hides the progress dialog and runs the back-key flag updates, homeMenu
        // finishes the activity, and the call always continues to super.
        if (menuItem.getItemId() == 16908332) {
            DialogHelper.instance.hideProgressDialog();
            onBackPressed();
        }
        if (menuItem.getItemId() == R.id.homeMenu) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
        new PreferenceStore(this).putBoolean(PrefKeys.instance.activeFlagKey(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        Boolean bool = new PreferenceStore(this).getBoolean(PrefKeys.instance.backgroundFlagKey());
        Boolean bool2 = new PreferenceStore(this).getBoolean(PrefKeys.instance.pinRequiredKey());
        // Ask for the PIN again when one of the stored flags requires it
        if ((bool != null && Intrinsics.areEqual(bool, true)) || (bool2 != null && Intrinsics.areEqual(bool2, true))) {
            // Clearing the PIN flag before opening EnterPinActivity keeps it from firing twice;
            // the background flag is left unchanged.
            new PreferenceStore(this).putBoolean(PrefKeys.instance.pinRequiredKey(), false);
            openActivity(this, EnterPinActivity.class);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Together with onStart, a stop that is not a close, followed by a start, opens the PIN screen.
        new PreferenceStore(this).putBoolean(PrefKeys.instance.activeFlagKey(), false);
        // Only a stop without finishing, such as going to the background, sets the background
        // flag.
        if (!isFinishing()) {
            new PreferenceStore(this).putBoolean(PrefKeys.instance.backgroundFlagKey(), true);
        }
    }
}
