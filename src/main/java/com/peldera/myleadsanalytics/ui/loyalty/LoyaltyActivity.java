/*
 * Shows a placeholder loyalty screen: the toolbar takes its title from the intent's "title" extra,
 * and its back arrow finishes the activity.
 */
package com.peldera.myleadsanalytics.ui.loyalty;

import android.os.Bundle;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import unnamed.ActivityLoyalityBinding;

/**
 * Loyalty: not offered yet (the drawer's entry shows "coming soon"); the screen says so under
 * its title.
 */
public class LoyaltyActivity extends BaseActivity<ActivityLoyalityBinding, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_loyality;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The caller supplies the title; without a "title" extra, getStringExtra returns null.
        setTitle(getIntent().getStringExtra("title"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
