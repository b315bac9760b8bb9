/*
 * Manages device-access requests by status: the tab shown is kept in status, and the picked
 * pending rows in selected. load restyles the three tabs, clears the selection and asks the
 * presenter for that status. onAccessResponse then builds a selectable AccessListAdapter for
 * pending, or a DeviceAccessAdapter for the other tabs. Selection changes go through the presenter
 * and come back as showResults, which shows the action bar only while something is picked. Approve
 * or reject sends the picked ids with the decision, and OK on the result dialog reloads the
 * pending tab.
 */
package com.peldera.myleadsanalytics.ui.manpower_access.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.manpower_access.AccessApprovalRequest;
import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessRequest;
import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessResponse;
import com.peldera.myleadsanalytics.data.api.manpower_access.Result;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AccessListAdapter;
import unnamed.ActivityMpAccessBinding;
import unnamed.DeviceAccessAdapter;
import unnamed.DialogHelper;
import unnamed.ManpowerAccessPresenter;
import unnamed.ManpowerAccessView;

/**
 * The drawer's device-access approvals (DGM): Pending, Approved and Rejected tabs (the included
 * tab binding calls the presenter). Pending rows can be picked, at most 10, and approved or
 * rejected together; the other tabs are read-only.
 */
public final class ManpowerAccessActivity extends BaseActivity<ActivityMpAccessBinding, ManpowerAccessPresenter>
        implements ManpowerAccessView, AccessListAdapter.OnSelectionListener, DeviceAccessAdapter.AccessListener {
    public ManpowerAccessPresenter presenter = new ManpowerAccessPresenter();
    /**
     * onAccessResponse reads this to choose the adapter, so it must be set before the request goes
     * out.
     */
    public String status = "pending";
    /**
     * showResults replaces this list instead of changing it, and submit reads it.
     */
    public ArrayList<Result> selected = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mp_access;
    }

    @Override
    public int getBindingVariable() {
        return 71;
    }

    @Override
    public ManpowerAccessPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) findViewById(R.id.toolbar_create_request));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getIntent().getStringExtra("title"));
        }
        presenter.attachView(this);
        ((RecyclerView) findViewById(R.id.rvAccess)).setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btnAccessApprove).setOnClickListener(v -> submit("approved"));
        findViewById(R.id.btnAccessReject).setOnClickListener(v -> submit("rejected"));
        // Every creation, including a recreation, starts on the pending tab.
        load("pending");
    }

    /** Shows the tab of status and asks for its requests. */
    public final void load(String status) {
        this.status = status;
        int[] tabs = {R.id.tabPending, R.id.tabApproved, R.id.tabRejected};
        String[] names = {"pending", "approved", "rejected"};
        for (int i = 0; i < tabs.length; i++) {
            // The tab whose name equals status is drawn filled with white text; the others are
            // outlined with blue text.
            boolean on = names[i].equals(status);
            Button tab = findViewById(tabs[i]);
            tab.setBackgroundResource(on ? R.drawable.blue_btn : R.drawable.blue_border_white_color);
            tab.setTextColor(getColor(on ? R.color.white : R.color.blue_colorbtn));
        }
        // Clears the selection and hides the action bar while the new tab loads, so picks from an
        // earlier tab are never sent.
        showResults(new ArrayList<>());
        presenter.requestManpowerAccess(new ManpowerAccessRequest(status));
    }

    public final void submit(String decision) {
        // Only each picked row's CA login id is sent, in selection order.
        ArrayList<String> ids = new ArrayList<>();
        for (Result result : selected) {
            ids.add(result.getCa_login_id());
        }
        // The progress dialog is hidden again in onAccessApprovalResult or in showError.
        DialogHelper.INSTANCE.showProgressDialog(this);
        presenter.submitAccessApproval(new AccessApprovalRequest(ids, decision));
    }

    @Override
    public void onAccessResponse(ManpowerAccessResponse response) {
        RecyclerView list = findViewById(R.id.rvAccess);
        // A null result becomes an empty list, and a null total falls back to the row count, so 4
        // rows with no total give 4.
        java.util.List<Result> rows = response.getResult() == null ? Collections.emptyList() : response.getResult();
        int total = response.getTotal() == null ? rows.size() : response.getTotal();
        // Pending gets the selectable adapter with access type 1; approved and rejected get
        // DeviceAccessAdapter in display mode 2.
        if ("pending".equals(status)) {
            AccessListAdapter adapter = new AccessListAdapter(this, this);
            adapter.setAccessType(1);
            adapter.setTotalRows(total);
            adapter.addResults(rows);
            // Each reply builds a new adapter, so rows never pile up across loads.
            list.setAdapter(adapter);
        } else {
            DeviceAccessAdapter adapter = new DeviceAccessAdapter(this, this);
            adapter.setDisplayMode(2);
            adapter.setTotalCount(total);
            adapter.addItems(rows);
            list.setAdapter(adapter);
        }
        // The empty message depends on the rows received, not on the total.
        findViewById(R.id.txtNoAccess).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSelectionChanged(ArrayList<Result> selectedIds) {
        // The selection goes through the presenter, which answers with showResults.
        presenter.showAccessResults(selectedIds);
    }

    @Override
    public void onItemClicked(int position, Result result, CharSequence text) {
    }

    @Override
    public void showResults(ArrayList<Result> list) {
        // The list is copied, so later changes to the list that was passed in do not alter what
        // submit sends.
        selected = new ArrayList<>(list);
        findViewById(R.id.llAccessActions).setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAccessApprovalResult(String msg) {
        DialogHelper.INSTANCE.hideProgressDialog();
        // The dialog cannot be cancelled, so the user must tap OK, which reloads the pending tab.
        new AlertDialog.Builder(this, R.style.AlertDialogTheme).setMessage(msg).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> load("pending")).show();
    }

    @Override
    public void showError(String message) {
        // The progress dialog is also hidden here, because the error may end a submit.
        DialogHelper.INSTANCE.hideProgressDialog();
        DialogHelper.INSTANCE.showToast(this, message);
    }

    /**
     * Called for the pending tab; onLoadingStopped and onStateReset below load the approved and
     * rejected tabs.
     */
    @Override
    public void onDataRefreshed() {
        load("pending");
    }

    @Override
    public void onLoadingStopped() {
        load("approved");
    }

    @Override
    public void onStateReset() {
        load("rejected");
    }

    /**
     * The remaining tab callbacks do nothing on this screen.
     */
    @Override
    public void onLoadingStarted() {
    }

    @Override
    public void onViewRefreshed() {
    }

    @Override
    public void onDataCleared() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
