/*
 * Shows a drill-down of alert activities whose first list depends on the logged-in user's position
 * type and on the "flag" intent extra. onCreate reads the position type from the session and sets
 * the toolbar and header for flag "1" to "4". It then opens a zone, region or dealership fragment
 * directly, or calls fetchDealerDivisions, whose result arrives in onDealerDivisionLoaded. The
 * fragment callbacks onZoneSelected, onRegionSelected and onDealerSelected open the next level,
 * carrying the selected ZM and RM login ids forward. dealerDivisionResponse is stored on load and
 * filtered later when a dealer is picked.
 */
package com.peldera.myleadsanalytics.ui.alertinfo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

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

import unnamed.AlertActivityBinding;
import unnamed.AlertPresenter;
import unnamed.AlertView;
import unnamed.AppLogger;
import androidx.appcompat.app.ActionBar;
import unnamed.TdDetailFragment;
import unnamed.BaseBindingFragment;
import unnamed.TdDsmDetailFragment;
import unnamed.AlertDealershipFragment;
import unnamed.DialogHelper;
import unnamed.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HierarchyRole;
import unnamed.AlertRegionFragment;
import unnamed.SessionManager;
import unnamed.TdDivisionFragment;
import kotlin.Unit;
import unnamed.ViewIds2;
import unnamed.AlertZoneFragment;

public final class AlertActivity extends BaseActivity<AlertActivityBinding, AlertPresenter> implements
        AlertView,
        TdDsmDetailFragment.Listener,
        TdDetailFragment.Listener,
        AlertDealershipFragment.OnDealerSelectedListener,
        TdDivisionFragment.TdDivisionListener,
        AlertZoneFragment.OnZoneSelectedListener,
        AlertRegionFragment.OnRegionSelectedListener{



    /**
     * Holds the "flag" intent extra as a string; it is read only through getFlag, which throws
     * until onCreate assigns it.
     */
    public String flag;
    public AlertDealershipFragment dealershipFragment;
    public TdDivisionFragment divisionFragment;
    /**
     * Starts as "" so every role comparison is false until onCreate copies postn_type_cd from the
     * session; it stays "" if the session has no user or no position code.
     */
    public String positionType;
    public AlertZoneFragment zoneListFragment;
    public AlertPresenter presenter;
    public AlertRegionFragment regionListFragment;
    /**
     * Set when a region is picked, and passed on as the default user code of the division fragment
     * in onDealerSelected; it may become null if the region has no RM login id.
     */
    public String selectedRmLoginId;
    /**
     * Set only when an SHQ user picks a zone, from that zone's ZM login id.
     */
    public String selectedZmLoginId;
    /**
     * Null until onDealerDivisionLoaded stores a response; onDealerSelected filters its division
     * details by dealer code.
     */
    public DealerDivisionResponse dealerDivisionResponse;
    /**
     * Keyed by view id; only views that were found are stored, so a failed lookup is retried on
     * the next call.
     */
    public Map<Integer, View> viewCache;

    /**
     * Strings start as "" rather than null so the role comparisons and the first default user code
     * have a value before the session or a selection supplies one.
     */
    public AlertActivity() {
        this.viewCache = new LinkedHashMap<>();
        this.positionType = "";
        this.presenter = new AlertPresenter();
        this.selectedRmLoginId = "";
        this.selectedZmLoginId = "";
    }



    /**
     * Needs network: when connected it shows a progress dialog, builds a request from the session
     * user and hands it to the presenter together with flag and a TL/DSM marker.
     * onDealerDivisionLoaded and showError are the view callbacks here that hide that dialog
     * again.
     */
    public final void fetchDealerDivisions(String flag) {
        if (NetworkUtils.INSTANCE.isConnected(this)) {
            DialogHelper.INSTANCE.showProgressDialog(this);
            Data userData;
            // Each user field re-reads the session; if no user is stored, all four user values are
            // null while the first argument stays fixed.
            DealerDivisionRequest request = new DealerDivisionRequest(
                    "com.example.myleadsanalytics",
                    (userData = SessionManager.Companion.getSession().getUserData()) != null ? userData.getUser_login_s() : null,
                    (userData = SessionManager.Companion.getSession().getUserData()) != null ? userData.getPostn_type_cd() : null,
                    (userData = SessionManager.Companion.getSession().getUserData()) != null ? userData.getDivision_id() : null,
                    (userData = SessionManager.Companion.getSession().getUserData()) != null ? userData.getDealer_code() : null

            );
            AppLogger.INSTANCE.log("DealerDivisionRequest: " + new Gson().toJson(request));

            // True only for position types TL or DSM; every other type, including "", sends false.
            boolean isTLorDSM = false;
            if (Intrinsics.areEqual(positionType, HierarchyRole.TL.name()) ||
                    Intrinsics.areEqual(positionType, HierarchyRole.DSM.name())) {
                isTLorDSM = true;
            }

            presenter.getDealerDivisions(request, flag, isTLorDSM);
            AppLogger.INSTANCE.log("DealerDivisionRequest: " + new Gson().toJson(request));
        } else {
            // Offline, only a toast is shown: no request is made and no fragment is opened, so the
            // screen keeps just its header.
            DialogHelper.INSTANCE.showToast(this, getString(R.string.action_check_network));
        }

    }



    @Override
    public int getScreenId() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alertactivity_delayed;
    }


    @Override
    public void showError(String throwable) {
        // Hides the progress dialog before showing the message, so a failed load does not leave
        // the spinner up.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        DialogHelper.INSTANCE.hideProgressDialog();
        DialogHelper.INSTANCE.showToast(this, throwable);
    }

    @Override
    public void onDealerSelected(OrgDetail orgDetail, String flag) {
        Intrinsics.checkNotNullParameter(orgDetail, "orgDetail");
        ArrayList<DivisionDetail> newTempList = null;
        DealerDivisionResponse response = dealerDivisionResponse;
        // No response has been stored when the dealership list was opened without a division load
        // (the RM path in onCreate); newTempList then stays null.
        Iterable divisionDetails = response != null ? response.getDivision_details() : null;
        if (divisionDetails != null) {
            ArrayList<DivisionDetail> filtered = new ArrayList<>();
            for (Object element : divisionDetails) {
                DivisionDetail detail = (DivisionDetail) element;
                if (Intrinsics.areEqual(detail.getDealer_code(), orgDetail.getDealer_code())) {
                    filtered.add(detail);
                }
            }
            newTempList = filtered;
        }
        if (Intrinsics.areEqual(positionType, HierarchyRole.RM.name()) || Intrinsics.areEqual(positionType, HierarchyRole.ZM.name()) || Intrinsics.areEqual(positionType, HierarchyRole.SHQ.name()) || Intrinsics.areEqual(positionType, "EMRG MKT RM") || Intrinsics.areEqual(positionType, "EMRG MKT ZM")) {
            divisionFragment = TdDivisionFragment.Companion.newInstance(flag, orgDetail.getDealer_code());
            divisionFragment.setDefaultUserCode(selectedRmLoginId);
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), divisionFragment, true);
            return;
        }
        // Both null (nothing loaded) and empty (no division for this dealer) end in the same
        // toast, and no fragment is opened.
        if (newTempList == null || newTempList.isEmpty()) {
            DialogHelper.INSTANCE.showToast(this, getString(R.string.no_division_data_found));
            return;
        }
        divisionFragment = TdDivisionFragment.Companion.newInstanceFromList(flag, newTempList);
        DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), divisionFragment, true);
    }

    @Override
    public void onDealerDivisionLoaded(String flag, DealerDivisionResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        dealerDivisionResponse = responseData;
        AppLogger.INSTANCE.log("DealerDivisionResponse: " + new Gson().toJson(responseData));

        DialogHelper.INSTANCE.hideProgressDialog();
        if (Intrinsics.areEqual(positionType, HierarchyRole.DAM.name()) || Intrinsics.areEqual(positionType, HierarchyRole.DP.name()) || Intrinsics.areEqual(positionType, HierarchyRole.RM.name()) || Intrinsics.areEqual(positionType, "EMRG MKT RM")) {
            dealershipFragment = AlertDealershipFragment.Companion.newInstance(flag, responseData.getOrg_details());
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), dealershipFragment, false);
        } else if (Intrinsics.areEqual(positionType, HierarchyRole.DSM.name()) || Intrinsics.areEqual(positionType, HierarchyRole.TL.name()) || Intrinsics.areEqual(positionType, HierarchyRole.DGM.name())) {
            divisionFragment = TdDivisionFragment.Companion.newInstanceFromList(flag, responseData.getDivision_details());
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), divisionFragment, false);
        }
    }

    @Override
    public Unit onZoneSelected(int position, ZoneData zoneData) {
        showZoneRegions(position, zoneData);
        return Unit.INSTANCE;
    }

    /**
     * Acts only for SHQ users; for any other position type a zone tap does nothing. The region
     * fragment gets no list, only the zone's ZM login id when one is present.
     */
    public void showZoneRegions(int position, ZoneData zoneData) {
        Intrinsics.checkNotNullParameter(zoneData, "zoneData");
        if (Intrinsics.areEqual(positionType, HierarchyRole.SHQ.name())) {
            selectedZmLoginId = zoneData.getZm_login_id();
            regionListFragment = AlertRegionFragment.Companion.newInstance(getFlag(), null);
            String zm_login_id = zoneData.getZm_login_id();
            if (zm_login_id != null) {
                regionListFragment.setZmLoginId(zm_login_id);
            }
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), regionListFragment, true);
        }
    }

    @Override
    public void onRegionSelected(int position, RegionData regionDetail) {
        Intrinsics.checkNotNullParameter(regionDetail, "regionDetail");
        selectedRmLoginId = regionDetail.getRm_login_id();
        AppLogger.INSTANCE.log("bv selectedRegionRMname: " + selectedRmLoginId);
        dealershipFragment = AlertDealershipFragment.Companion.newInstance(getFlag(), null);
        String rm_login_id = regionDetail.getRm_login_id();
        if (rm_login_id != null) {
            dealershipFragment.setRmLoginId(rm_login_id);
        }
        DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), dealershipFragment, true);
    }

    // Looks up a view by id, caching found views
    public View findViewCached(int id) {
        // A null result from findViewById is returned but not stored, so views that appear later
        // are still found.
        View cached = viewCache.get(id);
        if (cached == null) {
            View view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
                cached = view;
            } else {
                cached = null;
            }
        }
        return cached;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before any fragment is opened below, so presenter calls made
        // by fetchDealerDivisions have a view to report to.
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) findViewCached(ViewIds2.toolbar));
        getPresenter().attachView(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        Data userData = SessionManager.Companion.getSession().getUserData();
        if (userData != null) {
            String postnCd = userData.getPostn_type_cd();
            if (postnCd != null) {
                this.positionType = postnCd;
            }
        }
        Data currentUserData = SessionManager.Companion.getSession().getUserData();
        // This local shadows the field and turns a missing user or code into the string "null".
        // That matches no role, so such a user falls through to fetchDealerDivisions.
        String positionType = String.valueOf(currentUserData != null ? currentUserData.getPostn_type_cd() : null);
        Bundle extras = this.getIntent().getExtras();
        // Throws if the activity was started without any extras.
        Intrinsics.checkNotNull(extras);
        // A missing "flag" key becomes the string "null", which matches no case below, so the
        // header keeps its layout defaults.
        this.setFlag(String.valueOf(extras.getString("flag")));
        String flagValue = this.getFlag();
        // Switching on hashCode then checking equals is how a string switch runs; "1" to "4" hash
        // to 49 to 52, their character codes. Each case sets the same title and a flag-specific
        // header text and colour, and makes the header visible.
        switch(flagValue.hashCode()) {
            case 49:
                if (flagValue.equals("1")) {
                    ((CenteredToolbar)this.findViewCached(ViewIds2.toolbar)).setTitle(this.getString(R.string.alert_activities_header));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setText(this.getString(R.string.todays_pending));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setBackgroundColor(this.getColor(R.color.dash_red));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setVisibility(View.VISIBLE);
                }
                break;
            case 50:
                if (flagValue.equals("2")) {
                    ((CenteredToolbar)this.findViewCached(ViewIds2.toolbar)).setTitle(this.getString(R.string.alert_activities_header));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setText(this.getString(R.string.total_activities_created_180));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setBackgroundColor(this.getColor(R.color.dash_light_red));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setVisibility(View.VISIBLE);
                }
                break;
            case 51:
                if (flagValue.equals("3")) {
                    ((CenteredToolbar)this.findViewCached(ViewIds2.toolbar)).setTitle(this.getString(R.string.alert_activities_header));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setText(this.getString(R.string.mtd_activities_created));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setBackgroundColor(this.getColor(R.color.dash_sky_blue));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setVisibility(View.VISIBLE);
                }
                break;
            case 52:
                if (flagValue.equals("4")) {
                    ((CenteredToolbar)this.findViewCached(ViewIds2.toolbar)).setTitle(this.getString(R.string.alert_activities_header));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setText(this.getString(R.string.total_pending_activities_180));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setBackgroundColor(this.getColor(R.color.dash_royal_blue));
                    ((TextView)this.findViewCached(ViewIds2.headerText)).setVisibility(View.VISIBLE);
                }
        }

        DialogHelper dialogHelper;
        FragmentManager fragmentManager;
        BaseBindingFragment fragment;
        // Role order: SHQ gets zones, RM and EMRG MKT RM get dealerships, ZM and EMRG MKT ZM get
        // regions, and all others load divisions from the API. Each directly opened first list
        // passes false to replaceFragment.
        if (!Intrinsics.areEqual(positionType, HierarchyRole.SHQ.name())) {
            if (Intrinsics.areEqual(positionType, HierarchyRole.RM.name())) {
                dealershipFragment = AlertDealershipFragment.Companion.newInstance(this.getFlag(), null);
                dialogHelper = DialogHelper.INSTANCE;
                fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                fragment = dealershipFragment;
                dialogHelper.replaceFragment(fragmentManager, fragment, false);
            } else if (Intrinsics.areEqual(positionType, "EMRG MKT RM")) {
                dealershipFragment = AlertDealershipFragment.Companion.newInstance(this.getFlag(), null);
                dialogHelper = DialogHelper.INSTANCE;
                fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                fragment = dealershipFragment;
                dialogHelper.replaceFragment(fragmentManager, fragment, false);
            } else if (Intrinsics.areEqual(positionType, HierarchyRole.ZM.name())) {
                regionListFragment = AlertRegionFragment.Companion.newInstance(this.getFlag(), null);
                dialogHelper = DialogHelper.INSTANCE;
                fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                fragment = regionListFragment;
                dialogHelper.replaceFragment(fragmentManager, fragment, false);
            } else {
                if (!Intrinsics.areEqual(positionType, "EMRG MKT ZM")) {
                    // Other position types load dealer divisions from the API
                    fetchDealerDivisions(this.getFlag());
                    // The division list is opened later by onDealerDivisionLoaded, so nothing more
                    // is done here.
                    return;
                }

                regionListFragment = AlertRegionFragment.Companion.newInstance(this.getFlag(), null);
                dialogHelper = DialogHelper.INSTANCE;
                fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                fragment = regionListFragment;
                dialogHelper.replaceFragment(fragmentManager, fragment, false);
            }
        } else {
            // The zone fragment is given the SHQ role name along with the flag and no preloaded
            // list.
            zoneListFragment = AlertZoneFragment.Companion.newInstance(HierarchyRole.SHQ.name(), this.getFlag(), null);
            dialogHelper = DialogHelper.INSTANCE;
            fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            fragment = zoneListFragment;
            dialogHelper.replaceFragment(fragmentManager, fragment, false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        this.getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();
        boolean isHome = false;
        // The toolbar's Up button behaves like Back, stepping out of the current drill-down level.
        if (id == android.R.id.home) {
            isHome = true;
        }

        if (isHome) {
            this.onBackPressed();
        }

        // The homeMenu item closes this screen outright. Both cases still return super's result.
        if (item.getItemId() == R.id.homeMenu) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Fails through Intrinsics if read before onCreate assigns the flag.
     */
    public final String getFlag() {
        String value = this.flag;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flag");
        }
        return value;
    }

    public final void setFlag(String flag) {
        // Rejects null; onCreate always passes String.valueOf output, so a missing extra is stored
        // as "null" rather than failing here.
        Intrinsics.checkNotNullParameter(flag, "<set-?>");
        this.flag = flag;
    }

    @Override
    public AlertPresenter getPresenter() {
        // Returns the instance made in the constructor, the same one attached to this view in
        // onCreate.
        return this.presenter;
    }
}
