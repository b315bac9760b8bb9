/*
 * Drives a drill-down list of delayed test drives whose first screen depends on the login's
 * position type code from the session. ZM and "EMRG MKT ZM" start on a region list, SHQ on a zone
 * list, and RM and "EMRG MKT RM" on a dealership list; every other code fetches dealer and
 * division data from the server. Picking a zone opens regions scoped to that zone's login id,
 * picking a region opens dealerships scoped to the region's login id, and picking a dealership
 * opens its divisions. The role code, the last picked login id and the last server response are
 * kept in fields so later callbacks can reuse them.
 */
package com.peldera.myleadsanalytics.ui.testdrive_delayed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import unnamed.AppLogger;
import unnamed.DealerDivisionCallback;
import unnamed.MissedDealershipFragment;
import unnamed.TdDivisionListFragment;
import unnamed.HierarchyRole;
import unnamed.NetworkUtils;
import unnamed.MissedRegionFragment;
import unnamed.MissedTlFragment;
import unnamed.TdSmFragment;
import unnamed.SessionHolder;
import unnamed.TestDriveDelayedBinding;
import unnamed.TestDriveDelayedPresenter;
import unnamed.DialogHelper;
import unnamed.ViewIds2;
import unnamed.MissedZoneFragment;

public final class TestDriveDelayedActivity extends BaseActivity<TestDriveDelayedBinding, TestDriveDelayedPresenter> implements DealerDivisionCallback, TdSmFragment.Listener, MissedTlFragment.TdListener, MissedDealershipFragment.TdListener, TdDivisionListFragment.DivisionInteractionListener, MissedZoneFragment.TdListener, MissedRegionFragment.TdListener {
   /**
    * These fields keep the latest instance of each list fragment this activity has shown.
    */
   public TdDivisionListFragment divisionFragment;
   public MissedRegionFragment regionListFragment;
   public MissedDealershipFragment dealershipFragment;
   /**
    * Role code from the session, left as "" when the login data or code is missing.
    * onDivisionSelected, fetchDealerDivisions and onSuccess all branch on it.
    */
   public String postnTypeCode = "";
   public TestDriveDelayedPresenter presenter = new TestDriveDelayedPresenter();
   public MissedZoneFragment zoneListFragment;
   /**
    * Login id of the last zone or region picked, handed to the division list as a fallback. It
    * stays "" until a pick and may become null if the picked item has no id.
    */
   public String selectedLoginId = "";
   public Map<Integer, View> cachedViews = new LinkedHashMap<>();
   /**
    * Last response from fetchDealerDivisions, kept so onDivisionSelected can filter divisions by
    * dealer code without another request. It is null until onSuccess runs.
    */
   public DealerDivisionResponse dealerDivisionResponse;

   @Override
   public int getScreenId() {
      return 92;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_testdrive_delayed;
   }

   @Override
   public TestDriveDelayedPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The toolbar is looked up through the view cache, so it is stored in cachedViews from this
      // first call.
      this.setSupportActionBar((CenteredToolbar) this.findCachedViewById(ViewIds2.testDriveDelayedToolbar));
      this.getPresenter().attachView(this);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      SessionHolder.SessionManager session = SessionHolder.SESSION;
      Data data = session.getSession().getLoginData();
      if (data != null) {
         String postnTypeCd = data.getPostn_type_cd();
         if (postnTypeCd != null) {
            this.postnTypeCode = postnTypeCd;
         }
      }

      // Unlike postnTypeCode, this value goes through String.valueOf, so a missing code becomes
      // "null", matches no role below and falls to the fetch branch.
      Data loginData = session.getSession().getLoginData();
      String userPostnType = String.valueOf(loginData != null ? loginData.getPostn_type_cd() : null);

      // ZM and "EMRG MKT ZM" both start on a region list with no preloaded data.
      if (Objects.equals(userPostnType, HierarchyRole.ZM.name())) {
         this.regionListFragment = MissedRegionFragment.Companion.forTestDrives(null);
         DialogHelper uiHelper = DialogHelper.instance;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         uiHelper.replaceFragment(fragmentManager, this.regionListFragment, false);
      } else if (Objects.equals(userPostnType, "EMRG MKT ZM")) {
         this.regionListFragment = MissedRegionFragment.Companion.forTestDrives(null);
         DialogHelper uiHelper = DialogHelper.instance;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         uiHelper.replaceFragment(fragmentManager, this.regionListFragment, false);
      } else {
         HierarchyRole shqRole = HierarchyRole.SHQ;
         if (Objects.equals(userPostnType, shqRole.name())) {
            this.zoneListFragment = MissedZoneFragment.Companion.forTestDrives(null);
            DialogHelper uiHelper = DialogHelper.instance;
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            uiHelper.replaceFragment(fragmentManager, this.zoneListFragment, false);
         } else if (Objects.equals(userPostnType, HierarchyRole.RM.name())) {
            this.dealershipFragment = MissedDealershipFragment.Companion.forTestDrives(null);
            DialogHelper uiHelper = DialogHelper.instance;
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            uiHelper.replaceFragment(fragmentManager, this.dealershipFragment, false);
         } else if (Objects.equals(userPostnType, "EMRG MKT RM")) {
            this.dealershipFragment = MissedDealershipFragment.Companion.forTestDrives(null);
            DialogHelper uiHelper = DialogHelper.instance;
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            uiHelper.replaceFragment(fragmentManager, this.dealershipFragment, false);
         } else {
            // Other roles start from the dealer/division list fetched from the server
            this.fetchDealerDivisions();
         }
      }
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.home_menu, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
      }

      // Both checks run independently: the up arrow goes back one step, while the home menu item
      // closes the whole activity.
      if (item.getItemId() == R.id.homeMenu) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onDivisionSelected(OrgDetail orgDetail) {
      // Example: with cached divisions for dealers A, A and B, selecting dealer A keeps two
      // entries. With no response yet, the list stays null.
      DealerDivisionResponse response = this.dealerDivisionResponse;
      ArrayList<DivisionDetail> divisionDetails = null;
      if (response != null) {
         List<DivisionDetail> allDivisions = response.getDivision_details();
         if (allDivisions != null) {
            divisionDetails = new ArrayList<>();
            for (DivisionDetail detail : allDivisions) {
               if (Objects.equals(detail.getDealer_code(), orgDetail.getDealer_code())) {
                  divisionDetails.add(detail);
               }
            }
         }
      }

      // Roles outside RM, ZM, SHQ and their EMRG MKT variants use the divisions already fetched.
      // The listed roles instead build the division fragment from the dealer code alone and pass
      // the last picked login id as a fallback.
      if (!Objects.equals(this.postnTypeCode, HierarchyRole.RM.name()) && !Objects.equals(this.postnTypeCode, HierarchyRole.ZM.name()) && !Objects.equals(this.postnTypeCode, HierarchyRole.SHQ.name()) && !Objects.equals(this.postnTypeCode, "EMRG MKT RM") && !Objects.equals(this.postnTypeCode, "EMRG MKT ZM")) {
         // Null covers both a missing response and a response without division details; in that
         // case a toast is shown instead of navigating.
         if (divisionDetails == null || divisionDetails.isEmpty()) {
            DialogHelper.instance.showToast(this, this.getString(R.string.no_division_data_found));
            return;
         }

         this.divisionFragment = TdDivisionListFragment.Companion.newInstanceWithDetails(divisionDetails);
         DialogHelper uiHelper = DialogHelper.instance;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         uiHelper.replaceFragment(fragmentManager, this.divisionFragment, true);
      } else {
         this.divisionFragment = TdDivisionListFragment.Companion.newInstance(orgDetail.getDealer_code());
         this.divisionFragment.setFallbackLoginId(this.selectedLoginId);
         DialogHelper uiHelper = DialogHelper.instance;
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         uiHelper.replaceFragment(fragmentManager, this.divisionFragment, true);
      }
   }

   @Override
   public void onError(String throwable) {
      DialogHelper uiHelper = DialogHelper.instance;
      uiHelper.hideProgressDialog();
      uiHelper.showToast(this, throwable);
   }

   /**
    * Needs a network connection; without one, only a toast is shown and nothing is requested. The
    * progress dialog opened here is closed in onSuccess or onError.
    */
   public final void fetchDealerDivisions() {
      if (NetworkUtils.instance.isConnected(this)) {
         DialogHelper.instance.showProgressDialog(this);
         SessionHolder.SessionManager session = SessionHolder.SESSION;
         Data loginData = session.getSession().getLoginData();
         String userLogin = loginData != null ? loginData.getUser_login_s() : null;
         loginData = session.getSession().getLoginData();
         String postnTypeCd = loginData != null ? loginData.getPostn_type_cd() : null;
         loginData = session.getSession().getLoginData();
         String divisionId = loginData != null ? loginData.getDivision_id() : null;
         loginData = session.getSession().getLoginData();
         // String.valueOf turns a missing dealer code into the text "null", while the other
         // request fields stay null.
         String dealerCode = String.valueOf(loginData != null ? loginData.getDealer_code() : null);
         DealerDivisionRequest request = new DealerDivisionRequest("com.peldera.myleadsanalytics", userLogin, postnTypeCd, divisionId, dealerCode);
         AppLogger.instance.log("DealerDivisionRequest: " + (new Gson()).toJson(request));
         // TL and DSM logins pass true to fetchDivisions; every other role passes false.
         if (!Objects.equals(this.postnTypeCode, HierarchyRole.TL.name()) && !Objects.equals(this.postnTypeCode, HierarchyRole.DSM.name())) {
            this.presenter.fetchDivisions(request, false);
         } else {
            this.presenter.fetchDivisions(request, true);
         }
      } else {
         DialogHelper.instance.showToast(this, this.getString(R.string.action_check_network));
      }
   }

   @Override
   public void onSuccess(DealerDivisionResponse responseData) {
      // Stored before branching so onDivisionSelected can later filter this response.
      this.dealerDivisionResponse = responseData;
      AppLogger.instance.log("DealerDivisionResponse: " + (new Gson()).toJson(responseData));
      DialogHelper uiHelper = DialogHelper.instance;
      uiHelper.hideProgressDialog();
      // DAM, DP, RM, SHQ and "EMRG MKT RM" go to a dealership list built from the org details.
      // DSM, TL and DGM go straight to the division list. Any other code only hides the progress
      // dialog and shows nothing new.
      if (!Objects.equals(this.postnTypeCode, HierarchyRole.DAM.name()) && !Objects.equals(this.postnTypeCode, HierarchyRole.DP.name()) && !Objects.equals(this.postnTypeCode, HierarchyRole.RM.name()) && !Objects.equals(this.postnTypeCode, HierarchyRole.SHQ.name()) && !Objects.equals(this.postnTypeCode, "EMRG MKT RM")) {
         if (!Objects.equals(this.postnTypeCode, HierarchyRole.DSM.name()) && !Objects.equals(this.postnTypeCode, HierarchyRole.TL.name()) && !Objects.equals(this.postnTypeCode, HierarchyRole.DGM.name())) {
            return;
         }

         this.divisionFragment = TdDivisionListFragment.Companion.newInstanceWithDetails(responseData.getDivision_details());
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         uiHelper.replaceFragment(fragmentManager, this.divisionFragment, false);
      } else {
         this.dealershipFragment = MissedDealershipFragment.Companion.forTestDrives(responseData.getOrg_details());
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         uiHelper.replaceFragment(fragmentManager, this.dealershipFragment, false);
      }
   }

   @Override
   public void onZoneSelected(int position, ZoneData zoneDetail) {
      // Recorded even when null, which then reaches the division list as its fallback login id.
      // The region fragment itself gets the id only when it is non-null.
      this.selectedLoginId = zoneDetail.getZm_login_id();
      this.regionListFragment = MissedRegionFragment.Companion.forTestDrives(null);
      String postId = zoneDetail.getZm_login_id();
      if (postId != null) {
         this.regionListFragment.setZmLoginId(postId);
      }

      DialogHelper uiHelper = DialogHelper.instance;
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      uiHelper.replaceFragment(fragmentManager, this.regionListFragment, true);
   }

   @Override
   public void onRegionSelected(int position, RegionData regionDetail) {
      // Same pattern as onZoneSelected one level down: the region's login id scopes the dealership
      // list.
      this.selectedLoginId = regionDetail.getRm_login_id();
      this.dealershipFragment = MissedDealershipFragment.Companion.forTestDrives(null);
      String postId = regionDetail.getRm_login_id();
      if (postId != null) {
         this.dealershipFragment.setRmLoginId(postId);
      }

      DialogHelper uiHelper = DialogHelper.instance;
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      uiHelper.replaceFragment(fragmentManager, this.dealershipFragment, true);
   }

   /**
    * Checks cachedViews first and falls back to findViewById. Only non-null views are cached, so
    * an absent id is searched again on each call.
    */
   public View findCachedViewById(int id) {
      Map<Integer, View> cache = this.cachedViews;
      View view = cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }
}
