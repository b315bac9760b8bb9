/*
 * Walks the user down a sales hierarchy to a division screen, starting from the position code
 * stored in the session. Zone managers start at a region list, regional managers at a dealership
 * list, head-office users at a zone list, and every other role asks the presenter for dealer
 * divisions. Choosing a zone opens regions, choosing a region opens dealerships, and choosing a
 * dealership opens divisions. Each step replaces the shown fragment through DialogHelper.
 * managerLoginId carries the chosen manager's login id down to the division screen, and
 * dealerDivisionResponse keeps the loaded divisions for filtering when a dealership is picked.
 */
package com.peldera.myleadsanalytics.ui.smtl_booking_green_form;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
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
import java.util.Map;
import java.util.Objects;

import unnamed.RegionListFragment;
import unnamed.AppLogger;
import unnamed.BookingGfDealershipFragment;
import unnamed.HierarchyRole;
import unnamed.SessionHolder;
import unnamed.DivisionFragment3;
import unnamed.NetworkUtils;
import unnamed.BookingGfPresenter;
import unnamed.ViewIds2;
import unnamed.BookingGfBinding;
import unnamed.BookingGfView;
import unnamed.ZoneListFragment;
import unnamed.DialogHelper;

public final class BookingGFActivity extends BaseActivity<BookingGfBinding, BookingGfPresenter> implements BookingGfView, BookingGfDealershipFragment.DealershipSelectionListener, ZoneListFragment.OnZoneSelectedListener, RegionListFragment.RegionSelectionListener {
   public BookingGfDealershipFragment dealershipFragment;

   public RegionListFragment regionListFragment;
   public ZoneListFragment zoneListFragment;
   public DivisionFragment3 divisionFragment;
   public BookingGfPresenter presenter = new BookingGfPresenter();
   /**
    * This is set only by onDivisionDataLoaded. It stays null for roles whose first screen is
    * chosen directly in onCreate, which is why those roles skip the filtering in
    * onDealershipSelected.
    */
   public DealerDivisionResponse dealerDivisionResponse;
   /**
    * It stays an empty string when the session has no data or no position code, and that value
    * falls through to loadDealerDivisions.
    */
   public String positionType = "";
   /**
    * It is written by onZoneSelected and then overwritten by onRegionSelected. It becomes the
    * division screen's login code.
    */
   public String managerLoginId = "";
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   @Override
   public BookingGfPresenter getPresenter() {
      return presenter;
   }

   @Override
   public int getScreenId() {
      return 36;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_bg_form;
   }

   @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setSupportActionBar((CenteredToolbar) getCachedView(R.id.app_bar_booking_gf));
      // The presenter is attached before loadDealerDivisions can run below, since results arrive
      // through onDivisionDataLoaded and showError.
      getPresenter().attachView(this);
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      SessionHolder.SessionManager session = SessionHolder.SESSION;
      Data data = session.getHolder().getData();
      if (data != null) {
         String positionType = data.getPostn_type_cd();
         if (positionType != null) {
            this.positionType = positionType;
         }
      }

      // The first screen depends on the user's place in the sales hierarchy
      if (Objects.equals(this.positionType, HierarchyRole.ZM.name())) {
         regionListFragment = RegionListFragment.Companion.newInstance(null);
         DialogHelper uiHelper = DialogHelper.INSTANCE;
         FragmentManager supportFragmentManager = getSupportFragmentManager();
         uiHelper.replaceFragment(supportFragmentManager, regionListFragment, false);
      } else if (Objects.equals(this.positionType, HierarchyRole.RM.name())) {
         dealershipFragment = BookingGfDealershipFragment.Companion.newInstance(null);
         DialogHelper uiHelper = DialogHelper.INSTANCE;
         FragmentManager supportFragmentManager = getSupportFragmentManager();
         uiHelper.replaceFragment(supportFragmentManager, dealershipFragment, false);
      } else if (Objects.equals(this.positionType, "EMRG MKT ZM")) {
         regionListFragment = RegionListFragment.Companion.newInstance(null);
         DialogHelper uiHelper = DialogHelper.INSTANCE;
         FragmentManager supportFragmentManager = getSupportFragmentManager();
         uiHelper.replaceFragment(supportFragmentManager, regionListFragment, false);
      } else if (Objects.equals(this.positionType, "EMRG MKT RM")) {
         dealershipFragment = BookingGfDealershipFragment.Companion.newInstance(null);
         DialogHelper uiHelper = DialogHelper.INSTANCE;
         FragmentManager supportFragmentManager = getSupportFragmentManager();
         uiHelper.replaceFragment(supportFragmentManager, dealershipFragment, false);
      } else if (Objects.equals(this.positionType, HierarchyRole.SHQ.name())) {
         zoneListFragment = ZoneListFragment.Companion.newInstance(null);
         DialogHelper uiHelper = DialogHelper.INSTANCE;
         FragmentManager supportFragmentManager = getSupportFragmentManager();
         uiHelper.replaceFragment(supportFragmentManager, zoneListFragment, false);
      } else {
         loadDealerDivisions();
      }

   }

   @Override
   public void onDealershipSelected(OrgDetail orgDetail) {
      try {
         AppLogger.INSTANCE.log("onDealershipSelectedonDealershipSelected " + orgDetail.getDealer_code());
         DealerDivisionResponse response = this.dealerDivisionResponse;
         Iterable<DivisionDetail> divisionDetails;
         ArrayList<DivisionDetail> divisions;
         // For example, if the cached divisions have dealer codes D1, D2 and D1 and dealer D1 is
         // chosen, the list holds two divisions.
         if (response != null && (divisionDetails = response.getDivision_details()) != null) {
            // Keep only the divisions of the selected dealer
            divisions = new ArrayList<>();
            for (DivisionDetail division : divisionDetails) {
               if (Objects.equals(division.getDealer_code(), orgDetail.getDealer_code())) {
                  divisions.add(division);
               }
            }
         } else {
            divisions = null;
         }

         DialogHelper uiHelper;
         FragmentManager supportFragmentManager;
         // Roles outside the five hierarchy roles use the filtered list, and an empty or null list
         // shows a toast with no screen change. Hierarchy roles instead build the division screen
         // from the dealer code and managerLoginId.
         if (!Objects.equals(this.positionType, HierarchyRole.RM.name()) && !Objects.equals(this.positionType, HierarchyRole.ZM.name()) && !Objects.equals(this.positionType, HierarchyRole.SHQ.name()) && !Objects.equals(this.positionType, "EMRG MKT RM") && !Objects.equals(this.positionType, "EMRG MKT ZM")) {
            if (divisions == null || divisions.isEmpty()) {
               DialogHelper.INSTANCE.showToast(this, this.getString(R.string.no_division_data_found));
               return;
            }

            this.divisionFragment = DivisionFragment3.Companion.newInstanceWithDivisions(divisions);
            uiHelper = DialogHelper.INSTANCE;
            supportFragmentManager = this.getSupportFragmentManager();
            uiHelper.replaceFragment(supportFragmentManager, this.divisionFragment, true);
         } else {
            this.divisionFragment = DivisionFragment3.Companion.newInstance(orgDetail.getDealer_code());
            this.divisionFragment.setLoginCode(this.managerLoginId);
            uiHelper = DialogHelper.INSTANCE;
            supportFragmentManager = this.getSupportFragmentManager();
            uiHelper.replaceFragment(supportFragmentManager, this.divisionFragment, true);
         }
      } catch (Exception ignored) {
      }

   }


   @Override
   public void showError(String throwable) {
      try {
         DialogHelper.INSTANCE.hideProgressDialog();
         DialogHelper.INSTANCE.showToast(this, throwable);
         // If txtNoData is missing, the null view throws, and the catch swallows it after the
         // toast.
         getCachedView(R.id.txtNoData).setVisibility(View.VISIBLE);
      } catch (Exception ignored) {
      }

   }


   /**
    * Each request field is read from the session and becomes null when there is no session data;
    * only the app id is fixed.
    */
   public final void loadDealerDivisions() {
      NetworkUtils networkUtils = NetworkUtils.INSTANCE;
      if (networkUtils.isConnected(this)) {
         DialogHelper.INSTANCE.showProgressDialog(this);
         String appId = "com.example.myleadsanalytics";
         SessionHolder.SessionManager session = SessionHolder.SESSION;
         Data data = session.getHolder().getData();
         String loginS = data != null ? data.getUser_login_s() : null;
         data = session.getHolder().getData();
         String positionCode = data != null ? data.getPostn_type_cd() : null;
         data = session.getHolder().getData();
         String divisionId = data != null ? data.getDivision_id() : null;
         data = session.getHolder().getData();
         String dealerCode = data != null ? data.getDealer_code() : null;
         DealerDivisionRequest requestData = new DealerDivisionRequest(appId, loginS, positionCode, divisionId, dealerCode);
         AppLogger.INSTANCE.log("DealerDivisionRequest: " + (new Gson()).toJson(requestData));
         // The second argument is true only for TL and DSM.
         if (!Objects.equals(this.positionType, HierarchyRole.TL.name()) && !Objects.equals(this.positionType, HierarchyRole.DSM.name())) {
            this.presenter.requestDivisions(requestData, false);
         } else {
            this.presenter.requestDivisions(requestData, true);
         }
      } else {
         DialogHelper.INSTANCE.showToast(this, this.getString(R.string.action_check_network));
      }
   }


   @Override
   public void onDivisionDataLoaded(DealerDivisionResponse responseData) {
      try {
         this.dealerDivisionResponse = responseData;
         AppLogger.INSTANCE.log("DealerDivisionResponse: " + (new Gson()).toJson(responseData));
         DialogHelper.INSTANCE.hideProgressDialog();

         // DAM, DP, RM and "EMRG MKT RM" get a dealership list built from the org details. DSM, TL
         // and DGM get the division list directly. Any other role only has the dialog hidden.
         if (!Objects.equals(this.positionType, HierarchyRole.DAM.name()) && !Objects.equals(this.positionType, HierarchyRole.DP.name()) && !Objects.equals(this.positionType, HierarchyRole.RM.name()) && !Objects.equals(this.positionType, "EMRG MKT RM")) {
            if (!Objects.equals(this.positionType, HierarchyRole.DSM.name()) && !Objects.equals(this.positionType, HierarchyRole.TL.name()) && !Objects.equals(this.positionType, HierarchyRole.DGM.name())) {
               return;
            }

            this.divisionFragment = DivisionFragment3.Companion.newInstanceWithDivisions(responseData.getDivision_details());
            DialogHelper uiHelper = DialogHelper.INSTANCE;
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            uiHelper.replaceFragment(supportFragmentManager, this.divisionFragment, false);
         } else {
            this.dealershipFragment = BookingGfDealershipFragment.Companion.newInstance(responseData.getOrg_details());
            DialogHelper uiHelper = DialogHelper.INSTANCE;
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            uiHelper.replaceFragment(supportFragmentManager, this.dealershipFragment, false);
         }

      } catch (Exception ignored) {
      }
   }



   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      MenuInflater inflater = this.getMenuInflater();
      inflater.inflate(R.menu.home_menu, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Up goes back, the home menu item finishes, and both still reach super.
      if (item.getItemId() == android.R.id.home) {
         this.onBackPressed();
      }

      if (item.getItemId() == R.id.homeMenu) {
         this.finish();
      }

      return super.onOptionsItemSelected(item);
   }


   @Override
   public void onRegionSelected(RegionData regionDetail) {
      // The RM login id is stored for the division screen and passed to the new dealership list
      // only when it is non-null.
      this.managerLoginId = regionDetail.getRm_login_id();
      this.dealershipFragment = BookingGfDealershipFragment.Companion.newInstance(null);
      String regionCode = regionDetail.getRm_login_id();
      if (regionCode != null) {
         this.dealershipFragment.setRmLoginId(regionCode);
      }

      DialogHelper uiHelper = DialogHelper.INSTANCE;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      uiHelper.replaceFragment(supportFragmentManager, this.dealershipFragment, true);
   }

   @Override
   public void onZoneSelected(ZoneData zoneDetail) {
      // Here the ZM login id becomes both managerLoginId and the region list's filter, and a null
      // id is not passed on.
      this.managerLoginId = zoneDetail.getZm_login_id();
      this.regionListFragment = RegionListFragment.Companion.newInstance(null);
      String regionCode = zoneDetail.getZm_login_id();
      if (regionCode != null) {
         this.regionListFragment.setZmLoginId(regionCode);
      }

      DialogHelper uiHelper = DialogHelper.INSTANCE;
      FragmentManager supportFragmentManager = this.getSupportFragmentManager();
      uiHelper.replaceFragment(supportFragmentManager, this.regionListFragment, true);
   }

   /**
    * Views found by id are cached, while missing ids are not cached and return null.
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
