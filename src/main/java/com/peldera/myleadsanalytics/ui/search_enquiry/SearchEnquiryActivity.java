/*
 * Hosts the search-enquiry screen. onCreate turns the toolbar into the action bar with the
 * activity's title and an up arrow, then adds SearchEnquiryFragment only on first creation.
 * Pressing up closes the whole activity.
 */
package com.peldera.myleadsanalytics.ui.search_enquiry;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.SearchEnquiryBinding;
import unnamed.SearchEnquiryFragment;
import unnamed.LeadCategoryPresenter;
import unnamed.ViewIds2;
import unnamed.DialogHelper;

public final class SearchEnquiryActivity extends BaseActivity<SearchEnquiryBinding, LeadCategoryPresenter>{


    public LeadCategoryPresenter presenter = new LeadCategoryPresenter();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    @Override
    public LeadCategoryPresenter getPresenter() {
        return presenter;
    }
    @Override
    public int getScreenId() {
        return 80;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_enquiry;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is set first, so the title and up arrow set below apply to it.
        setSupportActionBar((CenteredToolbar) getCachedView(ViewIds2.toolbarSearch));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getTitle());
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }

        DialogHelper uiHelper = DialogHelper.INSTANCE;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A new fragment is added only on first creation; after recreation the restored
        // instance is kept.
        if (savedInstanceState == null) {
            // The fragment is created with two empty-string arguments.
            uiHelper.replaceFragment(supportFragmentManager, SearchEnquiryFragment.Companion.newInstance("", ""), false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up finishes the activity instead of popping fragments, and returning true marks the
        // event as handled.
        finish();
        return true;
    }
    /**
     * Views found by id are cached in viewCache. A missing id returns null and is looked up again
     * on the next call.
     */
    public View getCachedView(int id) {
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        view = findViewById(id);
        if (view != null) {
            viewCache.put(id, view);
        }
        return view;
    }
}
