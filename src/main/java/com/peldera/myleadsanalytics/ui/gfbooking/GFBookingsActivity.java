/*
 * Shows the green form bookings dashboard in a WebView, with the same flow as the bookings screen
 * but its own layout, toolbar and view path. onCreate attaches itself to the presenter and
 * requests a token only when online; the presenter replies through onTokenReceived, which embeds
 * the view with that token, or through showError. onStart and onStop use the same preference keys
 * as the bookings screen, so leaving either dashboard for the background leads to the PIN screen
 * on return.
 */
package com.peldera.myleadsanalytics.ui.gfbooking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.myleadsanalytics.ui.mpin.EnterPinActivity;

import unnamed.GfActivityBookingsBinding;
import unnamed.AppConfig;
import unnamed.DialogHelper;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.TableauTokenPresenter;
import unnamed.TableauTokenView;

/**
 * The real-time green form bookings dashboard (drawer item "gf_bookings"): the Tableau view, embedded with the
 * signed-in user's token as the retail offtake screen embeds its own.
 */
public final class GFBookingsActivity extends BaseActivity<GfActivityBookingsBinding, TableauTokenPresenter> implements TableauTokenView {
    public TableauTokenPresenter presenter = new TableauTokenPresenter();

    @Override
    public TableauTokenPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gf_activity_bookings;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches before requestToken below, so the presenter can call back into this screen.
        presenter.attachView(this);
        setSupportActionBar((CenteredToolbar) findViewById(R.id.toolbarGfBookings));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((WebView) findViewById(R.id.webViewProduct)).getSettings().setJavaScriptEnabled(true);
        // When offline, a toast is all that happens: no token is requested and the WebView never
        // gets a page on this visit.
        if (NetworkUtils.INSTANCE.isConnected(this)) {
            presenter.requestToken();
        } else {
            DialogHelper.INSTANCE.showToast(this, getString(R.string.no_internet));
        }
    }

    @Override
    public void onTokenReceived(TabluaeTokenResp responseData) {
        String host = AppConfig.instance.getDashboardUrl("https://dashboards.example");
        // The query hides the banner, tabs and toolbar; a null getSitename() becomes the text
        // null, and htmlEncode escapes quotes so the token stays inside its single-quoted
        // attribute.
        String page = "<html><head><script type='module' src='" + host + "/javascripts/api/tableau.embedding.3.latest.min.js'></script></head>"
                + "<body><tableau-viz id='tableauViz' src='" + host + "/#/site/DEMOSITE/views/RealTimeDashboard/GFBookings?:embed=y&:showAppBanner=false&:tabs=no&:toolbar=no' device='phone' token='"
                + TextUtils.htmlEncode(String.valueOf(responseData.getSitename())) + "'></tableau-viz></body></html>";
        findViewById(R.id.textNoData).setVisibility(View.GONE);
        WebView webView = findViewById(R.id.webViewProduct);
        webView.setVisibility(View.VISIBLE);
        // With a null base URL, relative links would not resolve, which is why every reference
        // uses the absolute host.
        webView.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }

    @Override
    public void showError(String throwable) {
        DialogHelper.INSTANCE.showToast(this, throwable);
    }

    /** Coming back from the background opens the PIN screen first, as on the other dashboard screens. */
    @Override
    public void onStart() {
        super.onStart();
        PreferenceStore store = new PreferenceStore(this);
        // For example, switching to another app runs onStop without finishing and sets LogInBack,
        // so the next onStart opens the PIN screen.
        if (Boolean.TRUE.equals(store.getBoolean(PrefKeys.INSTANCE.getLogInBackKey()))
                || Boolean.TRUE.equals(store.getBoolean(PrefKeys.INSTANCE.getOpenBackKey()))) {
            // Clears only OpenBack; LogInBack is left as it is.
            store.putBoolean(PrefKeys.INSTANCE.getOpenBackKey(), false);
            // The PIN screen opens on top, and this screen remains underneath it.
            openActivity(this, EnterPinActivity.class);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Back or the home menu finishes the screen, so leaving that way writes no flag.
        if (!isFinishing()) {
            new PreferenceStore(this).putBoolean(PrefKeys.INSTANCE.getLogInBackKey(), true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up behaves like back and closes this screen.
            onBackPressed();
        }
        if (item.getItemId() == R.id.homeMenu) {
            // Finishing makes isFinishing true in onStop, so the PIN flag is not set.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
