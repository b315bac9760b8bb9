/*
 * Drives a missed-activity drill-down that starts at a list chosen by the signed-in user's
 * position type and fetches product counts for whatever row the user picks. The list fragments
 * call back into the listener methods here. Each callback first records what was picked in shared
 * fields: currentFragmentTag, the selected item and its row position. It then builds a request and
 * hands it to the presenter. When the presenter answers through onProductsLoaded or showError, the
 * tag decides which stored item receives the products and which fragment expands the row, so the
 * fields must be set before each request goes out. The dealer-division response and the region's
 * RM login id are kept here so later requests can reuse them.
 */
package com.peldera.myleadsanalytics.ui.smtl_missed_activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.product.ProductBaseRequest;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.product.ProductListRequest;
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

import unnamed.AppLogger;
import unnamed.CaDetailFragment;
import unnamed.MissedDealershipFragment;
import unnamed.DialogHelper;
import unnamed.DivisionFragment;
import unnamed.MissedDsmFragment;
import unnamed.ScreenTag;
import unnamed.HierarchyDetailFragment;
import unnamed.MissedActivityPresenter;
import unnamed.MissedActivityView;
import unnamed.NetworkUtils;
import unnamed.HierarchyRole;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MissedRegionFragment;
import unnamed.SessionManager;
import unnamed.MissedTlFragment;
import unnamed.ToolbarContentBinding;
import unnamed.ViewIds2;
import unnamed.MissedZoneFragment;
import androidx.appcompat.app.ActionBar;
import kotlin.collections.CollectionsKt;

public final class MissedActivity extends BaseActivity<ToolbarContentBinding, MissedActivityPresenter>
        implements MissedActivityView, CaDetailFragment.CaDetailListener, MissedDealershipFragment.DealershipActionListener,
        DivisionFragment.DivisionActionListener, MissedDsmFragment.DsmDetailListener,
        HierarchyDetailFragment.HierarchyItemListener,
        MissedTlFragment.TlDetailListener,
        MissedZoneFragment.ZoneActionListener, MissedRegionFragment.RegionActionListener {

    /**
     * Created with the activity and attached to this view in onCreate; every network call in this
     * class goes through it, and it answers through the MissedActivityView callbacks.
     */
    public MissedActivityPresenter presenter = new MissedActivityPresenter();
    public RegionData selectedRegion;
    /**
     * -1 until a region row is picked; onProductsLoaded passes it to toggleExpand together with
     * selectedRegion.
     */
    public int selectedRegionPosition = -1;

    /**
     * Assigned on the ZM and EMRG MKT ZM start paths and again on each zone drill-down;
     * onProductsLoaded throws if it is still null when a region response arrives.
     */
    public MissedRegionFragment regionListFragment;
    public MissedDealershipFragment dealershipFragment;

    /**
     * Holds the position type code from the session user, written once in onCreate; a missing user
     * or code becomes the text "null", which matches no role branch.
     */
    public String userRole = "";


    /**
     * In this class it is assigned only by onDealerDivisionsLoaded; until then the product
     * requests send null lead and division id lists, and showDivisionsForDealer finds no
     * divisions.
     */
    public DealerDivisionResponse divisionResponse;

    public int orgPosition = -1;
    public int divisionPosition = -1;

    /**
     * Routing key that onProductsLoaded uses to decide which selection a product response belongs
     * to; each selection callback overwrites it before sending its request, so a response is
     * always applied to the latest pick.
     */
    public String currentFragmentTag = ScreenTag.DealershipFragment.name();
    public DetailData selectedDetail;
    /**
     * Shared by the DSM, TL and CA lists, which all store their pick in selectedDetail; only the
     * list named by currentFragmentTag uses it.
     */
    public int detailPosition = -1;

    /**
     * Set from the region opened in onRegionDetailLoaded; ZM, SHQ and EMRG MKT ZM product requests
     * send it in place of the user's own login, and showDivisionsForDealer hands it to the
     * division fragment.
     */
    public String rmLoginId = "";
    public MissedZoneFragment zoneListFragment;

    /**
     * Written from the zone opened in onZoneDetailLoaded.
     */
    public String zmLoginId = "";
    public ZoneData selectedZone;
    public int zonePosition = -1;
    public OrgDetail selectedOrgDetail;
    public DivisionFragment divisionFragment;
    public DivisionDetail selectedDivision;


    /**
     * Insertion-ordered cache of looked-up views keyed by resource id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Looks the id up once with findViewById and reuses the stored view afterwards; a null result
     * is not cached, so a missing view is searched for again on the next call.
     */
    public View getCachedView(int resId) {
        View view = viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            }
        }
        return view;
    }

    @Override
    public int getBindingVariable() {
        return 83;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_missed_activities;
    }

    @Override
    public MissedActivityPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be installed as the support action bar before getSupportActionBar below
        // can return it and turn on the up arrow.
        setSupportActionBar((CenteredToolbar) getCachedView(ViewIds2.toolbar));
        getPresenter().attachView(this);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The role picks the first screen: ZM and EMRG MKT ZM start at the region list, SHQ starts
        // at the zone list, and RM and EMRG MKT RM start at the dealership list with no preloaded
        // rows. Every other role, including the text "null", first loads dealer divisions and gets
        // its first screen from onDealerDivisionsLoaded.
        Data userData = SessionManager.SESSION.getSessionManager().getUserData();
        userRole = String.valueOf(userData != null ? userData.getPostn_type_cd() : null);
        if (Intrinsics.areEqual(userRole, HierarchyRole.ZM.name())) {
            regionListFragment = MissedRegionFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Throws if the fragment manager is null.
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            MissedRegionFragment regionListFragment = this.regionListFragment;
            // The field was just assigned, so the throw is reached only if newInstance returned
            // null; these start screens pass false to replaceFragment, while the drill-down
            // screens further on pass true.
            if (regionListFragment != null) {
                dialogHelper.replaceFragment(fragmentManager, regionListFragment, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("regionListFragment");
            }
        } else if (Intrinsics.areEqual(userRole, "EMRG MKT ZM")) {
            regionListFragment = MissedRegionFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            MissedRegionFragment regionListFragment = this.regionListFragment;
            if (regionListFragment != null) {
                dialogHelper.replaceFragment(fragmentManager, regionListFragment, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("regionListFragment");
            }
        } else if (Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name())) {
            zoneListFragment = MissedZoneFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            MissedZoneFragment zoneFragment = this.zoneListFragment;
            if (zoneFragment != null) {
                dialogHelper.replaceFragment(fragmentManager, zoneFragment, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("zoneListFragment");
            }
        } else if (Intrinsics.areEqual(userRole, HierarchyRole.RM.name())) {
            dealershipFragment = MissedDealershipFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            MissedDealershipFragment dealershipFragment = this.dealershipFragment;
            if (dealershipFragment != null) {
                dialogHelper.replaceFragment(fragmentManager, dealershipFragment, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dealershipFragment");
            }
        } else if (Intrinsics.areEqual(userRole, "EMRG MKT RM")) {
            dealershipFragment = MissedDealershipFragment.Companion.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            MissedDealershipFragment dealershipFragment = this.dealershipFragment;
            if (dealershipFragment != null) {
                dialogHelper.replaceFragment(fragmentManager, dealershipFragment, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dealershipFragment");
            }
        } else {
            // No fragment is shown yet; the screen stays empty until the division response
            // arrives.
            requestDealerDivisions();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // The inflated menu supplies the homeMenu item handled in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow acts like back, and the homeMenu item closes the whole activity; either way
        // the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        if (item.getItemId() == R.id.homeMenu) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void requestDealerDivisions() {
        // When offline it shows a toast and returns before any progress dialog is opened, so there
        // is nothing to hide.
        if (!NetworkUtils.holder.isConnected(this)) {
            DialogHelper.instance.showToast(this, getString(R.string.action_check_network));
            return;
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.showProgressDialog(this);
        // Each session field turned into text becomes "null" when the user or field is missing;
        // the division id is passed through unchanged and may be null.
        Data userData = SessionManager.SESSION.getSessionManager().getUserData();
        Data userData2 = SessionManager.SESSION.getSessionManager().getUserData();
        Data userData3 = SessionManager.SESSION.getSessionManager().getUserData();
        Data userData4 = SessionManager.SESSION.getSessionManager().getUserData();
        DealerDivisionRequest request = new DealerDivisionRequest(
                "com.peldera.myleadsanalytics",
                String.valueOf(userData != null ? userData.getUser_login_s() : null),
                String.valueOf(userData2 != null ? userData2.getPostn_type_cd() : null),
                userData3 != null ? userData3.getDivision_id() : null,
                String.valueOf(userData4 != null ? userData4.getDealer_code() : null)

        );
        // Logs the request body as JSON before it is sent.
        AppLogger.logWriter.log("DealerDivisionRequest: " + new Gson().toJson(request));
        // True only for TL and DSM users; the presenter receives it with the request.
        boolean isTlAerDsm = Intrinsics.areEqual(userRole, HierarchyRole.TL.name())
                || Intrinsics.areEqual(userRole, HierarchyRole.DSM.name());
        presenter.fetchDealerDivisions(request, isTlAerDsm);
    }

    @Override
    public void onDealerDivisionsLoaded(DealerDivisionResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        // The response is stored before the finishing check, so it is kept even when no screen
        // will be shown.
        this.divisionResponse = responseData;
        AppLogger.logWriter.log("DealerDivisionResponse: " + new Gson().toJson(responseData));
        DialogHelper dialogHelper = DialogHelper.instance;
        // The dialog is hidden before the early return so a closing activity does not leave it on
        // screen.
        dialogHelper.hideProgressDialog();
        if (isFinishing()) {
            return;
        }

        // DAM, DP, RM and EMRG MKT RM get a dealership list built from the org details; DSM, TL
        // and DGM get a division list from the division details. Any other role sees no new
        // screen, and only the progress dialog is closed.
        if (Intrinsics.areEqual(userRole, HierarchyRole.DAM.name())
                || Intrinsics.areEqual(userRole, HierarchyRole.DP.name())
                || Intrinsics.areEqual(userRole, HierarchyRole.RM.name())
                || Intrinsics.areEqual(userRole, "EMRG MKT RM")) {

            this.dealershipFragment = MissedDealershipFragment.Companion.newInstance(responseData.getOrg_details());
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            MissedDealershipFragment dealershipFragment = this.dealershipFragment;
            if (dealershipFragment != null) {
                // This screen is replaced from an asynchronous response rather than a user tap,
                // and it goes through the state-loss-tolerant replace.
                dialogHelper.replaceFragmentAllowingStateLoss(fragmentManager, dealershipFragment, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dealershipFragment");
            }

        } else if (Intrinsics.areEqual(userRole, HierarchyRole.DSM.name())
                || Intrinsics.areEqual(userRole, HierarchyRole.TL.name())
                || Intrinsics.areEqual(userRole, HierarchyRole.DGM.name())) {

            this.divisionFragment = DivisionFragment.Companion.newInstanceWithDetails(responseData.getDivision_details());
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            DivisionFragment divisionFragment = this.divisionFragment;
            if (divisionFragment != null) {
                dialogHelper.replaceFragmentAllowingStateLoss(fragmentManager, divisionFragment, false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("divisionFragment");
            }
        }
    }

    /**
     * Offline handling hides the dialog first, because a caller may already have one showing. Lead
     * ids come from the stored division response, and the last argument is sent empty where
     * requestProductsForDetail sends a position id.
     */
    public final void requestProductsForDivision(DivisionDetail division) {
        if (!NetworkUtils.holder.isConnected(this)) {
            DialogHelper dialogHelper = DialogHelper.instance;
            dialogHelper.hideProgressDialog();
            dialogHelper.showToast(this, getString(R.string.action_check_network));
            return;
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.showProgressDialog(this);

        Data userData = SessionManager.SESSION.getSessionManager().getUserData();
        String userId = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        // Higher roles query on behalf of the region they opened. For example, after a ZM opens a
        // region whose RM login id is "R1", rmLoginId is "R1" and the request is sent with "R1"
        // instead of the ZM's own login.
        if (Intrinsics.areEqual(userRole, HierarchyRole.ZM.name())
                || Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name())
                || Intrinsics.areEqual(userRole, "EMRG MKT ZM")) {
            userId = rmLoginId;
        }
        Data userData2 = SessionManager.SESSION.getSessionManager().getUserData();
        ProductListRequest request = new ProductListRequest(

                division.getDiv_id(),
                "com.peldera.myleadsanalytics",
                division.getDealer_code(),
                String.valueOf(userId),
                String.valueOf(userData2 != null ? userData2.getPostn_type_cd() : null),
                divisionResponse != null ? divisionResponse.getLead_id_list() : null,
                ""
        );
        AppLogger.logWriter.log("productListRequest: " + new Gson().toJson(request));
        presenter.fetchProductsForDivision(request);
    }

    /**
     * Same user-id substitution as requestProductsForDivision; in addition to the lead ids, it
     * also sends the division id list from the stored response.
     */
    public final void requestProductsForDealer(OrgDetail orgDetail) {
        if (!NetworkUtils.holder.isConnected(this)) {
            DialogHelper dialogHelper = DialogHelper.instance;
            dialogHelper.hideProgressDialog();
            dialogHelper.showToast(this, getString(R.string.action_check_network));
            return;
        }

        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.showProgressDialog(this);

        Data userData = SessionManager.SESSION.getSessionManager().getUserData();
        String userId = String.valueOf(userData != null ? userData.getUser_login_s() : null);
        if (Intrinsics.areEqual(userRole, HierarchyRole.ZM.name())
                || Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name())
                || Intrinsics.areEqual(userRole, "EMRG MKT ZM")) {
            userId = rmLoginId;
        }
        Data userData2 = SessionManager.SESSION.getSessionManager().getUserData();
        // The dealer code identifies the row being expanded; both id lists are null when no
        // dealer-division response has been stored.
        ProductBaseRequest request = new ProductBaseRequest(
                "com.peldera.myleadsanalytics",
                orgDetail.getDealer_code(),
                String.valueOf(userId),
                String.valueOf(userData2 != null ? userData2.getPostn_type_cd() : null),
                divisionResponse != null ? divisionResponse.getLead_id_list() : null,
                divisionResponse != null ? divisionResponse.getDiv_id_list() : null,
                ""
        );
        AppLogger.logWriter.log("productListRequest: " + new Gson().toJson(request));
        presenter.fetchProductsForDealer(request);
    }

    /**
     * Sends the user's own login and position type together with the region's RM login id, which
     * tells the request which region's products to fetch.
     */
    public final void requestProductsForRegion(RegionData region) {
        if (!NetworkUtils.holder.isConnected(this)) {
            DialogHelper dialogHelper = DialogHelper.instance;
            dialogHelper.hideProgressDialog();
            dialogHelper.showToast(this, getString(R.string.action_check_network));
            return;
        }

        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.showProgressDialog(this);
        Data userData = SessionManager.SESSION.getSessionManager().getUserData();
        Data userData2 = SessionManager.SESSION.getSessionManager().getUserData();

        ProductRegionRequest request = new ProductRegionRequest(
                "com.peldera.myleadsanalytics",
                String.valueOf(userData != null ? userData.getUser_login_s() : null),
                String.valueOf(userData2 != null ? userData2.getPostn_type_cd() : null),
                region.getRm_login_id()
        );
        AppLogger.logWriter.log("productListRequest: " + new Gson().toJson(request));
        presenter.fetchProductsForRegion(request);
    }


    /**
     * Sends the chosen zone's ZM login id with a fixed report key, followed by the caller's own
     * login and position type.
     */
    public final void requestProductsForZone(ZoneData region) {
        if (!NetworkUtils.holder.isConnected(this)) {
            DialogHelper dialogHelper = DialogHelper.instance;
            dialogHelper.hideProgressDialog();
            dialogHelper.showToast(this, getString(R.string.action_check_network));
            return;
        }

        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.showProgressDialog(this);
        Data userData = SessionManager.SESSION.getSessionManager().getUserData();
        Data userData2 = SessionManager.SESSION.getSessionManager().getUserData();

        ProductZoneRequest request = new ProductZoneRequest(
                "com.peldera.myleadsanalytics",
                region.getZm_login_id(),
                "zone_pplwise_missed_act",
                String.valueOf(userData != null ? userData.getUser_login_s() : null),
                String.valueOf(userData2 != null ? userData2.getPostn_type_cd() : null)
        );

        AppLogger.logWriter.log("productListRequest: " + new Gson().toJson(request));
        presenter.fetchProductsForZone(request);
    }

    /**
     * Builds the request from the picked person's own division, login, position type and position
     * id, with a fixed dealer code literal. The lead ids come from the caller: the DSM and TL
     * lists pass their own list, while the CA and TL detail screens wrap the item's single lead
     * id.
     */
    public final void requestProductsForDetail(DetailData dsm, ArrayList<String> leadIds) {
        if (!NetworkUtils.holder.isConnected(this)) {
            DialogHelper dialogHelper = DialogHelper.instance;
            dialogHelper.hideProgressDialog();
            dialogHelper.showToast(this, getString(R.string.action_check_network));
            return;
        }

        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.showProgressDialog(this);
        ProductListRequest request = new ProductListRequest(
                dsm.getDiv_id(),
                "com.peldera.myleadsanalytics",
                "123",
                dsm.getLogin_id(),
                dsm.getPosition_type(),
                leadIds,
                dsm.getPosition_id()
        );
        AppLogger.logWriter.log("ProductForUserRequest: " + new Gson().toJson(request));
        presenter.fetchProductsForDetail(request);
    }

    @Override
    public void onProductsLoaded(ArrayList<ProductData> responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        // An empty result only shows a toast: nothing is stored and no row expands.
        if (responseData.isEmpty()) {
            dialogHelper.showToast(this, getString(R.string.no_product_data_found));
            return;
        }
        // Sorts in place with ProductCountComparator, so the list stored on the item below is
        // already ordered by descending follow-up plus test-drive total.
        if (responseData.size() > 1) {
            CollectionsKt.sortWith(responseData, new ProductCountComparator());
        }

        // The tag set by the last selection decides the target. The zone, region, dealership and
        // division lists are updated through their stored fragment fields, and these throw if the
        // field was never created.
        if (Intrinsics.areEqual(currentFragmentTag, ScreenTag.ZoneFragment.name())) {
            ZoneData zoneData = selectedZone;
            if (zoneData != null) {
                zoneData.setPpl_details(responseData);
            }
            ZoneData zone = selectedZone;
            if (zone != null) {
                MissedZoneFragment zoneFragment = zoneListFragment;
                if (zoneFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("zoneListFragment");
                } else {
                    // zonePosition and selectedZone were recorded together in onZoneSelected
                    // before the request was sent.
                    zoneFragment.toggleExpand(zonePosition, zone);
                }
            }
        } else if (Intrinsics.areEqual(currentFragmentTag, ScreenTag.RegionFragment.name())) {
            RegionData regionData = selectedRegion;
            if (regionData != null) {
                regionData.setPpl_details(responseData);
            }
            RegionData region = selectedRegion;
            if (region != null) {
                MissedRegionFragment regionFragment = regionListFragment;
                if (regionFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("regionListFragment");
                } else {
                    regionFragment.toggleExpand(selectedRegionPosition, region);
                }
            }
        } else if (Intrinsics.areEqual(currentFragmentTag, ScreenTag.DealershipFragment.name())) {
            // Products are attached to the org item itself, so the dealership fragment can render
            // them from the item it receives.
            OrgDetail orgDetail = selectedOrgDetail;
            if (orgDetail != null) {
                orgDetail.setProductListResponse(responseData);
            }
            OrgDetail org = selectedOrgDetail;
            if (org != null) {
                MissedDealershipFragment dealerFragment = dealershipFragment;
                if (dealerFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dealershipFragment");
                } else {
                    dealerFragment.toggleExpand(orgPosition, org);
                }
            }
        } else if (Intrinsics.areEqual(currentFragmentTag, ScreenTag.DivisionFragment.name())) {
            DivisionDetail divisionDetail = selectedDivision;
            if (divisionDetail != null) {
                divisionDetail.setProductListResponse(responseData);
            }
            DivisionDetail division = selectedDivision;
            if (division != null) {
                DivisionFragment divFragment = divisionFragment;
                if (divFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("divisionFragment");
                } else {
                    divFragment.toggleExpand(divisionPosition, division);
                }
            }
        } else if (Intrinsics.areEqual(currentFragmentTag, ScreenTag.DSMFragment.name())) {
            // The DSM, TL list, CA list and TL detail screens are found by looking up whatever
            // fragment is in the container. If that fragment is not the expected type, for example
            // because the user has navigated away, the products stay on selectedDetail but nothing
            // is redrawn.
            DetailData detail = selectedDetail;
            if (detail != null) {
                detail.setProductListResponse(responseData);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            Fragment currentFragment = dialogHelper.getFragmentById(fragmentManager, R.id.container);
            if (currentFragment instanceof MissedDsmFragment) {
                MissedDsmFragment dsmFragment = (MissedDsmFragment) currentFragment;
                if (selectedDetail != null) {
                    dsmFragment.updateProducts(detailPosition, selectedDetail);
                }
            }
        } else if (Intrinsics.areEqual(currentFragmentTag, ScreenTag.SMFragmentTLList.name())) {
            DetailData detail2 = selectedDetail;
            if (detail2 != null) {
                detail2.setProductListResponse(responseData);
            }
            FragmentManager fragmentManager3 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager3, "supportFragmentManager");
            Fragment currentFragment = dialogHelper.getFragmentById(fragmentManager3, R.id.container);
            // The TL and CA lists share one fragment type; the tag selects toggleTlExpand or
            // toggleCaExpand.
            if (currentFragment instanceof HierarchyDetailFragment) {
                HierarchyDetailFragment dsmFragment = (HierarchyDetailFragment) currentFragment;
                if (selectedDetail != null) {
                    dsmFragment.toggleTlExpand(detailPosition, selectedDetail);
                }
            }
        } else if (Intrinsics.areEqual(currentFragmentTag, ScreenTag.SMFragmentCAList.name())) {
            DetailData detail2 = selectedDetail;
            if (detail2 != null) {
                detail2.setProductListResponse(responseData);
            }
            FragmentManager fragmentManager4 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager4, "supportFragmentManager");
            Fragment currentFragment = dialogHelper.getFragmentById(fragmentManager4, R.id.container);
            if (currentFragment instanceof HierarchyDetailFragment) {
                HierarchyDetailFragment dsmFragment = (HierarchyDetailFragment) currentFragment;
                if (selectedDetail != null) {
                    dsmFragment.toggleCaExpand(detailPosition, selectedDetail);
                }
            }
        } else if (Intrinsics.areEqual(currentFragmentTag, ScreenTag.TLFragment.name())) {
            DetailData detail2 = selectedDetail;
            if (detail2 != null) {
                detail2.setProductListResponse(responseData);
            }
            FragmentManager fragmentManager5 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager5, "supportFragmentManager");
            Fragment currentFragment = dialogHelper.getFragmentById(fragmentManager5, R.id.container);
            if (currentFragment instanceof MissedTlFragment) {
                MissedTlFragment dsmFragment = (MissedTlFragment) currentFragment;
                if (selectedDetail != null) {
                    dsmFragment.updateProducts(detailPosition, selectedDetail);
                }
            }
        }
    }

    @Override
    public void onRegionSelected(int position, RegionData item) {
        // All three fields are written before the request because onProductsLoaded reads them; a
        // null item still overwrites the selection but sends nothing.
        currentFragmentTag = ScreenTag.RegionFragment.name();
        selectedRegion = item;
        selectedRegionPosition = position;
        if (item != null) {
            requestProductsForRegion(item);
        }
    }

    @Override
    public void onRegionDetailLoaded(int position, RegionData region) {
        Intrinsics.checkNotNullParameter(region, "regionDetail");
        // Stored so that product and division requests made deeper in this region use the region's
        // RM login instead of the ZM's own.
        rmLoginId = region.getRm_login_id();
        // A fresh dealership fragment with no preloaded rows is created for each region opened,
        // replacing the field that onProductsLoaded expands.
        dealershipFragment = MissedDealershipFragment.Companion.newInstance(null);
        String regionRmLoginId = region.getRm_login_id();
        if (regionRmLoginId != null) {
            if (dealershipFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dealershipFragment");
            }
            // The RM login id is handed over only when it is non-null; the rmLoginId field above
            // is overwritten either way.
            dealershipFragment.setRmLoginId(regionRmLoginId);
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        MissedDealershipFragment dealershipFragment = this.dealershipFragment;
        if (dealershipFragment != null) {
            // Passes true, unlike the start screens in onCreate.
            dialogHelper.replaceFragment(supportFragmentManager, dealershipFragment, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dealershipFragment");
        }
    }

    @Override
    public void onZoneSelected(int position, ZoneData item) {
        currentFragmentTag = ScreenTag.ZoneFragment.name();
        selectedZone = item;
        zonePosition = position;
        if (item != null) {
            requestProductsForZone(item);
        }
    }

    @Override
    public void onZoneDetailLoaded(int position, ZoneData responceData) {
        Intrinsics.checkNotNullParameter(responceData, "zoneData");
        // Mirrors onRegionDetailLoaded one level higher: opening a zone replaces the region list
        // with a new one that carries the zone's ZM login id.
        zmLoginId = responceData.getZm_login_id();
        regionListFragment = MissedRegionFragment.Companion.newInstance(null);
        String zoneZmLoginId = responceData.getZm_login_id();
        if (zoneZmLoginId != null) {
            if (regionListFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("regionListFragment");
            }
            regionListFragment.setZmLoginId(zoneZmLoginId);
        }
        DialogHelper dialogHelper = DialogHelper.instance;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        MissedRegionFragment regionListFragment = this.regionListFragment;
        if (regionListFragment != null) {
            dialogHelper.replaceFragment(supportFragmentManager, regionListFragment, true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("regionListFragment");
        }
    }

    @Override
    public void onDsmSelected(int position, DetailData item, ArrayList<String> leadIds) {
        // The DSM list supplies its own lead id list; selectedDetail and detailPosition are shared
        // with the TL and CA lists, and the tag tells them apart.
        currentFragmentTag = ScreenTag.DSMFragment.name();
        selectedDetail = item;
        detailPosition = position;
        if (item != null) {
            requestProductsForDetail(item, leadIds);
        }
    }

    @Override
    public void onTlItemSelected(int position, DetailData item, ArrayList<String> leadIds) {
        currentFragmentTag = ScreenTag.SMFragmentTLList.name();
        selectedDetail = item;
        detailPosition = position;
        if (item != null) {
            requestProductsForDetail(item, leadIds);
        }
    }

    @Override
    public void onCaItemSelected(int position, DetailData item) {
        // CA rows send only their own lead id; when that id is null the selection is still
        // recorded but no request is made.
        currentFragmentTag = ScreenTag.SMFragmentCAList.name();
        selectedDetail = item;
        detailPosition = position;
        if (item != null) {
            String leadId = item.getLead_id();
            if (leadId != null) {
                requestProductsForDetail(item, CollectionsKt.arrayListOf(new String[]{leadId}));
            }
        }
    }

    @Override
    public void onTlSelected(int position, DetailData item) {
        // Same single-lead pattern as onCaItemSelected, routed to the TL detail fragment through
        // the TLFragment tag.
        currentFragmentTag = ScreenTag.TLFragment.name();
        selectedDetail = item;
        detailPosition = position;
        if (item != null) {
            String leadId = item.getLead_id();
            if (leadId != null) {
                requestProductsForDetail(item, CollectionsKt.arrayListOf(new String[]{leadId}));
            }
        }
    }

    @Override
    public void onDealershipSelected(int position, OrgDetail item) {
        // Records the dealership row so onProductsLoaded can attach products to it and expand it
        // at orgPosition.
        currentFragmentTag = ScreenTag.DealershipFragment.name();
        selectedOrgDetail = item;
        orgPosition = position;
        if (item != null) {
            requestProductsForDealer(item);
        }
    }

    @Override
    public void onProductsRequested(int position, DivisionDetail item) {
        // Routes the response to the division list; requestProductsForDivision reads the
        // division's id and dealer code.
        currentFragmentTag = ScreenTag.DivisionFragment.name();
        selectedDivision = item;
        divisionPosition = position;
        if (item != null) {
            requestProductsForDivision(item);
        }
    }

    @Override
    public void showDivisionsForDealer(int position, OrgDetail dealer) {
        // Keeps the stored divisions whose dealer code equals the picked dealer's, using null-safe
        // equality. For example, stored codes A, B and A with dealer A give two divisions. A null
        // dealer matches only divisions whose code is null, and the list stays null when no
        // response or division list is stored.
        ArrayList<DivisionDetail> divisionList = null;
        if (divisionResponse != null) {
            Iterable<DivisionDetail> allDivisions = divisionResponse.getDivision_details();
            if (allDivisions != null) {
                divisionList = new ArrayList<>();
                for (DivisionDetail division : allDivisions) {
                    String dealerCode = division.getDealer_code();
                    String selectedDealerCode = dealer != null ? dealer.getDealer_code() : null;
                    if (Intrinsics.areEqual(dealerCode, selectedDealerCode)) {
                        divisionList.add(division);
                    }
                }
            }
        }
        // Roles outside RM, ZM, SHQ and the two EMRG MKT roles get a division screen built from
        // the filtered list and see a toast when it is empty. The listed roles get a division
        // fragment keyed by dealer code that receives rmLoginId instead.
        if (!Intrinsics.areEqual(userRole, HierarchyRole.RM.name())
                && !Intrinsics.areEqual(userRole, HierarchyRole.ZM.name())
                && !Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name())
                && !Intrinsics.areEqual(userRole, "EMRG MKT RM")
                && !Intrinsics.areEqual(userRole, "EMRG MKT ZM")) {
            if (divisionList == null || divisionList.isEmpty()) {
                DialogHelper.instance.showToast(this, getString(R.string.no_division_data_found));
                return;
            }

            this.divisionFragment = DivisionFragment.Companion.newInstanceWithDetails(divisionList);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            DivisionFragment divisionFragment = this.divisionFragment;
            if (divisionFragment != null) {
                dialogHelper.replaceFragment(fragmentManager, divisionFragment, true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("divisionFragment");
            }
        } else {
            divisionFragment = DivisionFragment.Companion.newInstance(dealer != null ? dealer.getDealer_code() : null);
            if (divisionFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("divisionFragment");
            }
            // Gives the new division fragment the login of the region the user opened, so any
            // lookup it runs is made for that RM.
            divisionFragment.updateUserLoginId(rmLoginId);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            DivisionFragment divisionFragment = this.divisionFragment;
            if (divisionFragment != null) {
                dialogHelper.replaceFragment(fragmentManager, divisionFragment, true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("divisionFragment");
            }
        }
    }

    @Override
    public void showError(String throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Any failure closes the progress dialog opened by the request methods and shows the
        // message text as a toast.
        DialogHelper dialogHelper = DialogHelper.instance;
        dialogHelper.hideProgressDialog();
        dialogHelper.showToast(this, throwable);
    }
}
