/*
 * A two-tab screen that switches between pending and submitted registrations. Each tab click
 * restyles both buttons and replaces the container's fragment with a new ManPowerRequestsFragment
 * for that status, so the list reloads for the chosen tab. The toolbar title comes from the
 * intent's "title" extra. The pending tab is shown only on a fresh start, and after recreation the
 * restored fragment stays.
 */
package com.peldera.myleadsanalytics.ui.man_power.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;
import com.peldera.myleadsanalytics.ui.man_power.fragment.ManPowerRequestsFragment;

import unnamed.ActivityManPowerBinding;
import unnamed.PendingModel;

/**
 * The drawer's manpower approval screen (DGM): the Pending and Submitted registrations, each tab a
 * ManPowerRequestsFragment; a row opens ManPowerApprovalDetailsActivity.
 */
public final class ManPowerApprovalActivity extends BaseActivity<ActivityManPowerBinding, PendingModel> {
    public PendingModel presenter = new PendingModel();

    @Override
    public int getLayoutId() {
        return R.layout.activity_man_power;
    }

    @Override
    public PendingModel getPresenter() {
        return this.presenter;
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
        findViewById(R.id.tabLeft).setOnClickListener(v -> showTab("pending"));
        findViewById(R.id.tabRight).setOnClickListener(v -> showTab("submitted"));
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the last tab's fragment, so no new one
            // is created.
            showTab("pending");
        }
    }

    /** Styles the tab buttons and shows the registrations of status ("pending" or "submitted"). */
    public final void showTab(String status) {
        // Any status other than "pending" styles the right tab as active. For example, "submitted"
        // gives a white left tab with primary-colour text and a blue right tab with white text.
        boolean pending = "pending".equals(status);
        Button left = findViewById(R.id.tabLeft);
        Button right = findViewById(R.id.tabRight);
        left.setBackgroundResource(pending ? R.drawable.blue_tab_left : R.drawable.white_tab_left);
        right.setBackgroundResource(pending ? R.drawable.white_tab_right : R.drawable.blue_tab_right);
        left.setTextColor(getColor(pending ? R.color.white : R.color.colorPrimary));
        right.setTextColor(getColor(pending ? R.color.colorPrimary : R.color.white));
        // replace drops the previous tab's fragment. The transaction is not added to the back
        // stack, so Back leaves the screen rather than stepping through the tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ManPowerRequestsFragment.newInstance(status)).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back, and the super call still follows.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
