/*
 * Shows a Tableau dashboard in a WebView once an access token has been fetched. onCreate attaches
 * the presenter, sets up the WebView and calls loadDataIfOnline, which asks the presenter for a
 * token. The presenter answers through onTokenReceived or showError. A LOAD_PAGE_ACTION broadcast
 * with a token extra leads into the same loadDashboard path. loadDashboard shows the WebView,
 * turns on cookies and passes the token to loadTableauHtml, which renders an inline page around
 * the embedding script. The lifecycle methods write the paused, log-in-back and open-back
 * preference flags, and onStart reads the last two to decide whether to send the user to the PIN
 * screen.
 */
package com.peldera.myleadsanalytics.ui.retail_offtake;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.myleadsanalytics.ui.mpin.EnterPinActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import unnamed.RetailOfftakeBinding;
import unnamed.PreferenceStore;
import unnamed.PrefKeys;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.NetworkUtils;
import unnamed.ViewIds2;
import unnamed.TableauTokenView;
import unnamed.TableauTokenPresenter;
import unnamed.DialogHelper;

public final class RetailNOfftakeActivity extends BaseActivity<RetailOfftakeBinding, TableauTokenPresenter> implements TableauTokenView {

    /**
     * It is registered in onCreate and unregistered in onDestroy, so it only gets broadcasts while
     * the activity exists. An intent with the right action but no token extra is ignored.
     */
    public final BroadcastReceiver loadPageReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent != null && Objects.equals(intent.getAction(), "LOAD_PAGE_ACTION")) {
                if (intent.hasExtra(getString(R.string.token))) {
                    loadDashboard(intent.getStringExtra(getString(R.string.token)));
                }
            }
        }
    };

    /**
     * It must be attached to this view before requestToken runs, because results come back through
     * onTokenReceived and showError.
     */
    public TableauTokenPresenter presenter = new TableauTokenPresenter();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    @Override
    public TableauTokenPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getScreenId() {
        return 77;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retailofftake;
    }

    @Override
    public void showError(String throwable) {
        DialogHelper.INSTANCE.showToast(this, throwable);
    }

    /**
     * The response's site name is what loadDashboard receives as the token.
     */
    @Override
    public void onTokenReceived(TabluaeTokenResp responseData) {
        loadDashboard(responseData.getSitename());
    }




    /**
     * When offline, only a toast is shown and no request is made. The progress dialog appears only
     * if the window has focus, and PageFinishedWebViewClient hides it once a page finishes
     * loading.
     */
    public final void loadDataIfOnline(){
        if (NetworkUtils.INSTANCE.isConnected(this)) {
            if (hasWindowFocus()) {
                DialogHelper.INSTANCE.showProgressDialog(this);
            }

            presenter.requestToken();

        } else {
            DialogHelper.INSTANCE.showToast(RetailNOfftakeActivity.this, getString(R.string.no_internet));
        }
    }

    /**
     * The page is loaded from a string with a null base URL, so the script and viz sources are
     * absolute URLs built from AppConfig's dashboard URL. String.valueOf turns a null token into
     * the text "null". As an example of the escaping, a token a'b is written as a&#39;b.
     */
    public final void loadTableauHtml(String token){
        // The token is escaped so that it cannot break out of the attribute
        String tableauViz ="<html><head><script type='module' src='" + AppConfig.instance.getDashboardUrl("https://dashboards.example") + "/javascripts/api/tableau.embedding.3.latest.min.js'></script>" +
                "</head>"+
                "<body>"+
                "<tableau-viz id='tableauViz' src='" + AppConfig.instance.getDashboardUrl("https://dashboards.example") + "/#/site/DEMOSITE/views/RealTimeDashboard/Content?iframeSizedToWindow=true&:embed=y&:showAppBanner=false&:display_count=no&:showVizHome=no:embed=yes&:tabs=no&:toolbar=no' device='phone' toolbar='yes' token='"+TextUtils.htmlEncode(String.valueOf(token))+"' "+
                "</tableau-viz>"+
                "</body></html>";
        ((WebView) getCachedView(ViewIds2.webViewProduct)).loadDataWithBaseURL(null, tableauViz, "text/html", "UTF-8",null);
    }
    public void loadDashboard(String token) {
        // The token is a credential and is kept out of the log
        AppLogger.INSTANCE.log("response:---" + (token == null ? null : "***"));
        String url = "https://dashboards.example/#/site/DEMOSITE/views/RealTimeDashboard/Content?iframeSizedToWindow=true&:embed=y&:showAppBanner=false&:display_count=no&:showVizHome=no:embed=yes&:tabs=no&:toolbar=no";
        String urlWithToken = url.replace("TOKEN", "" + token);
        AppLogger.INSTANCE.log("response:Retail Offtake---" + urlWithToken);
        // The WebView is shown and the no-data text hidden before loading, so a second token, for
        // example from the broadcast, just reloads the page.
        getCachedView(ViewIds2.webViewProduct).setVisibility(View.VISIBLE);
        getCachedView(ViewIds2.textNoData).setVisibility(View.GONE);
        WebSettings webSettings = ((WebView) getCachedView(ViewIds2.webViewProduct)).getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Sync all cookies and enable third-party cookies for WebView
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().startSync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies((WebView) getCachedView(ViewIds2.webViewProduct), true);

        ((WebView) getCachedView(ViewIds2.webViewProduct)).setWebViewClient(new UrlLoadingWebViewClient());

        // This runs after the client swap above, so any navigation started by the loaded page goes
        // through UrlLoadingWebViewClient, which loads every URL in this same WebView.
        loadTableauHtml(token);
    }

    public final void registerLoadReceiver() {
        // The receiver is not exported, so broadcasts from other apps are not delivered to it.
        ContextCompat.registerReceiver(this, loadPageReceiver, new IntentFilter("LOAD_PAGE_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public final void unregisterLoadReceiver() {
        // It must run once for each registerLoadReceiver call, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(loadPageReceiver);
    }

    @Override public void onBackPressed() {
        // super runs first and finishes the activity, so the onStop that follows sees
        // isFinishing() as true and keeps the log-in-back value of false set below.
        super.onBackPressed();
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getPausedKey(), true);
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getLogInBackKey(), false);
    }


    @SuppressLint({"SetJavaScriptEnabled"})
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the only place here that writes paused as false before onStop; onPause,
        // onBackPressed and onDestroy set it back to true.
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getPausedKey(), false);
        presenter.attachView(this);
        setSupportActionBar((CenteredToolbar) getCachedView(ViewIds2.toolbarRetail));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        registerLoadReceiver();

        // Codes related to show the retail offtake report on the webview
        int i = ViewIds2.webViewProduct;
        // Each setting fetches the WebView again through getCachedView and is skipped if the
        // layout has no view with that id.
        WebView view2 = (WebView) getCachedView(i);
        WebSettings settings2 = view2 != null ? view2.getSettings() : null;
        if (settings2 != null) {
            settings2.setJavaScriptEnabled(true);
        }
        WebView view3 = (WebView) getCachedView(i);
        WebSettings settings3 = view3 != null ? view3.getSettings() : null;
        if (settings3 != null) {
            settings3.setUseWideViewPort(true);
        }
        WebView view4 = (WebView) getCachedView(i);
        WebSettings settings4 = view4 != null ? view4.getSettings() : null;
        if (settings4 != null) {
            settings4.setLoadWithOverviewMode(true);
        }
        WebView view5 = (WebView) getCachedView(i);
        WebSettings settings5 = view5 != null ? view5.getSettings() : null;
        if (settings5 != null) {
            settings5.setDomStorageEnabled(true);
        }
        WebView webview_product = (WebView) getCachedView(i);
        if (webview_product != null) {
            // Until loadDashboard replaces it, this client hides the progress dialog from
            // loadDataIfOnline when a page finishes.
            webview_product.setWebViewClient(new PageFinishedWebViewClient());
        }
        // This comes last, so the presenter is attached and the WebView set up before the token
        // request starts.
        loadDataIfOnline();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public void onDestroy() {
        unregisterLoadReceiver();
        super.onDestroy();
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getPausedKey(), true);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up button hides any progress dialog before going back, and the home menu item just
        // finishes. Both cases still fall through to super.
        if ((item.getItemId() == android.R.id.home ? 1 : 0) != 0) {
            DialogHelper.INSTANCE.hideProgressDialog();
            onBackPressed();
        }
        if ((item.getItemId() == R.id.homeMenu ? 1 : 0) != 0) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onPause() {
        super.onPause();
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getPausedKey(), true);

    }

    @Override public void onStart() {
        super.onStart();
        // If either flag is true, EnterPinActivity opens. The open-back flag is cleared in both
        // branches, but log-in-back is left as it is. A missing value (null) counts as false.
        Boolean isLogInBack = new PreferenceStore(this).getBoolean(PrefKeys.INSTANCE.getLogInBackKey());
        Boolean isOpenBack = new PreferenceStore(this).getBoolean(PrefKeys.INSTANCE.getOpenBackKey());
        if (isLogInBack != null && Objects.equals(isLogInBack, Boolean.TRUE)) {
            new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getOpenBackKey(), false);
            openActivity(this, EnterPinActivity.class);
        } else {
            if (isOpenBack != null && Objects.equals(isOpenBack, Boolean.TRUE)) {
                new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getOpenBackKey(), false);
                openActivity(this, EnterPinActivity.class);
            }
        }
    }

    /**
     * Setting log-in-back to true here when the screen is not closing means the next onStart of
     * this screen, for example after returning from the background, opens the PIN screen.
     */
    @Override public void onStop() {
        super.onStop();
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getPausedKey(), false);
        if (!isFinishing()) {
            new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getLogInBackKey(), true);
        }
    }

    /**
     * A view is looked up once and then cached. Ids with no view are not cached, so they are
     * searched again on every call and return null.
     */
    public View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        if (view != null) {
            viewCache.put(id, view);
        }
        return view;
    }
}
