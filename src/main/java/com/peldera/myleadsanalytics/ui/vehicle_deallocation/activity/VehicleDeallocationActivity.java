/*
 * Shows deallocation requests under two tabs, Pending and Submitted, by swapping a new fragment
 * into the screen each time a tab is shown. showPendingTab and showSubmittedTab restyle the two
 * tab buttons so the chosen one looks active, record the choice in selectedStatus, and hand the
 * fragment to DialogHelper.replaceFragment. onCreate records the pending tab without showing it,
 * and onResume, which follows onCreate, rebuilds whichever tab is recorded. The presenter gets
 * this activity as its view and can switch tabs through onPendingSelected and onComplete.
 */
package com.peldera.myleadsanalytics.ui.vehicle_deallocation.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDResponse;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.ActivityVdBinding;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PendingRequestsFragment;
import unnamed.PendingRequestsPresenter;
import unnamed.SubmittedRequestsFragment;
import unnamed.DialogHelper;
import unnamed.VehicleDeallocationCallback;
import unnamed.ViewIds2;

public final class VehicleDeallocationActivity extends BaseActivity<ActivityVdBinding, PendingRequestsPresenter> implements VehicleDeallocationCallback {

    /**
     * After onCreate this holds either pendingStatus or submittedStatus. onResume reads it, and
     * any value other than "Pending" leads to the submitted tab.
     */
    public String selectedStatus = "";
    public PendingRequestsFragment pendingFragment;
    public SubmittedRequestsFragment submittedFragment;

    public final String pendingStatus = "Pending";
    public final String submittedStatus = "Submitted";
    public PendingRequestsPresenter viewModel = new PendingRequestsPresenter();

    /**
     * Only non-null lookups are stored, so an id with no view is searched again on every call.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Looks up a view by id once and caches it for later calls.
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    /**
     * This is a presenter callback that moves to the pending tab and replaces its fragment with a
     * new one.
     */
    @Override
    public void onPendingSelected() {
        showPendingTab();
    }

    /**
     * This is a presenter callback that moves to the submitted tab, which also replaces the shown
     * fragment.
     */
    @Override
    public void onComplete() {
        showSubmittedTab();
    }

    @Override
    public void onError(String throwable) {
        // This throws NullPointerException on a null message and does nothing else with it.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    @Override
    public void onSuccess(VDResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
    }

    @Override
    public int getBindingVariable() {
        return 99;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vd;
    }


    @Override
    public PendingRequestsPresenter getPresenter() {
        return viewModel;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is installed before getSupportActionBar is called, so that call returns this
        // toolbar's bar. The cast throws if the view found is not a CenteredToolbar.
        this.setSupportActionBar((CenteredToolbar) findCachedView(ViewIds2.toolbar));
        // Attaching lets the presenter call back into the tab methods above.
        getPresenter().attachView(this);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // No fragment is added here; onResume runs next and shows the pending tab because of this
        // value.
        selectedStatus = pendingStatus;
    }


    @Override
    public void onResume() {
        super.onResume();
        // areEqual is a null-safe equality check, so a null status simply takes the submitted
        // branch.
        if (Intrinsics.areEqual(selectedStatus, pendingStatus)) {
            showPendingTab();
        } else {
            showSubmittedTab();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int itemId = item.getItemId();
        switch (itemId) {
            // home is the up arrow enabled in onCreate. There is no break, but the switch has no
            // other case, so the call always ends with super's result.
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showPendingTab() {
        // The status is recorded first so that a later onResume rebuilds this same tab.
        selectedStatus = pendingStatus;

        ((Button) findCachedView(ViewIds2.tabPending)).setBackgroundResource(R.drawable.blue_tab_left);
        ((Button) findCachedView(ViewIds2.tabPending)).setTextColor(ContextCompat.getColor(this, R.color.white));
        ((Button) findCachedView(ViewIds2.tabSubmitted)).setBackgroundResource(R.drawable.white_tab_right);
        ((Button) findCachedView(ViewIds2.tabSubmitted)).setTextColor(ContextCompat.getColor(this, R.color.blue_colorbtn));

        // A new instance is created on every call, so returning to the tab never reuses the
        // previous fragment's state.
        pendingFragment = new PendingRequestsFragment();
        DialogHelper uiHelper = DialogHelper.INSTANCE;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // This throws if the fragment manager is null, before any replacement is attempted.
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        PendingRequestsFragment fragment = this.pendingFragment;
        Intrinsics.checkNotNull(fragment);
        uiHelper.replaceFragment(fragmentManager, fragment, false);
    }

    public final void showSubmittedTab() {
        // This mirrors showPendingTab with the styles swapped, and it records the status for
        // onResume.
        selectedStatus = submittedStatus;

        ((Button) findCachedView(ViewIds2.tabPending)).setBackgroundResource(R.drawable.white_tab_left);
        ((Button) findCachedView(ViewIds2.tabPending)).setTextColor(ContextCompat.getColor(this, R.color.blue_colorbtn));
        ((Button) findCachedView(ViewIds2.tabSubmitted)).setBackgroundResource(R.drawable.blue_tab_right);
        ((Button) findCachedView(ViewIds2.tabSubmitted)).setTextColor(ContextCompat.getColor(this, R.color.white));

        submittedFragment = new SubmittedRequestsFragment();
        DialogHelper uiHelper = DialogHelper.INSTANCE;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        SubmittedRequestsFragment fragment = this.submittedFragment;
        Intrinsics.checkNotNull(fragment);
        uiHelper.replaceFragment(fragmentManager, fragment, false);
    }
}
