/*
 * Runs a screen that shows manpower alerts in two tabs, open and closed, tracked by the
 * selectedTab string. Each tab method restyles the two tab buttons and hands a new fragment to
 * DialogHelper.replaceFragment. onCreate sets the open tab, and every onResume redraws whichever
 * tab is stored. Of the presenter callbacks, clearList switches to the open tab and
 * showRefreshAlerts to the closed tab, while the rest only check their argument. Parcelling stores
 * and restores only selectedTab.
 */
package com.peldera.myleadsanalytics.ui.manpower_alerts.activity;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ClosedAlertsFragment;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ManpowerAlertsBinding;
import unnamed.MpAlertsPresenter;
import unnamed.MpAlertsView;
import unnamed.OpenAlertsFragment;
import unnamed.DialogHelper;
import unnamed.ViewIds2;

public final class ManpowerAlertsActivity extends BaseActivity<ManpowerAlertsBinding, MpAlertsPresenter> implements MpAlertsView, Parcelable {

    /**
     * Rebuilds instances from a parcel through the Parcel constructor, so only selectedTab
     * survives the round trip.
     */
    public static final Creator CREATOR = new Creator(null);
    public OpenAlertsFragment openFragment;
    public ClosedAlertsFragment closedFragment;
    /**
     * Filled lazily by findCachedView and never cleared, so a view stays cached for the life of
     * the instance.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public MpAlertsPresenter presenter = new MpAlertsPresenter();
    /**
     * Any value other than "open", the empty start value included, makes onResume show the closed
     * tab.
     */
    public String selectedTab = "";
    public final String openTab = "open";
    public final String closedTab = "closed";

    public ManpowerAlertsActivity() {
    }

    public ManpowerAlertsActivity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // String.valueOf turns a null read into the text "null", which is not "open", so onResume
        // would then show the closed tab.
        selectedTab = String.valueOf(parcel.readString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manpower_alerts;
    }

    @Override
    public int getBindingVariable() {
        return 102;
    }

    @Override
    public void clearList() {
        showOpenTab();
    }

    // OnError Callback
    @Override
    public void showError(String error) {
        // The error, message, alert-list and duplicate-registration callbacks reject null and do
        // nothing else.
        Intrinsics.checkNotNullParameter(error, "throwable");
    }

    @Override
    public void onMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "string");
    }

    @Override
    public void onAlertsFetched(MPAlertsResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
    }

    @Override
    public void onDuplicateRegResponse(MPAlertDuplicateRegResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
    }

    @Override
    public void showRefreshAlerts() {
        showClosedTab();
    }

    // Looks up a view by id, caching it once found.
    public View findCachedView(int id) {
        // Only found views are stored, so an id that has no view is searched again on every call
        // and yields null.
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    public final void showClosedTab() {
        selectedTab = closedTab;
        // The tab methods cast and use these lookups directly, so a null from findCachedView
        // throws a NullPointerException here.
        Button tabLeft = (Button) findCachedView(ViewIds2.tabLeft);
        tabLeft.setBackgroundResource(R.drawable.white_tab_left);
        Button tabLeft2 = (Button) findCachedView(ViewIds2.tabLeft);
        tabLeft2.setTextColor(ContextCompat.getColor(this, R.color.blue_colorbtn));
        Button tabRight = (Button) findCachedView(ViewIds2.tabRight);
        tabRight.setBackgroundResource(R.drawable.blue_tab_right);
        Button tabRight2 = (Button) findCachedView(ViewIds2.tabRight);

        tabRight2.setTextColor(ContextCompat.getColor(this, R.color.white));

        // A new fragment is built on each call, so every resume and every tab switch replaces the
        // shown fragment with a fresh one.
        closedFragment = new ClosedAlertsFragment();
        DialogHelper DialogHelper = unnamed.DialogHelper.INSTANCE;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        ClosedAlertsFragment fragment = closedFragment;
        Intrinsics.checkNotNull(fragment);
        DialogHelper.replaceFragment(fragmentManager, fragment, false);
    }

    /**
     * Mirror of showClosedTab: the left button becomes blue with white text, the right white with
     * blue text.
     */
    public final void showOpenTab() {
        selectedTab = openTab;
        Button tabLeft = (Button) findCachedView(ViewIds2.tabLeft);
        tabLeft.setBackgroundResource(R.drawable.blue_tab_left);

        Button tabLeft2 = (Button) findCachedView(ViewIds2.tabLeft);

        tabLeft2.setTextColor(ContextCompat.getColor(this, R.color.white));
        Button tabRight = (Button) findCachedView(ViewIds2.tabRight);
        tabRight.setBackgroundResource(R.drawable.white_tab_right);
        Button tabRight2 = (Button) findCachedView(ViewIds2.tabRight);
        tabRight2.setTextColor(ContextCompat.getColor(this, R.color.blue_colorbtn));

        openFragment = new OpenAlertsFragment();
        DialogHelper DialogHelper = unnamed.DialogHelper.INSTANCE;
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        OpenAlertsFragment fragment = openFragment;
        Intrinsics.checkNotNull(fragment);
        DialogHelper.replaceFragment(fragmentManager, fragment, false);
    }

    @Override
    public MpAlertsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be installed as the action bar before getSupportActionBar below can
        // return it.
        setSupportActionBar((CenteredToolbar) findCachedView(ViewIds2.toolbar));
        // Attaching the view here, before onResume, means the presenter can call back into this
        // screen from its first resume.
        getPresenter().attachView(this);

        ActionBar SupportActionBar = getSupportActionBar();
        if (SupportActionBar != null) {
            SupportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This overrides any value restored from a parcel, so every newly created screen first
        // shows the open tab.
        selectedTab = openTab;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow acts as back, but the result of the superclass method is still
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, selectedTab "open" redraws the open tab, while "closed" or "" both redraw
        // the closed tab.
        if (Intrinsics.areEqual(selectedTab, openTab)) {
            showOpenTab();
        } else {
            showClosedTab();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        // createFromParcel reads this single string back, so any field written here must be read
        // in the same order there.
        dest.writeString(selectedTab);
    }

    public static final class Creator implements Parcelable.Creator<ManpowerAlertsActivity> {

        @Override
        public ManpowerAlertsActivity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ManpowerAlertsActivity(parcel);
        }

        @Override
        public ManpowerAlertsActivity[] newArray(int size) {
            return new ManpowerAlertsActivity[size];
        }

        public Creator() {
        }

        /**
         * The marker argument is ignored; CREATOR passes null here.
         */
        public Creator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
