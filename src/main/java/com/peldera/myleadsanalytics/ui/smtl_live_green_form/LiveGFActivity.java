/*
 * Runs a drill-down of list screens for the logged-in user's position type and fills each tapped
 * row with its product list. onCreate opens a region, zone or dealership list for the manager
 * roles, and for other roles it asks for dealer divisions and lets onDealerDivisionResponse pick
 * the first screen. Each load method stores the tapped item, its index and a ScreenTag in
 * currentFragment, then builds a request for the view model. Results come back through the
 * LiveGFNavigator callbacks, and onProductListResponse uses the stored tag to find the row to
 * refresh. Only one pending selection is kept, so a second tap before the reply arrives redirects
 * that reply to the newer row.
 */
package com.peldera.myleadsanalytics.ui.smtl_live_green_form;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.product.ProductGFListRequest;
import com.peldera.myleadsanalytics.data.api.product.ProductGFRequest;
import com.peldera.myleadsanalytics.data.api.regiondetails.ProductRegionRequest;
import com.peldera.myleadsanalytics.data.api.regiondetails.RegionData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ProductZoneRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import kotlin.collections.CollectionsKt;
import unnamed.ActivityLgFormBinding;
import unnamed.AppLogger;
import unnamed.BaseBindingFragment;
import unnamed.DealerDetailFragment;
import unnamed.DealershipListFragment;
import unnamed.DialogHelper;
import unnamed.DivisionListFragment;
import unnamed.DsmListFragment;
import unnamed.LiveGFNavigator;
import unnamed.LiveGFViewModel;
import unnamed.NetworkUtils;
import unnamed.HierarchyRole;
import unnamed.RegionListFragment;
import unnamed.ScreenTag;
import unnamed.SessionManager;
import unnamed.TeamLeadListFragment;
import unnamed.ViewIds2;
import unnamed.ZoneKind;
import unnamed.ZoneListFragment;

/**
 * Implements the listener interface of every list fragment it hosts, so each fragment sends row
 * taps here instead of making requests itself.
 */
public final class LiveGFActivity extends BaseActivity<ActivityLgFormBinding, LiveGFViewModel> implements LiveGFNavigator,
        DealershipListFragment.Listener, DivisionListFragment.OnDivisionSelectedListener,
        DsmListFragment.Listener,
        DealerDetailFragment.Listener,
        TeamLeadListFragment.Listener,
        ZoneListFragment.Listener, RegionListFragment.Listener {

    /**
     * Maps view ids to views for findCachedView; entries are added lazily and are not removed
     * anywhere in this class.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The index fields start at -1 until a row is tapped; each load method overwrites its index,
     * and onProductListResponse passes it back so the fragment refreshes the same position.
     */
    public int zoneIndex = -1;
    public int dealershipIndex = -1;
    public int regionIndex = -1;
    public int divisionIndex = -1;
    /**
     * Chooses which branch of onProductListResponse handles the next reply; it starts on the
     * dealership tag, and every load method or onDivisionSelected overwrites it just before
     * sending its request.
     */
    public String currentFragment = ScreenTag.DealershipFragment.name();
    public int detailIndex = -1;
    public DivisionListFragment divisionFragment;
    public RegionListFragment regionListFragment;
    public DealershipListFragment dealershipFragment;
    public ZoneListFragment zoneFragment;
    public DetailData detailData;
    public RegionData regionData;
    public ZoneData zoneData;
    public OrgDetail orgDetail;
    public DivisionDetail divisionDetail;
    public DealerDivisionResponse dealerDivisionResponse;
    /**
     * Empty until openDealershipsForRegion runs; dealer and division requests by ZM, SHQ and "EMRG
     * MKT ZM" users send this in place of their own login.
     */
    public String rmLoginId = "";
    /**
     * Copied from the selected zone in openRegionsForZone.
     */
    public String zmLoginId = "";

    /**
     * Created here and returned by getPresenter, so attachView in onCreate and every fetch call
     * use this one instance.
     */
    public LiveGFViewModel viewModel = new LiveGFViewModel();

    @Override
    public int getBindingVariable() {
        return 35;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lg_form;
    }

    /**
     * Set once in onCreate from the session; every role check in this class compares against it.
     */
    public String postnType = "";


    // Looks up a view once and keeps it for later calls.
    public View findCachedView(int id) {
        // A cache hit returns at once; on a miss the view is looked up and stored only if found,
        // so an absent id is searched again on every call.
        Map<Integer, View> cache = viewCache;
        View result = cache.get(id);
        if (result == null) {
            result = findViewById(id);
            if (result != null) {
                cache.put(id, result);
            } else {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must be installed before getSupportActionBar, or that call would return null
        // and the up arrow would not be shown.
        setSupportActionBar((CenteredToolbar) findCachedView(ViewIds2.toolbar));
        // Attaches this activity to the view model so its navigator callbacks reach the methods
        // below.
        getPresenter().attachView(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        Data userData = SessionManager.Companion.getInstance().getUserData();
        // With no stored user, String.valueOf turns the null into the text "null", which matches
        // no role, so the else branch below sends the dealer-division request.
        postnType = String.valueOf(userData != null ? userData.getPostn_type_cd() : null);
        // ZM and "EMRG MKT ZM" start at the region list, SHQ starts at the zone list, and RM and
        // "EMRG MKT RM" start at the dealership list. Root screens pass false to replaceFragment,
        // while the drill-down openers pass true.
        if (Objects.equals(postnType, HierarchyRole.ZM.name())) {
            this.regionListFragment = RegionListFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialogHelper.replaceFragment(supportFragmentManager, this.regionListFragment, false);
        } else if (Objects.equals(postnType, "EMRG MKT ZM")) {
            regionListFragment = RegionListFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialogHelper.replaceFragment(supportFragmentManager, regionListFragment, false);
        } else if (Objects.equals(postnType, HierarchyRole.SHQ.name())) {
            zoneFragment = ZoneListFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialogHelper.replaceFragment(supportFragmentManager, zoneFragment, false);
        } else if (Objects.equals(postnType, HierarchyRole.RM.name())) {
            dealershipFragment = DealershipListFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialogHelper.replaceFragment(supportFragmentManager, dealershipFragment, false);
        } else if (Objects.equals(postnType, "EMRG MKT RM")) {
            dealershipFragment = DealershipListFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            dialogHelper.replaceFragment(supportFragmentManager, dealershipFragment, false);
        } else {
            // Every other role, including DSM, TL and DGM, gets its first screen only after
            // onDealerDivisionResponse arrives.
            requestDealerDivisions();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow acts like back, and homeMenu closes the activity; both checks run, and the
        // item is still passed to super.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (menuItem.getItemId() == R.id.homeMenu) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public LiveGFViewModel getPresenter() {
        return viewModel;
    }

    @Override
    public void onError(String throwable) {
        // Hides any spinner left by a pending request, shows the message and reveals the errorText
        // view; nothing in this class hides it again.
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        dialogHelper.showToast(this, throwable);
        ((TextView) findCachedView(ViewIds2.errorText)).setVisibility(View.VISIBLE);
    }

    @Override
    public void openRegionsForZone(int position, ZoneData selectedZone) {
        // Records the zone manager's login, and the new region list gets that id only when it is
        // non-null.
        zmLoginId = selectedZone.getZm_login_id();
        regionListFragment = RegionListFragment.Companion.newInstance(null);
        String zm_login_id = selectedZone.getZm_login_id();
        if (zm_login_id != null) {
            regionListFragment.setZmLoginId(zm_login_id);
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialogHelper.replaceFragment(supportFragmentManager, regionListFragment, true);
    }

    @Override
    public void openDivisionsForDealer(OrgDetail selectedDealer) {
        // Collects the cached divisions whose dealer code equals the selected dealer's. For
        // example, entries with codes A, B and A give a two-item list for dealer A. With no cached
        // response, list stays null.
        DealerDivisionResponse response = dealerDivisionResponse;
        Iterable<DivisionDetail> divisionDetails;
        ArrayList<DivisionDetail> list;
        if (response != null && (divisionDetails = response.getDivision_details()) != null) {
            list = new ArrayList<>();
            for (DivisionDetail detail : divisionDetails) {
                if (Objects.equals(detail.getDealer_code(), selectedDealer.getDealer_code())) {
                    list.add(detail);
                }
            }
        } else {
            list = null;
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        // Roles outside RM, ZM, SHQ and the two "EMRG MKT" variants need the filtered list; if it
        // is null or empty they see a toast and stay on the current screen.
        if (!Objects.equals(postnType, HierarchyRole.RM.name()) && !Objects.equals(postnType, HierarchyRole.ZM.name())
                && !Objects.equals(postnType, HierarchyRole.SHQ.name())
                && !Objects.equals(postnType, "EMRG MKT RM") && !Objects.equals(postnType, "EMRG MKT ZM")) {
            if (list == null || list.isEmpty()) {
                dialogHelper.showToast(this, getString(R.string.no_division_data_found));
                return;
            }
            divisionFragment = DivisionListFragment.Companion.newInstanceFromList(list);
        } else {
            // The five listed roles get a division fragment built from just the dealer code, plus
            // the region manager id chosen earlier.
            divisionFragment = DivisionListFragment.Companion.newInstance(selectedDealer.getDealer_code());
            divisionFragment.setSelectedRmId(rmLoginId);
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialogHelper.replaceFragment(supportFragmentManager, divisionFragment, true);
    }

    @Override
    public void openDealershipsForRegion(int position, RegionData regionDetail) {
        // Saves the region manager's login so later dealer and division product requests from
        // zone-level users are sent on that manager's behalf.
        rmLoginId = regionDetail.getRm_login_id();
        dealershipFragment = DealershipListFragment.Companion.newInstance(null);
        String rm_login_id = regionDetail.getRm_login_id();
        if (rm_login_id != null) {
            dealershipFragment.setRmLoginId(rm_login_id);
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialogHelper.replaceFragment(supportFragmentManager, dealershipFragment, true);
    }

    @Override
    public void onDealerDivisionResponse(DealerDivisionResponse responseData) {
        // Cached because openDivisionsForDealer filters its division_details and the dealer and
        // division requests send its lead and division id lists.
        dealerDivisionResponse = responseData;
        AppLogger.instance.log("DealerDivisionResponse: " + new Gson().toJson(responseData));
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        BaseBindingFragment fragment;
        // DAM, DP, RM, ZM and the two "EMRG MKT" roles get a dealership list built from
        // org_details. DSM, TL and DGM get a division list built from division_details. Any other
        // role returns here with the spinner hidden and no screen added.
        if (!Objects.equals(postnType, HierarchyRole.DAM.name()) && !Objects.equals(postnType, HierarchyRole.DP.name())
                && !Objects.equals(postnType, HierarchyRole.RM.name()) && !Objects.equals(postnType, HierarchyRole.ZM.name())
                && !Objects.equals(postnType, "EMRG MKT RM") && !Objects.equals(postnType, "EMRG MKT ZM")) {
            if (!Objects.equals(postnType, HierarchyRole.DSM.name()) && !Objects.equals(postnType, HierarchyRole.TL.name())
                    && !Objects.equals(postnType, HierarchyRole.DGM.name())) {
                return;
            }
            divisionFragment = DivisionListFragment.Companion.newInstanceFromList(responseData.getDivision_details());
            fragment = divisionFragment;
        } else {
            dealershipFragment = DealershipListFragment.Companion.newInstance(responseData.getOrg_details());
            fragment = dealershipFragment;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        dialogHelper.replaceFragment(supportFragmentManager, fragment, false);
    }

    @Override
    public void loadDealerProducts(int position, OrgDetail detail) {
        // The tag, item and index are stored before the request goes out, because the reply
        // carries only products and relies on them to find its row. A null item still overwrites
        // the state but sends nothing.
        currentFragment = ScreenTag.DealershipFragment.name();
        orgDetail = detail;
        dealershipIndex = position;
        if (detail != null) {
            requestProductsForDealer(detail);
        }
    }

    @Override
    public void loadTlListProducts(int position, DetailData data, ArrayList<String> arrayList) {
        // The TL-list, DSM, CA and TL variants all store into the shared detailData and
        // detailIndex, and only the tag tells their replies apart.
        currentFragment = ScreenTag.SMFragmentTLList.name();
        detailData = data;
        detailIndex = position;
        if (data != null) {
            requestProductsForUser(data, arrayList);
        }
    }

    @Override
    public void loadCaListProducts(int position, DetailData data) {
        currentFragment = ScreenTag.SMFragmentCAList.name();
        detailData = data;
        detailIndex = position;
        // Wraps the row's single lead id in a one-element list; if the row has no lead id, no
        // request is sent even though the selection state is already replaced.
        if (data != null && data != null) {
            String lead_id = data.getLead_id();
            if (lead_id != null) {
                requestProductsForUser(data, CollectionsKt.arrayListOf(new String[]{lead_id}));
            }
        }
    }

    @Override
    public void loadDsmProducts(int position, DetailData data, ArrayList<String> arrayList) {
        currentFragment = ScreenTag.DSMFragment.name();
        detailData = data;
        detailIndex = position;
        if (data != null) {
            requestProductsForUser(data, arrayList);
        }
    }

    @Override
    public void loadZoneProducts(int position, ZoneData data) {
        currentFragment = ScreenTag.ZoneFragment.name();
        zoneData = data;
        zoneIndex = position;
        if (data != null) {
            requestProductsForZone(data);
        }
    }

    @Override
    public void loadRegionProducts(int position, RegionData data) {
        currentFragment = ScreenTag.RegionFragment.name();
        regionData = data;
        regionIndex = position;
        if (data != null) {
            requestProductsForRegion(data);
        }
    }

    @Override
    public void onDivisionSelected(int position, DivisionDetail detail) {
        // Division replies expand the row through toggleDivisionExpand rather than a plain item
        // update.
        currentFragment = ScreenTag.DivisionFragment.name();
        divisionDetail = detail;
        divisionIndex = position;
        if (detail != null) {
            requestProductsForDivision(detail);
        }
    }

    @Override
    public void loadTlProducts(int position, DetailData data) {
        currentFragment = ScreenTag.TLFragment.name();
        detailData = data;
        detailIndex = position;
        if (data != null && data != null) {
            String lead_id = data.getLead_id();
            if (lead_id != null) {
                // As with the CA list, a TL row is queried for its own lead id alone, and a
                // missing id sends nothing.
                requestProductsForUser(data, CollectionsKt.arrayListOf(new String[]{lead_id}));
            }
        }
    }

    /**
     * Builds the request from session user data; any missing user field is sent as the text
     * "null". forTeam is true only for TL and DSM users.
     */
    public final void requestDealerDivisions() {
        NetworkUtils networkUtil = NetworkUtils.instance;
        if (networkUtil.isConnected(this)) {
            DialogHelper.instance.showProgressDialog(this);
            SessionManager.Companion session = SessionManager.Companion;
            Data loginData = session.getInstance().getUserData();
            Data positionData = session.getInstance().getUserData();
            Data divisionData = session.getInstance().getUserData();
            Data dealerData = session.getInstance().getUserData();
            DealerDivisionRequest dealerDivisionRequest = new DealerDivisionRequest("com.peldera.myleadsanalytics",
                    String.valueOf(loginData != null ? loginData.getUser_login_s() : null),
                    String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null),
                    String.valueOf(divisionData != null ? divisionData.getDivision_id() : null),
                    String.valueOf(dealerData != null ? dealerData.getDealer_code() : null));
            AppLogger.instance.log("DealerDivisionRequest: " + new Gson().toJson(dealerDivisionRequest));
            boolean forTeam = Objects.equals(postnType, HierarchyRole.TL.name()) || Objects.equals(postnType, HierarchyRole.DSM.name());
            viewModel.fetchDealerDivisions(dealerDivisionRequest, forTeam);
            return;
        }
        // The offline path shows a toast and no spinner, since the spinner is shown only on the
        // connected path.
        DialogHelper.instance.showToast(this, getString(R.string.action_check_network));
    }

    private void requestProductsForZone(ZoneData data) {
        NetworkUtils networkUtil = NetworkUtils.instance;
        if (networkUtil.isConnected(this)) {
            DialogHelper.instance.showProgressDialog(this);
            // The zone manager's login comes from the tapped zone, and the caller's login and
            // position come from the session.
            String zm_login_id = data.getZm_login_id();
            SessionManager.Companion session = SessionManager.Companion;
            Data loginData = session.getInstance().getUserData();
            StringBuilder sb = new StringBuilder();
            sb.append(String.valueOf(loginData != null ? loginData.getUser_login_s() : null));
            // Appending "" leaves the text unchanged, so userLogin is just the session login or
            // "null".
            sb.append("");
            String userLogin = sb.toString();
            Data positionData = session.getInstance().getUserData();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null));
            sb3.append("");
            // The report name is passed as a fixed literal in the third argument.
            ProductZoneRequest productZoneRequest = new ProductZoneRequest("com.peldera.myleadsanalytics", zm_login_id, "zone_pplwise_live_gf", userLogin, sb3.toString());
            AppLogger.instance.log("productListRequest: " + new Gson().toJson(productZoneRequest));
            viewModel.fetchZoneProducts(productZoneRequest);
            return;
        }
        // The offline branch hides the spinner before the toast, so one left by an earlier request
        // does not stay on screen.
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        dialogHelper.showToast(this, getString(R.string.action_check_network));
    }

    private void requestProductsForRegion(RegionData data) {
        NetworkUtils networkUtil = NetworkUtils.instance;
        if (networkUtil.isConnected(this)) {
            DialogHelper.instance.showProgressDialog(this);
            SessionManager.Companion session = SessionManager.Companion;
            Data loginData = session.getInstance().getUserData();
            StringBuilder sb = new StringBuilder();
            sb.append(String.valueOf(loginData != null ? loginData.getUser_login_s() : null));
            sb.append("");
            String userLogin = sb.toString();
            Data positionData = session.getInstance().getUserData();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null));
            sb3.append("");
            // The region manager's login is taken from the tapped region and goes last, after the
            // caller's own login and position.
            ProductRegionRequest productRegionRequest = new ProductRegionRequest("com.peldera.myleadsanalytics", userLogin, sb3.toString(), data.getRm_login_id());
            AppLogger.instance.log("productListRequest: " + new Gson().toJson(productRegionRequest));
            viewModel.fetchRegionProducts(productRegionRequest);
            return;
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        dialogHelper.showToast(this, getString(R.string.action_check_network));
    }

    private void requestProductsForDealer(OrgDetail detail) {
        NetworkUtils networkUtil = NetworkUtils.instance;
        if (networkUtil.isConnected(this)) {
            DialogHelper.instance.showProgressDialog(this);
            // The ZoneKind.gf enum name becomes the first field of the dealer request.
            String str = ZoneKind.gf.name();
            SessionManager.Companion session = SessionManager.Companion;
            Data loginData = session.getInstance().getUserData();
            StringBuilder sb = new StringBuilder();
            sb.append(String.valueOf(loginData != null ? loginData.getUser_login_s() : null));
            sb.append("");
            String userLogin = sb.toString();
            // Zone-level users request on behalf of the selected region manager.
            if (Objects.equals(postnType, HierarchyRole.ZM.name()) || Objects.equals(postnType, HierarchyRole.SHQ.name())
                    || Objects.equals(postnType, "EMRG MKT ZM")) {
                userLogin = rmLoginId;
            }
            Data positionData = session.getInstance().getUserData();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null));
            sb3.append("");
            // Lead and division id lists come from the cached dealer-division response. For roles
            // whose onCreate opened a list directly no such request is made, so both stay null
            // unless a response arrived.
            DealerDivisionResponse response = dealerDivisionResponse;
            ProductGFRequest productGFRequest = new ProductGFRequest(str, "com.peldera.myleadsanalytics", detail.getDealer_code(), String.valueOf(userLogin), sb3.toString(),
                    response != null ? response.getLead_id_list() : null,
                    response != null ? response.getDiv_id_list() : null, "");
            AppLogger.instance.log("productListRequest: " + new Gson().toJson(productGFRequest));
            viewModel.fetchDealerProducts(productGFRequest);
            return;
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        dialogHelper.showToast(this, getString(R.string.action_check_network));
    }

    private void requestProductsForDivision(DivisionDetail detail) {
        NetworkUtils networkUtil = NetworkUtils.instance;
        if (networkUtil.isConnected(this)) {
            DialogHelper.instance.showProgressDialog(this);
            SessionManager.Companion session = SessionManager.Companion;
            Data loginData = session.getInstance().getUserData();
            StringBuilder sb = new StringBuilder();
            sb.append(String.valueOf(loginData != null ? loginData.getUser_login_s() : null));
            sb.append("");
            String userLogin = sb.toString();
            // Zone-level users request on behalf of the selected region manager.
            if (Objects.equals(postnType, HierarchyRole.ZM.name()) || Objects.equals(postnType, HierarchyRole.SHQ.name())
                    || Objects.equals(postnType, "EMRG MKT ZM")) {
                userLogin = rmLoginId;
            }
            Data positionData = session.getInstance().getUserData();
            DealerDivisionResponse response = dealerDivisionResponse;
            // Unlike the dealer request, this one also carries the tapped division's id and sends
            // only the lead id list from the cached response.
            ProductGFListRequest productGFListRequest = new ProductGFListRequest(ZoneKind.gf.name(), detail.getDiv_id(), "com.peldera.myleadsanalytics", detail.getDealer_code(), String.valueOf(userLogin),
                    String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null),
                    response != null ? response.getLead_id_list() : null, "");
            AppLogger.instance.log("productListRequest: " + new Gson().toJson(productGFListRequest));
            viewModel.fetchDivisionProducts(productGFListRequest);
            return;
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        dialogHelper.showToast(this, getString(R.string.action_check_network));
    }

    private void requestProductsForUser(DetailData data, ArrayList<String> arrayList) {
        NetworkUtils networkUtil = NetworkUtils.instance;
        if (networkUtil.isConnected(this)) {
            DialogHelper.instance.showProgressDialog(this);
            // Login, position type, position id and division all come from the tapped row rather
            // than the session, so a manager queries on behalf of that team member.
            ProductGFListRequest productGFListRequest = new ProductGFListRequest(ZoneKind.gf.name(), data.getDiv_id(), "com.peldera.myleadsanalytics", "123", data.getLogin_id(), data.getPosition_type(), arrayList, data.getPosition_id());
            AppLogger.instance.log("ProductForUserRequest: " + new Gson().toJson(productGFListRequest));
            viewModel.fetchUserProducts(productGFListRequest);
            return;
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        dialogHelper.showToast(this, getString(R.string.action_check_network));
    }

    @Override
    public void onProductListResponse(ArrayList<ProductData> responseData) {
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        // An empty reply leaves the stored row untouched and only shows a toast.
        if (responseData.isEmpty()) {
            dialogHelper.showToast(this, getString(R.string.no_product_data_found));
            return;
        }
        if (responseData.size() > 1) {
            // Sorted by gf_count, highest first; for example counts 3, 10 and 7 become 10, 7 and
            // 3. A single item needs no sorting.
            CollectionsKt.sortWith(responseData, new ProductCountComparator<>());
        }
        // Hand the products to the screen that asked for them.
        String fragmentTag = currentFragment;
        // The zone, region, dealership and division branches update the fragment fields held by
        // this activity, while the later branches look up whatever fragment is in R.id.container.
        if (Objects.equals(fragmentTag, ScreenTag.ZoneFragment.name())) {
            if (zoneData != null) {
                // The products are written into the stored item before the fragment is told to
                // redraw its row.
                zoneData.setPpl_details(responseData);
            }
            ZoneData selectedZone = zoneData;
            if (selectedZone != null) {
                zoneFragment.updateItem(zoneIndex, selectedZone);
            }
        } else if (Objects.equals(fragmentTag, ScreenTag.RegionFragment.name())) {
            if (regionData != null) {
                regionData.setPpl_details(responseData);
            }
            RegionData selectedRegion = regionData;
            if (selectedRegion != null) {
                regionListFragment.updateItem(regionIndex, selectedRegion);
            }
        } else if (Objects.equals(fragmentTag, ScreenTag.DealershipFragment.name())) {
            if (orgDetail != null) {
                orgDetail.setProductListResponse(responseData);
            }
            OrgDetail selectedDealer = orgDetail;
            if (selectedDealer != null) {
                dealershipFragment.updateItem(dealershipIndex, selectedDealer);
            }
        } else if (Objects.equals(fragmentTag, ScreenTag.DivisionFragment.name())) {
            if (divisionDetail != null) {
                divisionDetail.setProductListResponse(responseData);
            }
            DivisionDetail selectedDivision = divisionDetail;
            if (selectedDivision != null) {
                divisionFragment.toggleDivisionExpand(divisionIndex, selectedDivision);
            }
        } else if (Objects.equals(fragmentTag, ScreenTag.DSMFragment.name())) {
            if (detailData != null) {
                detailData.setProductListResponse(responseData);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The row is updated only if the fragment now in the container is a DsmListFragment;
            // otherwise the products are kept on detailData but nothing is redrawn.
            Fragment fragment = dialogHelper.getFragmentById(supportFragmentManager, R.id.container);
            if (fragment instanceof DsmListFragment) {
                DetailData selectedDetail = detailData;
                if (selectedDetail != null) {
                    ((DsmListFragment) fragment).updateItem(detailIndex, selectedDetail);
                }
            }
        } else if (Objects.equals(fragmentTag, ScreenTag.SMFragmentTLList.name())) {
            if (detailData != null) {
                detailData.setProductListResponse(responseData);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment fragment = dialogHelper.getFragmentById(supportFragmentManager, R.id.container);
            // The TL-list and CA-list tags both target DealerDetailFragment and differ only in the
            // update method called.
            if (fragment instanceof DealerDetailFragment) {
                DetailData selectedDetail = detailData;
                if (selectedDetail != null) {
                    ((DealerDetailFragment) fragment).updateTlItem(detailIndex, selectedDetail);
                }
            }
        } else if (Objects.equals(fragmentTag, ScreenTag.SMFragmentCAList.name())) {
            if (detailData != null) {
                detailData.setProductListResponse(responseData);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment fragment = dialogHelper.getFragmentById(supportFragmentManager, R.id.container);
            if (fragment instanceof DealerDetailFragment) {
                DetailData selectedDetail = detailData;
                if (selectedDetail != null) {
                    ((DealerDetailFragment) fragment).updateCaItem(detailIndex, selectedDetail);
                }
            }
        } else if (Objects.equals(fragmentTag, ScreenTag.TLFragment.name())) {
            if (detailData != null) {
                detailData.setProductListResponse(responseData);
            }
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment fragment = dialogHelper.getFragmentById(supportFragmentManager, R.id.container);
            // A reply that arrives after the user has left the team-lead list stays on detailData
            // without a redraw.
            if (fragment instanceof TeamLeadListFragment) {
                DetailData selectedDetail = detailData;
                if (selectedDetail != null) {
                    ((TeamLeadListFragment) fragment).updateItem(detailIndex, selectedDetail);
                }
            }
        }
    }
}
