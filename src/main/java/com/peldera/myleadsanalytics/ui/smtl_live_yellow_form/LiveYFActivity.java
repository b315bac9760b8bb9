/*
 * Drives a live drill-down through a sales hierarchy, picking the first list screen from the
 * logged-in user's position type and swapping in deeper list fragments as rows are chosen. When a
 * row in an expandable list is picked, the handler records the screen kind, the item and its
 * index. It then builds a product request from session data and that item and sends it through the
 * presenter. Results come back in onProductsLoaded, which sorts them and hands them to the
 * fragment that owns the recorded item. Only one pending target is held, so a later pick
 * overwrites the item that an earlier response will be applied to. For lower roles,
 * dealerDivisionResponse must load before the division filter and the dealership and division
 * requests can use its data.
 */
package com.peldera.myleadsanalytics.ui.smtl_live_yellow_form;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.product.ProductData;
import com.peldera.myleadsanalytics.data.api.product.ProductYFBaseRequest;
import com.peldera.myleadsanalytics.data.api.product.ProductYFListRequest;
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
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import kotlin.collections.CollectionsKt;
import unnamed.ActivityLiveYfBinding;
import unnamed.AppLogger;
import unnamed.DialogHelper;
import unnamed.ScreenTag;
import unnamed.LiveDealershipFragment;
import unnamed.LiveDivisionFragment;
import unnamed.LiveDsmFragment;
import unnamed.LiveRegionFragment;
import unnamed.LiveSmFragment;
import unnamed.LiveTlFragment;
import unnamed.LiveYFListener;
import unnamed.LiveYFPresenter;
import unnamed.LiveZoneFragment;
import unnamed.NetworkUtils;
import unnamed.HierarchyRole;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SessionManager;
import unnamed.ViewIds2;
import unnamed.ZoneKind;
import unnamed.LiveDealershipFragment.DealershipActionListener;
import unnamed.LiveDivisionFragment.DivisionActionListener;
import unnamed.LiveDsmFragment.DsmActionListener;
import unnamed.LiveRegionFragment.RegionActionListener;
import unnamed.LiveSmFragment.SmActionListener;
import unnamed.LiveTlFragment.TlActionListener;
import unnamed.LiveZoneFragment.ZoneActionListener;

public final class LiveYFActivity extends BaseActivity<ActivityLiveYfBinding, LiveYFPresenter>
        implements LiveYFListener,
        DealershipActionListener,
        DivisionActionListener,
        SmActionListener,
        TlActionListener,
        DsmActionListener,
        ZoneActionListener,
        RegionActionListener{
    /**
     * Created with the activity and returned by getPresenter; onCreate attaches this activity as
     * its view before any request is sent.
     */
    public LiveYFPresenter presenter=new LiveYFPresenter();
    /**
     * The list fragments are kept so onProductsLoaded can call toggleExpand on the one whose row
     * was picked; each stays null until its screen is first created.
     */
    public LiveRegionFragment regionListFragment;
    public LiveZoneFragment zoneListFragment;
    /**
     * Filled by onDealerDivisionsLoaded and read by onDealerSelected and by the dealership and
     * division product requests; until it loads, those requests send null id lists.
     */
    public DealerDivisionResponse dealerDivisionResponse;
    public LiveDealershipFragment dealershipFragment;
    public LiveDivisionFragment divisionFragment;
    /**
     * Set in onCreate with String.valueOf, so a missing session user gives the text "null", which
     * matches no role and leads to requestDealerDivisions.
     */
    public String positionType ="";
    /**
     * Keeps only views that were found; ordering plays no part in lookups.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();



    /**
     * The last picked item at each level; onProductsLoaded writes the product list into the
     * matching object, so the fragment sees it through the same reference.
     */
    public ZoneData zone;
    public RegionData region;
    public OrgDetail dealership;
    public DivisionDetail division;
    public DetailData detail;

    /**
     * Each index stays -1 until a row at that level is picked; it is passed back to the fragment
     * to say which row to expand.
     */
    public int  zoneIndex=-1,regionIndex=-1,dealershipIndex=-1,divisionIndex=-1;
    /**
     * Selects the branch in onProductsLoaded; every product-requesting handler sets it before
     * sending, so the response is routed to the screen that asked.
     */
    public String currentFragmentType= ScreenTag.DealershipFragment.name();
    /**
     * Shared by the DSM, SM TL, SM CA and TL handlers, since only one of those screens is shown at
     * a time.
     */
    public int detailIndex=-1;



    /**
     * Set from the chosen region only for ZM, SHQ and EMRG MKT ZM users, and used as the RM id in
     * dealership and division requests and as the division list's default user code.
     */
    public String  rmLoginId="";
    /**
     * Set from the chosen zone in onZoneSelected.
     */
    public String zmLoginId="";


    @Override
    public int getBindingVariable() {
        return 42;
    }

    @Override
    public int getLayoutId() {
        return com.peldera.myleadsanalytics.R.layout.activity_live_yf;
    }

    @Override
    public LiveYFPresenter getPresenter() {
        return presenter;
    }

    /**
     * Looks in the cache first and falls back to findViewById; a null result is not stored, so a
     * missing id is searched for again on each call.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onError(String message) {
        // Hides any progress dialog first, so a failed request does not leave the spinner showing
        // behind the toast.
        Intrinsics.checkNotNullParameter(message, "throwable");
        DialogHelper.INSTANCE.hideProgressDialog();
        DialogHelper.INSTANCE.showToast(this, message);
    }

    @Override
    public void onSmCaSelected(int detailIndex, DetailData detail) {
        this.currentFragmentType = ScreenTag.SMFragmentCAList.name();
        this.detail = detail;
        this.detailIndex = detailIndex;
        if (detail != null) {

            String loginId = detail.getLead_id();
            if (loginId != null) {
                requestProductsForUser(detail, CollectionsKt.arrayListOf(new String[]{loginId}));
            }
        }
    }


    @Override
    public void onTlSelected(int detailIndex, DetailData detail) {
        // Works like onSmCaSelected, but tags the response for the TL screen so it updates a
        // LiveTlFragment.
        this.currentFragmentType = ScreenTag.TLFragment.name();
        this.detail = detail;
        this.detailIndex = detailIndex;
        if (detail != null) {

            String loginId = detail.getLead_id();
            if (loginId != null) {
                requestProductsForUser(detail, CollectionsKt.arrayListOf(new String[]{loginId}));
            }
        }
    }

    @Override
    public void onZoneSelected(int zoneIndex, ZoneData zone) {
        Intrinsics.checkNotNullParameter(zone , "zoneData");
        this.zmLoginId =zone.getZm_login_id();

        this.regionListFragment = LiveRegionFragment.Companion.newInstance(null);
        String zmLoginId = zone.getZm_login_id();
        if (zmLoginId != null) {
            regionListFragment.setDefaultUserCode(zmLoginId);
        }


        // The last argument is true here and on the other drill-down screens, and false only when
        // the first screen is shown.
        DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), regionListFragment, true);


    }

    @Override
    public void onRegionSelected(int regionIndex, RegionData region) {

        this.currentFragmentType = ScreenTag.RegionFragment.name();
        this.region = region;
        this.regionIndex = regionIndex;
        if (region != null) {
            requestProductsForRegion(region);
        }
    }

    @Override
    public void onDealershipSelected(int dealersIndex, OrgDetail dealership) {
        this.currentFragmentType = ScreenTag.DealershipFragment.name();
        this.dealership = dealership;
        this.dealershipIndex = dealersIndex;
        if (dealership != null) {
            requestProductsForDealership(dealership);
        }
    }

    @Override
    public void onDealerSelected(OrgDetail orgDetail) {
        Intrinsics.checkNotNullParameter(orgDetail, "orgDetail");
        ArrayList<DivisionDetail> filteredList;
        DealerDivisionResponse dealerDivisionResponse = this.dealerDivisionResponse;
        if (dealerDivisionResponse != null) {
            List<DivisionDetail> dealerDivisions = dealerDivisionResponse.getDivision_details();
            if (dealerDivisions != null) {
                // Keep only the divisions of the selected dealer
                filteredList = new ArrayList<>();
                for (DivisionDetail divisionDetail : dealerDivisions) {
                    if (Intrinsics.areEqual(divisionDetail.getDealer_code(), orgDetail.getDealer_code())) {
                        filteredList.add(divisionDetail);
                    }
                }
            } else {
                filteredList = null;
            }
        } else {
            filteredList = null;
        }

        // RM, ZM, SHQ and the two EMRG MKT roles get a division fragment built from the dealer
        // code and rmLoginId. Every other role uses the filtered list and sees a toast instead
        // when it is null or empty.
        if (!Intrinsics.areEqual(this.positionType, HierarchyRole.RM.name()) && !Intrinsics.areEqual(this.positionType, HierarchyRole.ZM.name()) && !Intrinsics.areEqual(this.positionType, HierarchyRole.SHQ.name()) && !Intrinsics.areEqual(this.positionType, "EMRG MKT RM") && !Intrinsics.areEqual(this.positionType, "EMRG MKT ZM")) {
            if (filteredList == null || filteredList.isEmpty()) {
                DialogHelper.INSTANCE.showToast(this, this.getString(com.peldera.myleadsanalytics.R.string.no_division_data_found));
                return;
            }
            this.divisionFragment = LiveDivisionFragment.Companion.newInstanceFromList(filteredList);
            DialogHelper.INSTANCE.replaceFragment(this.getSupportFragmentManager(), this.divisionFragment, true);
        } else {
            this.divisionFragment = LiveDivisionFragment.Companion.newInstance(orgDetail.getDealer_code());
            this.divisionFragment.setDefaultUserCode(this.rmLoginId);
            DialogHelper.INSTANCE.replaceFragment(this.getSupportFragmentManager(), this.divisionFragment, true);
        }

    }

    @Override
    public void onRegionDetailSelected(int regionIndex, RegionData regionDetail) {
        Intrinsics.checkNotNullParameter(regionDetail, "regionDetail");

        if (Intrinsics.areEqual(this.positionType, HierarchyRole.ZM.name()) || Intrinsics.areEqual(this.positionType, HierarchyRole.SHQ.name()) || Intrinsics.areEqual(this.positionType, "EMRG MKT ZM")) {
            // Must be stored before any dealership or division request, because those requests
            // read this field instead of the user's own login.
            this.rmLoginId = regionDetail.getRm_login_id();
            this.dealershipFragment = LiveDealershipFragment.Companion.newInstance(null);
            String rmLoginId = regionDetail.getRm_login_id();
            if (rmLoginId != null) {
                LiveDealershipFragment dealershipFrag = this.dealershipFragment;

                dealershipFrag.setDefaultUserCode(rmLoginId);
            }

            DialogHelper.INSTANCE.replaceFragment(this.getSupportFragmentManager(), this.dealershipFragment, true);

        }

    }



    @Override
    public void onDivisionSelected(int divisionIndex, DivisionDetail division) {
        this.currentFragmentType = ScreenTag.DivisionFragment.name();
        this.division = division;
        this.divisionIndex = divisionIndex;
        if (division != null) {
            requestProductsForDivision(division);
        }
    }

    @Override
    public void onZoneDetailSelected(int zoneIndex, ZoneData zone) {
        this.currentFragmentType = ScreenTag.ZoneFragment.name();
        this.zone = zone;
        this.zoneIndex = zoneIndex;
        if (zone != null) {
            requestProductsForZone(zone);
        }
    }
    @Override
    public void onProductsLoaded(ArrayList<ProductData> responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");

        DialogHelper.INSTANCE.hideProgressDialog();
        if (responseData.isEmpty()) {
            DialogHelper.INSTANCE.showToast(this, getString(com.peldera.myleadsanalytics.R.string.no_product_data_found));
            return;
        }

        if (responseData.size() > 1) {
            CollectionsKt.sortWith(responseData, new  ProductCountComparator<ProductData>());
        }


        // The zone, region, dealership and division branches call toggleExpand on the kept
        // fragment reference for the stored item and index.
        if (Intrinsics.areEqual(this.currentFragmentType, ScreenTag.ZoneFragment.name())) {
            if (zone != null) {
                zone.setPpl_details(responseData);
            }

            if (zone != null) {
                zoneListFragment.toggleExpand(zoneIndex, zone);
            }
        } else if (Intrinsics.areEqual(this.currentFragmentType, ScreenTag.RegionFragment.name())) {
            if (region != null) {
                region.setPpl_details(responseData);
            }

            if (region != null) {
                regionListFragment.toggleExpand(regionIndex, region);
            }
        }

        else if (Intrinsics.areEqual(this.currentFragmentType, ScreenTag.DealershipFragment.name())) {
            if (dealership != null) {
                dealership.setProductListResponse(responseData);
            }

            if (dealership != null) {
                dealershipFragment.toggleExpand(dealershipIndex, dealership);
            }
        }
        else if (Intrinsics.areEqual(this.currentFragmentType,ScreenTag.DivisionFragment.name())) {

            if (division!= null) {
                division.setProductListResponse(responseData);
            }
            if (division != null) {
                divisionFragment.toggleExpand(divisionIndex, division);
            }
        }

        else if (Intrinsics.areEqual(this.currentFragmentType,ScreenTag.DSMFragment.name())) {

            // The DSM, SM and TL branches always store the list on the detail. They refresh the
            // view only if the fragment now in the container is the expected type, so after
            // navigating away the data is kept but nothing is redrawn.
            if (detail!= null) {
                detail.setProductListResponse(responseData);
            }
            Fragment fragment = DialogHelper.INSTANCE.findFragment(getSupportFragmentManager(), com.peldera.myleadsanalytics.R.id.container);
            if (fragment instanceof LiveDsmFragment) {
                if (detail != null) {
                    ((LiveDsmFragment) fragment).updateDsmDetail(detailIndex, detail);
                }
            }
        }

        else if (Intrinsics.areEqual(this.currentFragmentType,ScreenTag.SMFragmentTLList.name())) {

            if (detail != null) {
                detail.setProductListResponse(responseData);
            }
            Fragment fragment = DialogHelper.INSTANCE.findFragment(getSupportFragmentManager(), com.peldera.myleadsanalytics.R.id.container);
            if (fragment instanceof LiveSmFragment) {
                if (detail != null) {
                    ((LiveSmFragment) fragment).updateSmTlDetail(detailIndex, detail);
                }
            }
        }
        else if (Intrinsics.areEqual(this.currentFragmentType,ScreenTag.SMFragmentCAList.name())) {

            if (detail!= null) {
                detail.setProductListResponse(responseData);
            }
            Fragment fragment = DialogHelper.INSTANCE.findFragment(getSupportFragmentManager(), com.peldera.myleadsanalytics.R.id.container);
            if (fragment instanceof LiveSmFragment) {
                if (detail != null) {
                    ((LiveSmFragment) fragment).updateSmCaDetail(detailIndex, detail);
                }
            }
        }

        else if (Intrinsics.areEqual(this.currentFragmentType,ScreenTag.TLFragment.name())) {

            if (detail != null) {
                detail.setProductListResponse(responseData);
            }
            Fragment fragment = DialogHelper.INSTANCE.findFragment(getSupportFragmentManager(), com.peldera.myleadsanalytics.R.id.container);
            if (fragment instanceof LiveTlFragment) {
                if (detail != null) {
                    ((LiveTlFragment) fragment).updateTlDetail(detailIndex, detail);
                }
            }
        }


    }

    @Override
    public void onSmTlSelected(int tlIndex, DetailData tl, ArrayList<String> caLoginIds) {
        this.currentFragmentType = ScreenTag.SMFragmentTLList.name();
        this.detail = tl;
        this.detailIndex = tlIndex;
        if (tl != null) {
            requestProductsForUser(tl, caLoginIds);
        }
    }

    @Override
    public void onDsmSelected(int dsmIndex, DetailData dsm, ArrayList<String> caLoginIds) {
        // Tags the response for the DSM screen, so it is delivered through updateDsmDetail.
        this.currentFragmentType = ScreenTag.DSMFragment.name();
        this.detail = dsm;
        this.detailIndex = dsmIndex;
        if (dsm != null) {
            requestProductsForUser(dsm, caLoginIds);
        }
    }

    /**
     * Every request builder follows the same pattern. When connected, it shows progress, builds
     * the request, logs it as JSON and sends it through the presenter. When offline, it hides
     * progress and shows a network toast.
     */
    public final void requestProductsForZone(ZoneData data) {
        if (NetworkUtils.INSTANCE.isConnected(this)) {

            DialogHelper.INSTANCE.showProgressDialog(this);
            Data userData = SessionManager.Companion.getInstance().getUserData();
            // When there is no session user, String.valueOf turns the null into the text "null"
            // for the login and position fields.
            ProductZoneRequest request = new ProductZoneRequest(
                "com.example.myleadsanalytics", data.getZm_login_id(), "zone_pplwise_live_yf",
                String.valueOf(userData != null ? userData.getUser_login_s() : null),
                String.valueOf(userData != null ? userData.getPostn_type_cd() : null)
            );
            AppLogger.INSTANCE.write("productListRequest: " + new Gson().toJson(request));
            presenter.fetchProductsForZone(request);
        } else {
            DialogHelper.INSTANCE.hideProgressDialog();
            DialogHelper.INSTANCE.showToast(this, getString(com.peldera.myleadsanalytics.R.string.action_check_network));
        }
    }

    public final void requestProductsForRegion(RegionData data) {
        if (NetworkUtils.INSTANCE.isConnected(this)) {

            DialogHelper.INSTANCE.showProgressDialog(this);
            Data userData = SessionManager.Companion.getInstance().getUserData();
            // The argument order differs from the zone request: the user's login and position come
            // before the region's RM login id.
            ProductRegionRequest request = new ProductRegionRequest(
                "com.example.myleadsanalytics",
                String.valueOf(userData != null ? userData.getUser_login_s() : null),
                String.valueOf(userData != null ? userData.getPostn_type_cd() : null),
                data.getRm_login_id()
            );
            AppLogger.INSTANCE.write("productListRequest: " + new Gson().toJson(request));
            presenter.fetchProductsForRegion(request);
        } else {
            DialogHelper.INSTANCE.hideProgressDialog();
            DialogHelper.INSTANCE.showToast(this, getString(com.peldera.myleadsanalytics.R.string.action_check_network));
        }
    }


    public final void requestProductsForDealership(OrgDetail data) {
        if (NetworkUtils.INSTANCE.isConnected(this)) {
            DialogHelper.INSTANCE.showProgressDialog(this);



            Data userData = SessionManager.Companion.getInstance().getUserData();
            String loginId = String.valueOf(userData != null ? userData.getUser_login_s() : null);
            // ZM, SHQ and EMRG MKT ZM users send the RM chosen in onRegionDetailSelected; all
            // other roles send their own login. For example, a ZM who opened region R sends R's RM
            // id, while an RM sends their own.
            String rmLoginId = Intrinsics.areEqual(this.positionType, HierarchyRole.ZM.name()) || Intrinsics.areEqual(this.positionType, HierarchyRole.SHQ.name()) || Intrinsics.areEqual(this.positionType, "EMRG MKT ZM") ? this.rmLoginId : loginId;
            DealerDivisionResponse dealerDivisionResponse = this.dealerDivisionResponse;
            // The lead and division id lists come from dealerDivisionResponse and are null when it
            // has not loaded.
            ProductYFBaseRequest request = new ProductYFBaseRequest(
                ZoneKind.yf.name(),
                "com.example.myleadsanalytics", data.getDealer_code(), String.valueOf(rmLoginId),
                String.valueOf(userData != null ? userData.getPostn_type_cd() : null),
                dealerDivisionResponse != null ? dealerDivisionResponse.getLead_id_list() : null,
                dealerDivisionResponse != null ? dealerDivisionResponse.getDiv_id_list() : null, ""
            );
            AppLogger.INSTANCE.write("productListRequest: " + new Gson().toJson(request));
            presenter.fetchProductsForDealership(request);
        } else {
            DialogHelper.INSTANCE.hideProgressDialog();
            DialogHelper.INSTANCE.showToast(this, getString(com.peldera.myleadsanalytics.R.string.action_check_network));
        }
    }

    public final void requestProductsForDivision(DivisionDetail data) {
        if (NetworkUtils.INSTANCE.isConnected(this)) {

            DialogHelper.INSTANCE.showProgressDialog(this);
            Data userData = SessionManager.Companion.getInstance().getUserData();
            String loginId = String.valueOf(userData != null ? userData.getUser_login_s() : null);

            // Uses the same RM choice as requestProductsForDealership, but scopes the request to
            // one division through its div id.
            String rmLoginId = Intrinsics.areEqual(this.positionType, HierarchyRole.ZM.name()) || Intrinsics.areEqual(this.positionType, HierarchyRole.SHQ.name()) || Intrinsics.areEqual(this.positionType, "EMRG MKT ZM") ? this.rmLoginId : loginId;
            DealerDivisionResponse dealerDivisionResponse = this.dealerDivisionResponse;
            ProductYFListRequest request = new ProductYFListRequest(
                ZoneKind.yf.name(), data.getDiv_id(),
                "com.example.myleadsanalytics", data.getDealer_code(), String.valueOf(rmLoginId),
                String.valueOf(userData != null ? userData.getPostn_type_cd() : null),
                dealerDivisionResponse != null ? dealerDivisionResponse.getLead_id_list() : null, ""
            );
            AppLogger.INSTANCE.write("productListRequest: " + new Gson().toJson(request));
            presenter.fetchProductsForDivision(request);
        } else {
            DialogHelper.INSTANCE.hideProgressDialog();
            DialogHelper.INSTANCE.showToast(this, getString(com.peldera.myleadsanalytics.R.string.action_check_network));
        }
    }

    /**
     * Builds the request entirely from the picked row and the given CA ids; unlike the other
     * builders, it reads no session user data.
     */
    public final void requestProductsForUser(DetailData data, ArrayList<String> caLoginIds) {
        if (NetworkUtils.INSTANCE.isConnected(this)) {
            DialogHelper.INSTANCE.showProgressDialog(this);


            ProductYFListRequest request = new ProductYFListRequest(
                ZoneKind.yf.name(), data.getDiv_id(),
                "com.example.myleadsanalytics", "123", data.getLogin_id(), data.getPosition_type(), caLoginIds, data.getPosition_id()
            );
            AppLogger.INSTANCE.write("ProductForUserRequest: " + new Gson().toJson(request));
            presenter.fetchProductsForUser(request);
        } else {
            DialogHelper.INSTANCE.hideProgressDialog();
            DialogHelper.INSTANCE.showToast(this, getString(com.peldera.myleadsanalytics.R.string.action_check_network));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setSupportActionBar has to run before getSupportActionBar so the up arrow is enabled on
        // this toolbar. attachView runs before any request so callbacks reach this activity.
        super.onCreate(savedInstanceState);
        setSupportActionBar((CenteredToolbar) findCachedViewById(com.peldera.myleadsanalytics.R.id.app_bar_booking_gf));
        getPresenter().attachView(this);
        ActionBar actionBarHandle = getSupportActionBar();
        if (actionBarHandle != null) {
            actionBarHandle.setDisplayHomeAsUpEnabled(true);
        }
        Data userData = SessionManager.Companion.getInstance().getUserData();
        // Read from the session once, so all later role checks use this value.
        positionType = String.valueOf(userData != null ? userData.getPostn_type_cd() : null);


        // The first screen depends on the user's position in the hierarchy
        if (Intrinsics.areEqual(positionType, HierarchyRole.ZM.name()) || Intrinsics.areEqual(positionType, "EMRG MKT ZM")) {
            regionListFragment = LiveRegionFragment.Companion.newInstance(null);
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), regionListFragment, false);
        } else if (Intrinsics.areEqual(positionType, HierarchyRole.SHQ.name())) {
            zoneListFragment = LiveZoneFragment.Companion.newInstance(null);
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), zoneListFragment, false);
        } else if (Intrinsics.areEqual(positionType, HierarchyRole.RM.name()) || Intrinsics.areEqual(positionType, "EMRG MKT RM")) {
            dealershipFragment = LiveDealershipFragment.Companion.newInstance(null);
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), dealershipFragment, false);
        } else {
            // DAM, DP, DSM, TL, DGM and any other role have no fixed first screen; it is chosen
            // once the dealer-division data has loaded.
            requestDealerDivisions();
        }
    }

    /**
     * Sends the user's login, position, division and dealer code. The second presenter argument is
     * true only for TL and DSM users. When offline, only the toast is shown, since no progress
     * dialog was opened.
     */
    public final void requestDealerDivisions() {
            if (NetworkUtils.INSTANCE.isConnected(this)) {
                DialogHelper.INSTANCE.showProgressDialog(this);

                Data userData = SessionManager.Companion.getInstance().getUserData();
                DealerDivisionRequest request = new DealerDivisionRequest(
                    "com.example.myleadsanalytics",
                    String.valueOf(userData != null ? userData.getUser_login_s() : null),
                    String.valueOf(userData != null ? userData.getPostn_type_cd() : null),
                    String.valueOf(userData != null ? userData.getDivision_id() : null),
                    String.valueOf(userData != null ? userData.getDealer_code() : null));
                AppLogger.INSTANCE.write("DealerDivisionRequest: " + new Gson().toJson(request));
                presenter.fetchDealerDivisions(request ,
                    Intrinsics.areEqual(this.positionType, HierarchyRole.TL.name()) ||
                            Intrinsics.areEqual(this.positionType, HierarchyRole.DSM.name()));
            } else {
                    DialogHelper.INSTANCE.showToast(this, getString(com.peldera.myleadsanalytics.R.string.action_check_network));
            }


    }


    @Override
    public void onDealerDivisionsLoaded(DealerDivisionResponse responseData) {
        // The response is stored before the progress dialog is hidden or any screen is chosen, so
        // later dealer picks and product requests can read it.
        Intrinsics.checkNotNullParameter(responseData, "responseData");


        this.dealerDivisionResponse = responseData;
        AppLogger.INSTANCE.write("DealerDivisionResponse: " + new Gson().toJson(responseData));
        DialogHelper.INSTANCE.hideProgressDialog();

        // DAM and DP users start on the dealership list built from org details, while DSM, TL and
        // DGM users start on the division list. For any other role, nothing is shown once loading
        // ends.
        if (Intrinsics.areEqual(this.positionType, HierarchyRole.DAM.name()) ||
            Intrinsics.areEqual(this.positionType, HierarchyRole.DP.name())) {
            this.dealershipFragment = LiveDealershipFragment.Companion.newInstance(responseData.getOrg_details());
            DialogHelper.INSTANCE.replaceFragment(this.getSupportFragmentManager(), this.dealershipFragment, false);
        } else if (Intrinsics.areEqual(this.positionType, HierarchyRole.DSM.name()) ||
                   Intrinsics.areEqual(this.positionType, HierarchyRole.TL.name()) ||
                   Intrinsics.areEqual(this.positionType, HierarchyRole.DGM.name())) {
            this.divisionFragment = LiveDivisionFragment.Companion.newInstanceFromList(responseData.getDivision_details());
            DialogHelper.INSTANCE.replaceFragment(this.getSupportFragmentManager(), this.divisionFragment, false);
        }


    }

    //Option menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Adds the home menu to the toolbar; homeMenu is handled in onOptionsItemSelected.
        getMenuInflater().inflate(com.peldera.myleadsanalytics.R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The up arrow goes back one screen and homeMenu closes the activity. Both still fall
        // through to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == com.peldera.myleadsanalytics.R.id.homeMenu) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
