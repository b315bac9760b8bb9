/*
 * Builds the manpower dashboard by sending six independent requests from onCreate: three counts
 * and three lists. Each reply arrives in its own MpDashboardView callback and fills only its own
 * views, so the replies can come back in any order. A failure shows a toast and leaves the rest
 * alone. Nothing reloads after onCreate, so the figures stay as first fetched until the screen is
 * recreated.
 */
package com.peldera.myleadsanalytics.ui.man_power_dashboard.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardCountRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.TotalCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutCheckInCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutRegCaCountResponse;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.Collections;

import unnamed.ActivityManPowerDashboardBinding;
import unnamed.DashboardPresenter;
import unnamed.DialogHelper;
import unnamed.MpDashboardAdapter;
import unnamed.MpDashboardView;

/**
 * The drawer's manpower dashboard (TL, DSM, DGM): three consultant counts (total, without
 * registration, without check-in) and the registration, check-in and pending-approval lists.
 */
public final class ManPowerDashboardActivity extends BaseActivity<ActivityManPowerDashboardBinding, DashboardPresenter> implements MpDashboardView {
    public DashboardPresenter presenter = new DashboardPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_man_power_dashboard;
    }

    @Override
    public DashboardPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // Guarded because getSupportActionBar can return null.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("title"));
        }
        // Layout managers are set before any request, because a list callback only sets an
        // adapter, and a RecyclerView without a layout manager shows nothing.
        for (int id : new int[]{R.id.rvMpRegList, R.id.rvMpCheckInList, R.id.rvMpPendingList}) {
            ((RecyclerView) findViewById(id)).setLayoutManager(new LinearLayoutManager(this));
        }
        // The view is attached before the loads so the replies have a view to reach.
        presenter.attachView(this);
        // Each call gets its own new request object with no arguments.
        presenter.loadTotalCaCount(new MpDashboardCountRequest());
        presenter.loadWithoutRegCount(new MpDashboardCountRequest());
        presenter.loadWithoutCheckInCount(new MpDashboardCountRequest());
        presenter.loadRegList(new MpDashboardListRequest());
        presenter.loadCheckInList(new MpDashboardListRequest());
        presenter.loadPendingList(new MpDashboardListRequest());
    }

    /**
     * String.valueOf turns the count into its text form; the other two count callbacks below work
     * the same way.
     */
    @Override
    public void onTotalCaCount(TotalCaCountResponse response) {
        ((TextView) findViewById(R.id.textView_total_ca_s)).setText(String.valueOf(response.getCount()));
    }

    @Override
    public void onWithoutRegCount(WithoutRegCaCountResponse response) {
        ((TextView) findViewById(R.id.textView_ca_s_without_registration)).setText(String.valueOf(response.getCount()));
    }

    @Override
    public void onWithoutCheckInCount(WithoutCheckInCaCountResponse response) {
        ((TextView) findViewById(R.id.textView_ca_s_without_check_in)).setText(String.valueOf(response.getCount()));
    }

    @Override
    public void onRegList(MpDashboardListResponse response) {
        // All three lists go through showList, which differs only in the list, title view and
        // label. A null data list gives an empty adapter, and a total of 12 titles the list with
        // its label followed by " (12)".
        showList(R.id.rvMpRegList, R.id.txtMpRegTitle, R.string.mp_registrations, response);
    }

    @Override
    public void onCheckInList(MpDashboardListResponse response) {
        showList(R.id.rvMpCheckInList, R.id.txtMpCheckInTitle, R.string.mp_check_ins, response);
    }

    @Override
    public void onPendingList(MpDashboardListResponse response) {
        showList(R.id.rvMpPendingList, R.id.txtMpPendingTitle, R.string.mp_pending_approvals, response);
    }

    /** Fills one list and writes its total into its title. */
    public final void showList(int list, int title, int name, MpDashboardListResponse response) {
        ((RecyclerView) findViewById(list)).setAdapter(new MpDashboardAdapter(response.getData() == null ? Collections.emptyList() : response.getData()));
        ((TextView) findViewById(title)).setText(getString(name) + " (" + response.getTotal_count() + ")");
    }

    @Override
    public void showError(String message) {
        // Errors from any of the six requests show as a toast.
        DialogHelper.INSTANCE.showToast(this, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts like Back, and the super call still follows.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
