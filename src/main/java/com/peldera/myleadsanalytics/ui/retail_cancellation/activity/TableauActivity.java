/*
 * Shows a retail cancellation dashboard inside a WebView and picks the view from the signed-in
 * user's position type. onCreate configures the WebView, registers a not-exported broadcast
 * receiver and calls refreshToken, which asks the presenter for a token and records when it asked.
 * A token can come back through onTokenReceived or through a LOAD_PAGE_ACTION broadcast, and both
 * paths end in loadDashboard. loadDashboard builds an HTML page that embeds the viz element with
 * the HTML-escaped token. The lifecycle callbacks keep paused and minimise flags in
 * PreferenceStore, and onStart reads them to send the user to EnterPinActivity after the app has
 * been left in the background.
 */
package com.peldera.myleadsanalytics.ui.retail_cancellation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.myleadsanalytics.ui.mpin.EnterPinActivity;
import com.peldera.myleadsanalytics.ui.navigationmenu.NavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.text.StringsKt;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.HierarchyRole;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;
import unnamed.TableauBinding;
import unnamed.TableauTokenCallback;
import unnamed.TableauTokenPresenter;
import unnamed.DialogHelper;
import unnamed.ViewIds2;

/**
 * The activity is both the screen and the TableauTokenCallback, so the presenter it owns reports
 * back to it once onCreate has attached it.
 */
public final class TableauActivity
        extends BaseActivity<TableauBinding, TableauTokenPresenter>
        implements TableauTokenCallback {

    /**
     * One presenter lives as long as the activity. getPresenter hands this same instance to the
     * base class, and onCreate attaches the activity to it before the first token request.
     */
    public TableauTokenPresenter presenter =
            new TableauTokenPresenter();

    /**
     * Holds the "data" string extra read in onCreate. It is null when the launching intent carried
     * no such extra.
     */
    public String dataExtra;

    // Reloads the dashboard when a new token is broadcast
    public final BroadcastReceiver
            loadPageReceiver =
            new BroadcastReceiver() {

                // Runs on the main thread, so calling loadDashboard and touching views from here
                // needs no thread switch.
                @Override
                public void onReceive(
                        Context context,
                        Intent intent) {

                    // The filter already limits delivery to this action. The extra check means a
                    // broadcast without a "token" extra is ignored instead of loading a page with
                    // an empty token.
                    if (
                            intent != null &&
                                    Objects
                                            .equals(
                                                    intent.getAction(),
                                                    "LOAD_PAGE_ACTION"
                                            )
                                    &&
                                    intent.hasExtra(
                                            "token"
                                    )
                    ) {

                        // getStringExtra returns null if the extra exists but is not a String.
                        // loadDashboard then embeds the text "null" as the token.
                        loadDashboard(
                                intent
                                        .getStringExtra(
                                                "token"
                                        )
                        );
                    }
                }
            };

    /**
     * Maps a view id to the view found for it. Only non-null lookups are stored, so the map grows
     * by at most one entry per distinct id used.
     */
    public Map<Integer, View>
            viewCache =
            new LinkedHashMap<>();

    /**
     * Returns the view for the id from the cache, or looks it up in the current content view on a
     * miss. A missing view returns null and is not cached, so every later call for that id
     * searches again.
     */
    public View findCachedView(int id) {

        View result =
                viewCache.get(id);

        if (result == null) {

            View current =
                    findViewById(id);

            // Only views that were found are cached. A null result is never stored, so a view
            // added to the layout later can still be found.
            if (current != null) {

                viewCache.put(
                        id,
                        current
                );

                result = current;
            }
        }

        return result;
    }

    @Override
    public void showMessage(
            String string) {
    }

    @Override
    public void onTokenError(
            String throwable) {
    }

    /**
     * Passes the response's site name value to loadDashboard, the same entry point the broadcast
     * path uses.
     */
    @Override
    public void onTokenReceived(
            TabluaeTokenResp responseData) {
        loadDashboard(responseData.getSitename());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tableau;
    }

    @Override
    public TableauTokenPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getScreenId() {
        return 90;
    }

    /**
     * Requests a new token only when the network is available. Otherwise it shows the no-internet
     * toast and leaves the current page and the stored time unchanged.
     */
    public final void refreshToken() {
        if (
                NetworkUtils.INSTANCE
                        .isNetworkAvailable(this)
        ) {
            // The progress dialog appears only while the window has focus. A call made before the
            // window gains focus, such as the one in onCreate, requests the token without a
            // dialog.
            if (hasWindowFocus()) {
                DialogHelper
                        .INSTANCE
                        .showProgressDialog(this);
            }
            // The request is only started here. The page loads later, when a token reaches
            // loadDashboard.
            presenter.requestToken();

            // The time is taken right after the request is started, so it records when a refresh
            // was asked for, whether or not a token ever arrives.
            long currentTimeMillis =
                    System
                            .currentTimeMillis();


            // The time is stored as a decimal string of epoch milliseconds under
            // "tableau_token_update_time", so a reader must parse it back to a long.
            new PreferenceStore(
                    this
            ).putString(
                    "tableau_token_update_time",
                    String
                            .valueOf(
                                    currentTimeMillis
                            )
            );
        } else {
            // With no network, no request is made and no timestamp is written.
            DialogHelper
                    .INSTANCE
                    .showToast(
                            this,
                            getString(
                                    R.string.no_internet
                            )
                    );
        }
    }

    /**
     * Shows the WebView in place of the createLead text, then loads a locally built HTML page for
     * one of three dashboard views, chosen by the session's position type code. Each call sets up
     * the WebView settings, the cookie policy and the WebViewClient again before it loads the
     * page, so the most recent token always replaces the previous page.
     */
    public void loadDashboard(String response) {

        // Only whether the response is null reaches the log, so the token itself is never written
        // there.
        AppLogger
                .INSTANCE
                .log(
                        "response:---" + (response == null ? "null" : "[hidden]")
                );

        ((TextView)
                findCachedView(
                        ViewIds2.createLead
                ))
                .setVisibility(
                        View.GONE
                );

        ((WebView)
                findCachedView(
                        ViewIds2.webview_source
                ))
                .setVisibility(
                        View.VISIBLE
                );

        // The login data may be null, for example when there is no session. That case still falls
        // through to the last branch below.
        Data data =
                SessionHolder
                        .Companion
                        .getInstance()
                        .getLoginData();

        // String.valueOf turns a null code into the text "null". For example, with no login data
        // the code is "null", which matches neither RM nor DAM, so the default view is shown.
        String postnTypeCd =
                String
                        .valueOf(
                                data != null
                                        ? data.getPostn_type_cd()
                                        : null
                        );

        // The url is used only in the log message of each branch. The page that is actually loaded
        // builds its own source address inside the HTML.
        String url;

        // The dashboard view depends on the user's position type
        if (
                Objects
                        .equals(
                                postnTypeCd,
                                HierarchyRole
                                        .RM
                                        .name()
                        )
        ) {

            // Users whose position type is RM get the view whose path ends in RetailCancellation2.
            url =
                    "https://analytics.example/#/site/DemoSite/views/RetailCancellationDashboard/RetailCancellation2";

            AppLogger
                    .INSTANCE
                    .log(
                            "response:RM URL---" +
                                    StringsKt
                                            .replace(
                                                    url,
                                                    "TOKEN",
                                                    "" + response,
                                                    false
                                            )
                    );

            // The settings are fetched from the cached WebView, so they are the same object that
            // onCreate already configured.
            WebSettings webSettings =
                    ((WebView)
                            findCachedView(
                                    ViewIds2.webview_source
                            ))
                            .getSettings();

            // JavaScript must be on, because the page works only through a module script and the
            // custom viz element it defines.
            webSettings.setJavaScriptEnabled(true);

            // The cookie calls run on every load. createInstance is called before getInstance,
            // because getInstance does not create the sync manager.
            CookieSyncManager
                    .createInstance(
                            this
                    );
            CookieSyncManager
                    .getInstance()
                    .startSync();
            // Cookies must be accepted for the embedded dashboard to keep its session between
            // requests.
            CookieManager
                    .getInstance()
                    .setAcceptCookie(true);
            // The page is loaded from data with no base URL, so any cookie set by the embedded
            // dashboard comes from a different origin than the page. Third-party cookies are
            // therefore allowed for this WebView.
            CookieManager
                    .getInstance()
                    .setAcceptThirdPartyCookies(
                            (WebView)
                                    findCachedView(
                                            ViewIds2.webview_source
                                    ),
                            true
                    );
            ((WebView)
                    findCachedView(
                            ViewIds2.webview_source
                    ))
                    .setWebViewClient(
                            new WebViewClient() {
                                // Loads every clicked link in the same WebView and returns true,
                                // so navigation never leaves the app for an external browser.
                                @Override
                                public boolean shouldOverrideUrlLoading(
                                        WebView view,
                                        String url
                                ) {
                                    view.loadUrl(
                                            url
                                    );

                                    return true;
                                }
                            }
                    );

            // The page is built by hand, and the token is the only value inserted into it at run
            // time.
            StringBuilder
                    stringBuilder =
                    new StringBuilder();

            // The script source and the viz src both start with AppConfig's dashboard URL. The
            // token is passed through htmlEncode, so quotes, angle brackets and ampersands in it
            // cannot end the single-quoted attribute early. A null response becomes the text
            // "null". The page is then loaded with a null base URL as UTF-8 HTML.
            stringBuilder
                    .append(
                            "<html><head><script type='module' src='" + AppConfig.instance.getDashboardUrl("https://analytics.example") + "/javascripts/api/tableau.embedding.3.latest.min.js'></script></head><body><tableau-viz id='tableauViz' src='" + AppConfig.instance.getDashboardUrl("https://analytics.example") + "/#/site/DemoSite/views/RetailCancellationDashboard/RetailCancellation2' device='phone' toolbar='yes' token='"
                    )
                    .append(
                            TextUtils.htmlEncode(String.valueOf(response))
                    )
                    .append(
                            "' </tableau-viz></body></html>"
                    );

            ((WebView)
                    findCachedView(
                            ViewIds2.webview_source
                    )).loadDataWithBaseURL(
                            null,
                            stringBuilder
                                    .toString(),
                            "text/html",
                            "UTF-8",
                            null
                    );

        } else if (
                Objects
                        .equals(
                                postnTypeCd,
                                HierarchyRole
                                        .DAM
                                        .name()
                        )
        ) {

            // Users whose position type is DAM get the view whose path ends in
            // RetailCancellation3. Apart from the view path and the log label, this branch repeats
            // the RM setup step for step.
            url =
                    "https://analytics.example/#/site/DemoSite/views/RetailCancellationDashboard/RetailCancellation3";

            AppLogger
                    .INSTANCE
                    .log(
                            "response:DAM URL---" +
                                    StringsKt
                                            .replace(
                                                    url,
                                                    "TOKEN",
                                                    "" + response,
                                                    false
                                            )
                    );

            WebSettings webSettings =
                    ((WebView)
                            findCachedView(
                                    ViewIds2.webview_source
                            ))
                            .getSettings();

            webSettings.setJavaScriptEnabled(true);

            CookieSyncManager
                    .createInstance(
                            this
                    );
            CookieSyncManager
                    .getInstance()
                    .startSync();
            CookieManager
                    .getInstance()
                    .setAcceptCookie(true);
            CookieManager
                    .getInstance()
                    .setAcceptThirdPartyCookies(
                            (WebView)
                                    findCachedView(
                                            ViewIds2.webview_source
                                    ),
                            true
                    );
            ((WebView)
                    findCachedView(
                            ViewIds2.webview_source
                    ))
                    .setWebViewClient(
                            new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(
                                        WebView view,
                                        String url
                                ) {
                                    view.loadUrl(
                                            url
                                    );

                                    return true;
                                }
                            }
                    );

            StringBuilder
                    stringBuilder =
                    new StringBuilder();

            // Same page template as the RM branch, with only the viz path changed, so the
            // embedding script and token handling stay the same.
            stringBuilder
                    .append(
                            "<html><head><script type='module' src='" + AppConfig.instance.getDashboardUrl("https://analytics.example") + "/javascripts/api/tableau.embedding.3.latest.min.js'></script></head><body><tableau-viz id='tableauViz' src='" + AppConfig.instance.getDashboardUrl("https://analytics.example") + "/#/site/DemoSite/views/RetailCancellationDashboard/RetailCancellation3' device='phone' toolbar='yes' token='"
                    )
                    .append(
                            TextUtils.htmlEncode(String.valueOf(response))
                    )
                    .append(
                            "' </tableau-viz></body></html>"
                    );

            ((WebView)
                    findCachedView(
                            ViewIds2.webview_source
                    )).loadDataWithBaseURL(
                            null,
                            stringBuilder
                                    .toString(),
                            "text/html",
                            "UTF-8",
                            null
                    );
        } else {

            // Every other position type lands here, including the "null" text produced when there
            // is no login data, and gets the view whose path ends in RetailCancellation1.
            url =
                    "https://analytics.example/#/site/DemoSite/views/RetailCancellationDashboard/RetailCancellation1";

            AppLogger
                    .INSTANCE
                    .log(
                            "response:ZL_NSH URL---" +
                                    StringsKt
                                            .replace(
                                                    url,
                                                    "TOKEN",
                                                    "" + response,
                                                    false
                                            )
                    );

            WebSettings webSettings =
                    ((WebView)
                            findCachedView(
                                    ViewIds2.webview_source
                            ))
                            .getSettings();

            webSettings.setJavaScriptEnabled(true);

            CookieSyncManager
                    .createInstance(
                            this
                    );
            CookieSyncManager
                    .getInstance()
                    .startSync();
            CookieManager
                    .getInstance()
                    .setAcceptCookie(true);
            CookieManager
                    .getInstance()
                    .setAcceptThirdPartyCookies(
                            (WebView)
                                    findCachedView(
                                            ViewIds2.webview_source
                                    ),
                            true
                    );
            ((WebView)
                    findCachedView(
                            ViewIds2.webview_source
                    ))
                    .setWebViewClient(
                            new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(
                                        WebView view,
                                        String url
                                ) {
                                    view.loadUrl(
                                            url
                                    );

                                    return true;
                                }
                            }
                    );

            StringBuilder
                    stringBuilder =
                    new StringBuilder();

            // Same template again with the default view path. A change to the page layout must be
            // made in all three branches to keep them consistent.
            stringBuilder
                    .append(
                            "<html><head><script type='module' src='" + AppConfig.instance.getDashboardUrl("https://analytics.example") + "/javascripts/api/tableau.embedding.3.latest.min.js'></script></head><body><tableau-viz id='tableauViz' src='" + AppConfig.instance.getDashboardUrl("https://analytics.example") + "/#/site/DemoSite/views/RetailCancellationDashboard/RetailCancellation1' device='phone' toolbar='yes' token='"
                    )
                    .append(
                            TextUtils.htmlEncode(String.valueOf(response))
                    )
                    .append(
                            "' </tableau-viz></body></html>"
                    );

            ((WebView)
                    findCachedView(
                            ViewIds2.webview_source
                    )).loadDataWithBaseURL(
                            null,
                            stringBuilder
                                    .toString(),
                            "text/html",
                            "UTF-8",
                            null
                    );
        }
    }

    /**
     * onCreate registers the receiver once, and onDestroy unregisters it once. Calling the public
     * register method again would register the same receiver a second time.
     */
    public final void registerLoadReceiver() {
        // ContextCompat keeps the receiver not exported on every API level; the platform flag
        // alone is ignored before API 33.
        ContextCompat.registerReceiver(
                this,
                loadPageReceiver,
                new IntentFilter(
                        "LOAD_PAGE_ACTION"
                ),
                ContextCompat.RECEIVER_NOT_EXPORTED
        );
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so this
     * must be paired with exactly one earlier registerLoadReceiver.
     */
    public final void unregisterLoadReceiver() {
        unregisterReceiver(
                loadPageReceiver
        );
    }

    /**
     * Leaving with back marks the screen as paused and clears the minimise flag, so the next
     * onStart of another screen does not treat this exit as a return from the background.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Written after super.onBackPressed, which only starts finishing the activity, so the
        // flags are still saved before the activity is destroyed.
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getActivityPausedKey(), true);
        // Clearing minimise here undoes what onStop would otherwise suggest, because the user left
        // on purpose.
        new PreferenceStore(this)
                .putBoolean(
                        PrefKeys
                                .INSTANCE
                                .getMinimiseKey(),
                        false
                );
    }

    /**
     * The order matters: the presenter is attached and the receiver registered before
     * refreshToken, so neither the presenter callback nor a broadcast token can arrive at an
     * activity that is not listening.
     */
    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(
                savedInstanceState
        );

        // Starts the screen in the not-paused state. onPause and onDestroy set the flag back to
        // true.
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getActivityPausedKey(), false);
        // Without this the presenter has no view to report the token result to.
        presenter.attachView(this);

        // findCachedView finds the toolbar in the content view that the base class set up from
        // getLayoutId.
        setSupportActionBar(
                (CenteredToolbar)
                        findCachedView(
                                ViewIds2.toolbarTitle
                        )
        );

        ActionBar actionBar =
                getSupportActionBar();

        // The up arrow produces android.R.id.home, which onOptionsItemSelected turns into
        // onBackPressed.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Null when the launching intent has no "data" string extra.
        dataExtra =
                getIntent()
                        .getStringExtra(
                                "data"
                        );

        // Registered before the token request, so a token broadcast sent in reply to the first
        // refresh is not missed.
        registerLoadReceiver();

        // Each WebView setting below is applied behind its own null check, so a layout without the
        // WebView skips them instead of crashing. After the first lookup the same view comes from
        // viewCache.
        WebView webViewJs =
                (WebView)
                        findCachedView(
                                ViewIds2.webview_source
                        );

        WebSettings settings =
                webViewJs != null
                        ? webViewJs.getSettings()
                        : null;

        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }

        // A wide viewport together with overview mode makes the page lay out at its own width and
        // then zoom out to fit the screen.
        WebView webViewWide =
                (WebView)
                        findCachedView(
                                ViewIds2.webview_source
                        );

        WebSettings webSettings =
                webViewWide != null
                        ? webViewWide.getSettings()
                        : null;

        if (webSettings != null) {
            webSettings
                    .setUseWideViewPort(true);
        }

        WebView webViewOverview =
                (WebView)
                        findCachedView(
                                ViewIds2.webview_source
                        );

        WebSettings overviewSettings =
                webViewOverview != null
                        ? webViewOverview.getSettings()
                        : null;

        if (overviewSettings != null) {
            overviewSettings
                    .setLoadWithOverviewMode(
                            true
                    );
        }

        // DOM storage is turned on because the embedding script may keep state in localStorage or
        // sessionStorage.
        WebView webViewStorage =
                (WebView)
                        findCachedView(
                                ViewIds2.webview_source
                        );

        WebSettings storageSettings =
                webViewStorage != null
                        ? webViewStorage.getSettings()
                        : null;

        if (storageSettings != null) {
            storageSettings
                    .setDomStorageEnabled(
                            true
                    );
        }

        // This client hides the progress dialog that refreshToken may have shown once a page
        // finishes. It stays in place until loadDashboard installs its own client.
        WebView webViewClient =
                (WebView)
                        findCachedView(
                                ViewIds2.webview_source
                        );

        if (webViewClient != null) {
            webViewClient.setWebViewClient(
                    new WebViewClient() {
                        @Override
                        public void onPageFinished(
                                WebView view,
                                String url
                        ) {
                            // hideProgressDialog is called on every finished page, including when
                            // no dialog was shown.
                            DialogHelper
                                    .INSTANCE
                                    .hideProgressDialog();
                            super.onPageFinished(
                                    view,
                                    url
                            );
                        }
                        @Override
                        public boolean shouldOverrideUrlLoading(
                                WebView view,
                                String url
                        ) {
                            // Links are kept inside the WebView. A null url or view is ignored,
                            // and the method still returns true, so the system never handles the
                            // link.
                            if (
                                    url != null &&
                                            view != null
                            ) {
                                view.loadUrl(
                                        url
                                );
                            }
                            return true;
                        }
                    }
            );
        }

        // Starts the first token request. The dashboard appears only after a token comes back
        // through onTokenReceived or the receiver.
        refreshToken();
    }

    /**
     * Adds the home menu, whose item onOptionsItemSelected turns into a return to
     * NavigationActivity.
     */
    @Override
    public boolean onCreateOptionsMenu(
            Menu menu) {
        getMenuInflater().inflate(
                R.menu.home_menu,
                menu
        );
        return super.onCreateOptionsMenu(
                menu
        );
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, matching the single registration in onCreate.
        unregisterLoadReceiver();
        super.onDestroy();
        // The screen is marked paused once it is gone, the same value that onPause and
        // onBackPressed write.
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getActivityPausedKey(), true);
    }

    @Override
    public boolean onOptionsItemSelected(
            MenuItem item) {
        // The up arrow goes through onBackPressed, so it updates the same paused and minimise
        // flags as the hardware back button.
        if (
                item
                        .getItemId() == android.R.id.home
        ) {
            onBackPressed();
        }
        // Both checks run in turn, and both still fall through to the super call.
        if (
                item
                        .getItemId() == R.id.homeMenu
        ) {
            // finish only marks this activity to close, so startActivity still runs and opens
            // NavigationActivity in its place.
            finish();
            startActivity(
                    new Intent(
                            this,
                            NavigationActivity
                                    .class
                    )
            );
        }
        return super.onOptionsItemSelected(
                item
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is written on every pause, including when the screen is covered by a dialog or
        // another activity.
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getActivityPausedKey(), true);
    }

    /**
     * Sends the user to PIN entry when the screen was minimised, meaning it stopped without
     * finishing, or when another part of the app asked for PIN entry. getBoolean can return null,
     * which counts as false here.
     */
    @Override
    public void onStart() {
        super.onStart();
        Boolean isMinimise =
                new PreferenceStore(this).getBoolean(PrefKeys.INSTANCE.getMinimiseKey());
        Boolean openingForEnterPin =
                new PreferenceStore(this).getBoolean(PrefKeys.INSTANCE.getOpeningForEnterPinKey());

        if (
                (isMinimise != null && isMinimise) ||
                        (openingForEnterPin != null &&
                                openingForEnterPin)
        ) {
            // Only the opening-for-PIN flag is cleared here. The minimise flag stays set until
            // something else clears it, such as onBackPressed.
            new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getOpeningForEnterPinKey(), false);
            openActivity(
                    this,
                    EnterPinActivity
                            .class
            );
        }
    }

    /**
     * A stop that is not caused by finishing means the app went to the background, so minimise is
     * set and the next onStart asks for the PIN.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Written on every stop, after the true value that onPause wrote just before it.
        new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getActivityPausedKey(), false);
        // isFinishing is true when the stop comes from finish or back navigation, and in that case
        // minimise is left unchanged.
        if (!isFinishing()) {
            new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getMinimiseKey(), true);
        }
    }
}
