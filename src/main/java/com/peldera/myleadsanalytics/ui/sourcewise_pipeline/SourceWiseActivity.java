/*
 * Shows a web-hosted dashboard in a WebView after fetching an access value from the presenter, and
 * asks for the PIN when the user returns from the background. onCreate configures the WebView,
 * registers a broadcast receiver private to this app and calls checkNetworkAndLoad. The presenter
 * answer reaches onTokenReceived, which, like a LOAD_PAGE_ACTION broadcast, goes through
 * showTableau into loadTableauHtml. Lifecycle methods share foreground, background and
 * pin-required flags in PreferenceStore, and onStart reads them to decide whether to open
 * EnterPinActivity.
 */
package com.peldera.myleadsanalytics.ui.sourcewise_pipeline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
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
import java.util.Objects;

import unnamed.ActivitySourcewiseBinding;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.DialogHelper;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.TableauTokenView;
import unnamed.TabluaeTokenPresenter2;
import unnamed.ViewIds2;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

public final class SourceWiseActivity extends BaseActivity<ActivitySourcewiseBinding, TabluaeTokenPresenter2> implements TableauTokenView {
    /**
     * Views found by findCachedView, keyed by id; only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache;
    /**
     * Created with the activity so that the same instance is registered in onCreate and
     * unregistered in onDestroy.
     */
    public final TokenReceiver pageReceiver;
    public TabluaeTokenPresenter2 presenter;

    public SourceWiseActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.pageReceiver = new TokenReceiver();
        this.presenter = new TabluaeTokenPresenter2();
    }

    @Override
    public void showError(final String message) {
        DialogHelper.instance.showToast(SourceWiseActivity.this, message);
    }

    /**
     * Presenter success callback; the response's site name goes to showTableau, which places it in
     * the page as the token attribute.
     */
    @Override
    public void onTokenReceived(final TabluaeTokenResp responseData) {
        final String baseUrl = responseData.getSitename();
        showTableau(baseUrl);
    }

    @Override
    public TabluaeTokenPresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public int getBindingVariable() {
        return 84;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sourcewise;
    }

    /**
     * Returns the view with the given id, looking it up once and reusing it. A missing view gives
     * null and is looked up again on the next call.
     */
    public View findCachedView(final int i) {
        final Map<Integer, View> cache = viewCache;
        View view = cache.get(i);
        if (view == null) {
            final View findViewById = this.findViewById(i);
            if (findViewById != null) {
                cache.put(i, findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Offline, shows a toast and fetches nothing. Online, the dialog appears only when the window
     * has focus, and the token fetch starts in either case.
     */
    public final void checkNetworkAndLoad() {
        final boolean isConnected = NetworkUtils.holder.isOnline(this);

        if (isConnected) {
            if (this.hasWindowFocus()) {
                DialogHelper.instance.showProgressDialog(SourceWiseActivity.this);
            }
            presenter.fetchTabluaeToken();
        } else {
            DialogHelper.instance.showToast(SourceWiseActivity.this, getString(R.string.no_internet));
        }
    }

    /**
     * Builds the dashboard page around the given token. Ampersands are replaced first so the
     * entities added afterwards are not escaped twice; for example a<b&"c becomes
     * a&lt;b&amp;&quot;c. A null token appears as the text "null".
     */
    public final void loadTableauHtml(final String token) {
        // Escape the token so it cannot break out of the HTML attribute
        final String safeToken = token != null
                ? token.replace("&", "&amp;").replace("'", "&#39;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;")
                : null;
        // The script and the tableau-viz element share the host returned by AppConfig for the
        // given default, and the escaped token fills the single-quoted token attribute.
        final String htmlData = "<html><head><script type='module' src='" + AppConfig.instance.getDashboardUrl("https://dashboards.example") + "/javascripts/api/tableau.embedding.3.latest.min.js'></script></head><body><tableau-viz id='tableauViz' src='" + AppConfig.instance.getDashboardUrl("https://dashboards.example") + "/#/site/ANALYTICS/views/Sources-wisepipelineNew/Sources-wisepipeline?iframeSizedToWindow=true&:embed=y&:showAppBanner=false&:display_count=no&:showVizHome=no:embed=yes&:tabs=no&:toolbar=no' device='phone' toolbar='yes' token='" + safeToken + "' </tableau-viz></body></html>";
        final WebView tableauWebView = (WebView) findCachedView(ViewIds2.webviewSource);
        // Loads the markup directly as UTF-8 text/html with a null base URL.
        tableauWebView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }

    /**
     * Hides the placeholder, shows the WebView, turns on JavaScript and cookies, third-party ones
     * included for this view, then sets UrlOverrideClient in place of PageLoadClient before
     * loading. The argument becomes the token in loadTableauHtml.
     */
    public void showTableau(String baseUrl) {
        AppLogger.logWriter.log("response:---[token hidden]");

        String parameter = "TOKEN";
        String encodedContext = ""+baseUrl;
        String viewUrl = "https://dashboards.example/#/site/ANALYTICS/views/Sources-wisepipelineNew/Sources-wisepipeline?iframeSizedToWindow=true&:embed=y&:showAppBanner=false&:display_count=no&:showVizHome=no:embed=yes&:tabs=no&:toolbar=no";
        // The composed address is only written to the log; the page itself comes from
        // loadTableauHtml.
        String url = viewUrl.replace(parameter, encodedContext);

        AppLogger.logWriter.log("response:SourceWise---"+url);
        ((TextView) findCachedView(ViewIds2.placeholderText)).setVisibility(View.GONE);
        ((WebView) findCachedView(ViewIds2.webviewSource)).setVisibility(View.VISIBLE);

        WebSettings tableauWebSettings = ((WebView) findCachedView(ViewIds2.webviewSource)).getSettings();
            tableauWebSettings.setJavaScriptEnabled(true);
            // CookieSyncManager.getInstance throws unless createInstance has run first, hence this
            // order.
            CookieSyncManager.createInstance(SourceWiseActivity.this);
            CookieSyncManager.getInstance().startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) findCachedView(ViewIds2.webviewSource), true);

        ((WebView) findCachedView(ViewIds2.webviewSource)).setWebViewClient(new UrlOverrideClient());
            loadTableauHtml(baseUrl);
    }

    /**
     * Lets the same app push a new token: a LOAD_PAGE_ACTION broadcast carrying a "token" extra
     * reloads the dashboard with it. A null intent, another action or a missing extra is ignored.
     */
    public final class TokenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null) return;

            if (Objects.equals(intent.getAction(),"LOAD_PAGE_ACTION") && intent.hasExtra("token")) {
                showTableau(intent.getStringExtra("token"));
            }
        }
    }

    /**
     * Registers pageReceiver for LOAD_PAGE_ACTION; called from onCreate.
     */
    public final void registerTokenReceiver() {
        IntentFilter filter = new IntentFilter("LOAD_PAGE_ACTION");
        // RECEIVER_NOT_EXPORTED is honoured by the platform from API 33; on older versions
        // ContextCompat limits the receiver to this app. Either way other apps' broadcasts stay out.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(this.pageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, this.pageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Removes the receiver added in onCreate. Android throws IllegalArgumentException for a
     * receiver that is not registered, so this must run once per registration.
     */
    public final void unregisterTokenReceiver() {
        this.unregisterReceiver(this.pageReceiver);
    }

    /**
     * Runs the normal back handling, then clears the background flag. The onStop that follows a
     * finish leaves it clear, so no PIN is asked.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        new PreferenceStore(SourceWiseActivity.this).putBoolean(PrefKeys.INSTANCE.appForeground(), true);
        new PreferenceStore(SourceWiseActivity.this).putBoolean(PrefKeys.INSTANCE.appBackground(), false);
    }

    /**
     * Clears the foreground flag and attaches the presenter before any fetch so onTokenReceived
     * reaches this view. Each WebView setting is guarded against a missing view, and lookups after
     * the first come from viewCache.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new PreferenceStore(SourceWiseActivity.this).putBoolean(PrefKeys.INSTANCE.appForeground(), false);
        this.getPresenter().attachView(this);
        this.setSupportActionBar((CenteredToolbar)this.findCachedView(ViewIds2.sourceWiseToolbar));
        ActionBar toolbar = this.getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
        }

        this.registerTokenReceiver();

        WebView webView = (WebView)this.findCachedView(ViewIds2.webviewSource);
        WebSettings settings = null;
        if (webView != null) {
            settings = webView.getSettings();
        }
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        WebView webView2 = (WebView)this.findCachedView(ViewIds2.webviewSource);
        settings = null;
        if (webView2 != null) {
            settings = webView2.getSettings();
        }
        if (settings != null) {
            settings.setUseWideViewPort(true);
        }

        WebView webView3 = (WebView)this.findCachedView(ViewIds2.webviewSource);
        settings = null;
        if (webView3 != null) {
            settings = webView3.getSettings();
        }
        if (settings != null) {
            settings.setLoadWithOverviewMode(true);
        }

        WebView webView4 = (WebView)this.findCachedView(ViewIds2.webviewSource);
        settings = null;
        if (webView4 != null) {
            settings = webView4.getSettings();
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }


        WebView webView5 = (WebView)this.findCachedView(ViewIds2.webviewSource);
        if (webView5 != null) {
            // PageLoadClient closes the progress dialog when a page finishes, until showTableau
            // replaces it.
            webView5.setWebViewClient(new PageLoadClient());
        }

        // The fetch starts last, after the receiver, settings and client are in place.
        this.checkNetworkAndLoad();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unregisters before super.onDestroy, then sets the foreground flag.
     */
    @Override
    public void onDestroy() {
        this.unregisterTokenReceiver();
        super.onDestroy();
        new PreferenceStore(SourceWiseActivity.this).putBoolean(PrefKeys.INSTANCE.appForeground(), true);
    }

    /**
     * The up arrow closes the progress dialog and goes through onBackPressed so its flag handling
     * applies; the home menu item only finishes.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            DialogHelper.instance.hideProgressDialog();
            this.onBackPressed();
        }

        if (item.getItemId() == R.id.homeMenu) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the foreground flag; the onStop that normally follows sets it false again.
     */
    @Override
    public void onPause() {
        super.onPause();
        new PreferenceStore(SourceWiseActivity.this).putBoolean(PrefKeys.INSTANCE.appForeground(), true);
    }

    /**
     * Opens the PIN screen when the last stop marked the app backgrounded or a PIN is already
     * required, clearing only the pin-required flag. Example: pressing Home runs onStop while not
     * finishing, which sets the background flag, so the next onStart opens EnterPinActivity. A
     * null flag counts as false.
     */
    @Override
    public void onStart() {
        super.onStart();
        Boolean isAppInBack = new PreferenceStore(SourceWiseActivity.this).getBoolean(PrefKeys.INSTANCE.appBackground());
        Boolean isPinVisibleBack = new PreferenceStore(SourceWiseActivity.this).getBoolean(PrefKeys.INSTANCE.pinRequired());

        if (isAppInBack != null && Objects.equals(isAppInBack, Boolean.TRUE) || isPinVisibleBack != null && Objects.equals(isPinVisibleBack, Boolean.TRUE)) {
            new PreferenceStore(SourceWiseActivity.this).putBoolean(PrefKeys.INSTANCE.pinRequired(), false);
            this.openActivity(SourceWiseActivity.this, EnterPinActivity.class);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unless the screen is closing, marks the app as backgrounded; the next onStart then
        // requires the PIN.
        new PreferenceStore(SourceWiseActivity.this).putBoolean(PrefKeys.INSTANCE.appForeground(), false);
        if (!this.isFinishing()) {
            new PreferenceStore(SourceWiseActivity.this).putBoolean(PrefKeys.INSTANCE.appBackground(), true);
        }
    }
}
