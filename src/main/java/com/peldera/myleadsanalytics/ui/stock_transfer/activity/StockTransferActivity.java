/*
 * Hosts the stock transfer list screen with two tabs, pending and submitted, each shown by
 * swapping in a new fragment and restyling the pair of tab buttons. onCreate installs the toolbar,
 * attaches the presenter and sets currentTab to PENDING. onResume then rebuilds whichever tab
 * currentTab names. The tab-selection callbacks switch tabs the same way, while onResponse and
 * onErrorServer do nothing here.
 */
package com.peldera.myleadsanalytics.ui.stock_transfer.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.stocktransfer.STResponse;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import unnamed.FollowUpViewModel;
import unnamed.StPendingFragment;
import unnamed.StockTransferBinding;
import unnamed.StockTransferView;
import unnamed.SubmittedFragment;
import unnamed.DialogHelper;
import unnamed.ViewIds2;
import androidx.core.content.ContextCompat;

public final class StockTransferActivity extends BaseActivity<StockTransferBinding, FollowUpViewModel> implements StockTransferView {

    public FollowUpViewModel presenter = new FollowUpViewModel();

    /**
     * Empty until onCreate sets it; onResume treats any value other than PENDING as the submitted
     * tab.
     */
    public String currentTab = "";

    @Override
    public int getBindingVariable() {
        // Returns this screen's fixed id, 88.
        return SCREEN_ID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_stck_transfer;
    }

    @Override
    public FollowUpViewModel getPresenter() {
        return presenter;
    }

    /**
     * Each holds the most recently created fragment for its tab and is replaced by a new instance
     * on every switch.
     */
    public StPendingFragment btn1;

    public SubmittedFragment btn2;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* ---------------- Toolbar ---------------- */
        setSupportActionBar(
                (CenteredToolbar)
                        getCachedView(ViewIds2.toolbarStockTransfer)
        );


        // Attaching after the toolbar is set up but before the first onResume lets the presenter
        // call back into tab selection.
        getPresenter().attachView(this);

        /* ---------------- Back Button ---------------- */
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Makes the first onResume open the pending tab.
        currentTab = PENDING;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves like Back, and the item is still passed to super
            // afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResponse(STResponse responseData) {

    }

    @Override
    public void onPendingSelected() {
        showPendingTab();
    }

    @Override
    public void onSubmittedSelected() {
        showSubmittedTab();
    }

    @Override
    public void onErrorServer(String str) {
    }

    /**
     * Lazy findViewById cache: only non-null views are stored, so a missing id returns null on
     * every call.
     */
    public View getCachedView(int resId) {
        if (!viewCache.containsKey(resId)) {
            View view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            }
        }
        return viewCache.get(resId);
    }

    public final String PENDING = "Pending";
    public final String SUBMITTED = "Submitted";

    /* ---------------- Fragment Switch Methods ---------------- */
    public final void showPendingTab() {
        // Recorded first so that a later onResume reopens this tab.
        currentTab = PENDING;

        int leftBtnId = ViewIds2.btnPending;  // Pending button
        int rightBtnId = ViewIds2.btnSubmitted; // Submitted button

        ((Button) getCachedView(leftBtnId))
                .setBackgroundResource(R.drawable.blue_tab_left);
        ((Button) getCachedView(leftBtnId))
                .setTextColor(ContextCompat.getColor(this, R.color.white));

        ((Button) getCachedView(rightBtnId))
                .setBackgroundResource(R.drawable.white_tab_right);
        ((Button) getCachedView(rightBtnId))
                .setTextColor(ContextCompat.getColor(this, R.color.blue_colorbtn));

        // A fresh fragment is created on every call, including each onResume, so the tab content
        // is rebuilt rather than reused.
        btn1 = new StPendingFragment();
        DialogHelper.instance.replaceFragment(getSupportFragmentManager(), btn1, false);
    }


    public final void showSubmittedTab() {
        // Mirror of showPendingTab, with the blue and white drawables and colours swapped between
        // the two buttons.
        currentTab = SUBMITTED;

        int leftBtnId = ViewIds2.btnPending;  // Pending button
        int rightBtnId = ViewIds2.btnSubmitted; // Submitted button

        ((Button) getCachedView(leftBtnId))
                .setBackgroundResource(R.drawable.white_tab_left);
        ((Button) getCachedView(leftBtnId))
                .setTextColor(ContextCompat.getColor(this, R.color.blue_colorbtn));

        ((Button) getCachedView(rightBtnId))
                .setBackgroundResource(R.drawable.blue_tab_right);
        ((Button) getCachedView(rightBtnId))
                .setTextColor(ContextCompat.getColor(this, R.color.white));

        // Replace with SubmittedFragment
        btn2 = new SubmittedFragment();
        DialogHelper.instance.replaceFragment(getSupportFragmentManager(), btn2, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: after leaving while on Submitted, currentTab is "Submitted", so the else branch
        // recreates the submitted tab and restyles its button.
        if (Objects.equals(currentTab, PENDING)) {
            showPendingTab();
        } else {
            showSubmittedTab();
        }
    }

    private static final int SCREEN_ID = 88;
}
