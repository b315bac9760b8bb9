/*
 * Shows a fixed screen: the toolbar title comes from the "title" extra, the app name from
 * resources, and the version line by formatting the version string resource with a literal.
 */
package com.peldera.myleadsanalytics.ui.aboutus;

import android.os.Bundle;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import unnamed.FragmentAboutUsBinding;

/**
 * The drawer's "About Us": the app's name and its version, written as the splash writes it.
 */
public class AboutUsActivity extends BaseActivity<FragmentAboutUsBinding, Object> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public Object getPresenter() {
        // Null, so BaseActivity binds nothing useful; the screen keeps no state.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra("title"));
        // Must follow setSupportActionBar, before which the action bar can be null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ((TextView) findViewById(R.id.aboutAppName)).setText(R.string.app_name);
        // The same literal as the splash and the drawer show.
        ((TextView) findViewById(R.id.aboutVersion)).setText(String.format(getString(R.string.version), "3.2.3"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen and returns true to mark the event handled.
        finish();
        return true;
    }
}
