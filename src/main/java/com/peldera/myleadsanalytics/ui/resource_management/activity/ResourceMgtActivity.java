/*
 * Shows a toolbar with an Up arrow over PendingRmFragment, placed in R.id.container. The
 * activity's only use of its presenter in this code is returning it from getPresenter.
 */
package com.peldera.myleadsanalytics.ui.resource_management.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import unnamed.ActivityResourceManagementBinding;
import unnamed.PendingRmFragment;
import unnamed.ResourceManagementPresenter;

/**
 * The drawer's resource-management screen: the toolbar and PendingRmFragment, the pending
 * requests with the dealer filter. The detail screen restarts it after a decision.
 */
public final class ResourceMgtActivity extends BaseActivity<ActivityResourceManagementBinding, ResourceManagementPresenter> {
   public ResourceManagementPresenter presenter = new ResourceManagementPresenter();

   @Override
   public int getLayoutId() {
      return R.layout.activity_resource_management;
   }

   @Override
   public ResourceManagementPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setSupportActionBar((CenteredToolbar) findViewById(R.id.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }
      // Added only on first creation, so recreation keeps the restored fragment instead of
      // replacing it with a fresh one.
      if (savedInstanceState == null) {
         getSupportFragmentManager().beginTransaction().replace(R.id.container, new PendingRmFragment()).commit();
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Up acts like Back. The event still goes to super, and its return value is passed on.
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
      }
      return super.onOptionsItemSelected(item);
   }
}
