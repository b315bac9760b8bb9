/*
 * Three buttons switch one fragment slot between PendingFragment, RcInProgressFragment and
 * RcSubmittedFragment. showTab restyles all three buttons so that only the tapped one is filled,
 * then hands the new fragment to DialogHelper.replaceFragment. Pending is shown on first creation.
 * After recreation the restored fragment stays, but the buttons keep their layout styling, because
 * showTab is not called.
 */
package com.peldera.myleadsanalytics.ui.retail_cancellation.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import unnamed.CreateRequestBinding;
import unnamed.DialogHelper;
import unnamed.PendingFragment;
import unnamed.PendingPresenter;
import unnamed.RcInProgressFragment;
import unnamed.RcSubmittedFragment;

/**
 * The drawer's retail invoice cancellation screen: Pending (select and act), In Progress and
 * Submitted tabs, each a list whose rows open RetailCancellationDetailActivity.
 */
public final class RetailICancellationActivity extends BaseActivity<CreateRequestBinding, PendingPresenter> {
    public PendingPresenter presenter = new PendingPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_rc;
    }

    @Override
    public PendingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getBindingVariable() {
        return 71;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) findViewById(R.id.toolbar_create_request));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Each tap builds a new fragment, so returning to a tab shows a new instance rather than
        // the earlier one.
        findViewById(R.id.rcTabPending).setOnClickListener(v -> showTab(v, new PendingFragment()));
        findViewById(R.id.rcTabInProgress).setOnClickListener(v -> showTab(v, new RcInProgressFragment()));
        findViewById(R.id.rcTabSubmitted).setOnClickListener(v -> showTab(v, new RcSubmittedFragment()));
        if (savedInstanceState == null) {
            showTab(findViewById(R.id.rcTabPending), new PendingFragment());
        }
    }

    /** Marks tab as the open one, as the manpower access tabs do, and shows its list. */
    private void showTab(View tab, Fragment fragment) {
        // Each id is cast to Button, so every tab view must be a Button in the layout. Example:
        // tapping In Progress fills it blue with white text and outlines the other two with blue
        // text.
        for (int id : new int[]{R.id.rcTabPending, R.id.rcTabInProgress, R.id.rcTabSubmitted}) {
            Button button = findViewById(id);
            button.setBackgroundResource(button == tab ? R.drawable.blue_btn : R.drawable.blue_border_white_color);
            button.setTextColor(getColor(button == tab ? R.color.white : R.color.blue_colorbtn));
        }
        DialogHelper.instance.replaceFragment(getSupportFragmentManager(), fragment, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts like Back, and the super result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
