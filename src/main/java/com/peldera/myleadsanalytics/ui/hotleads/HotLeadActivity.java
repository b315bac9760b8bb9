/*
 * Hosts the hot-leads list: it sets up the toolbar with the hot-leads title and a back arrow, then
 * places HotLeadsFragment in its container, but only on a fresh start.
 */
package com.peldera.myleadsanalytics.ui.hotleads;

import android.os.Bundle;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import unnamed.ActivityHotLeadBinding;

/**
 * Hot leads (the dashboard's tile for TL, DSM and DGM): hosts HotLeadsFragment.
 */
public class HotLeadActivity extends BaseActivity<ActivityHotLeadBinding, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_lead;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.lead_hots_nav);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager restores the existing fragment, so skipping this
        // keeps it from being replaced by a new one that would fetch again.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.hotLeadsContainer, new HotLeadsFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up simply finishes, which returns to whichever screen started this one.
        finish();
        return true;
    }
}
