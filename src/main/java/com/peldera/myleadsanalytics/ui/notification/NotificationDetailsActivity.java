/*
 * Shows one notification's title, creation text and message, taken straight from the intent
 * extras; there is no presenter and nothing is loaded. A missing extra leaves its TextView empty,
 * because setText(null) shows no text.
 */
package com.peldera.myleadsanalytics.ui.notification;

import android.os.Bundle;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import unnamed.ActivityNotificationDetailsBinding;

/**
 * One notification (extras "title", "message", "created").
 */
public class NotificationDetailsActivity extends BaseActivity<ActivityNotificationDetailsBinding, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_details;
    }

    @Override
    public Object getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.nav_drawer_item_notification);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.detailTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.detailDate)).setText(getIntent().getStringExtra("created"));
        ((TextView) findViewById(R.id.detailMessage)).setText(getIntent().getStringExtra("message"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes this activity instead of navigating to a declared parent.
        finish();
        return true;
    }
}
