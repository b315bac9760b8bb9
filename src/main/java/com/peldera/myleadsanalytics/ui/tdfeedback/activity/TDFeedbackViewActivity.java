/*
 * Hosts one fragment that shows test-drive feedback for a single opportunity. onCreate attaches
 * the presenter, sets up the toolbar with an up arrow, reads the opportunity id and a
 * search-origin flag from the launching intent, and passes both to the fragment. The presenter's
 * feedback and message callbacks are empty, so nothing is rendered here when they fire.
 */
package com.peldera.myleadsanalytics.ui.tdfeedback.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.tdfeedback.ResponceGetTDFeedback;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.TdFeedbackFragment;
import unnamed.TdFeedbackView;
import unnamed.TdFeedbackViewBinding;
import unnamed.TdFeedbackViewModel;
import unnamed.DialogHelper;
import unnamed.ViewIds2;

public final class TDFeedbackViewActivity extends BaseActivity<TdFeedbackViewBinding, TdFeedbackViewModel> implements TdFeedbackView {
   /**
    * Holds views found by findCachedViewById, keyed by id, so repeated lookups skip findViewById.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   public String optyId = "";
   public String fromSearchFeedback = "";
   public TdFeedbackViewModel presenter = new TdFeedbackViewModel();

   @Override
   public int getScreenId() {
      return 101;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_tdfeedback_view;
   }

   @Override
   public TdFeedbackViewModel getPresenter() {
      return this.presenter;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.presenter.attachView(this);
      this.setSupportActionBar((CenteredToolbar) this.findCachedViewById(ViewIds2.tdFeedbackToolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // getStringExtra yields null when an extra is absent. String.valueOf below then passes the
      // text "null" to the fragment, not a null reference. These key spellings must match what the
      // launching screen puts in the intent.
      this.fromSearchFeedback = this.getIntent().getStringExtra("isFromSearchFeedack");
      this.optyId = this.getIntent().getStringExtra("opty_id");
      DialogHelper uiHelper = DialogHelper.instance;
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      uiHelper.replaceFragment(fragmentManager, TdFeedbackFragment.Companion.newInstance(String.valueOf(this.optyId), String.valueOf(this.fromSearchFeedback)), false);
   }

   @Override
   public void onFeedbackLoaded(ResponceGetTDFeedback responseData) {
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void showMessage(String toString, String s) {
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow acts like back, and the call still falls through to super so other handling
      // is kept.
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   public View findCachedViewById(int id) {
      Map<Integer, View> cache = this.viewCache;
      View view = cache.get(id);
      // Only non-null results are cached, so an id missing from the layout is searched again on
      // every call.
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }
}
