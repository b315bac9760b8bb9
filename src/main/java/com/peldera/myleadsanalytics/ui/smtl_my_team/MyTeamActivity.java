/*
 * Shows a drill-down of the logged-in user's team. The first screen depends on the session's
 * position type, and fragments are swapped as the user picks a zone, region, dealer and division.
 * onCreate reads the position type into postnType. Zone, region and headquarters roles start on a
 * list fragment, while other roles go through loadDealerDivisions, whose presenter answer arrives
 * in onDivisionResponse or showError. The zone and region callbacks store the picked manager's
 * login id in selectedLoginId, which onDealerSelected hands to the division screen.
 * onDivisionResponse caches the dealer-division response so onDealerSelected can filter its
 * divisions by dealer code.
 */
package com.peldera.myleadsanalytics.ui.smtl_my_team;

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
import java.util.Objects;

import unnamed.AppLogger;
import unnamed.BaseBindingFragment;
import unnamed.DealershipFragment;
import unnamed.DialogHelper;
import unnamed.DivisionFragment2;
import unnamed.FragmentMtFormBinding;
import unnamed.HierarchyRole;
import unnamed.MyTeamPresenter;
import unnamed.MyTeamView;
import unnamed.NetworkUtils;
import unnamed.MyTeamRegionFragment;
import unnamed.SessionManager;
import unnamed.ViewIds2;
import unnamed.MyTeamZoneFragment;
import androidx.appcompat.app.ActionBar;

public final class MyTeamActivity extends BaseActivity<FragmentMtFormBinding, MyTeamPresenter> implements
        MyTeamView,
        DealershipFragment.OnDealerSelectedListener,
        MyTeamZoneFragment.OnZoneSelectedListener,
        MyTeamRegionFragment.OnRegionSelectedListener
{
    public DealershipFragment dealershipFragment;
    public DivisionFragment2 divisionFragment;
    public MyTeamRegionFragment regionListFragment;
    /**
     * Set only by onDivisionResponse and stays null until a dealer-division response arrives.
     */
    public DealerDivisionResponse dealerDivisionResponse;
    public MyTeamZoneFragment zoneFragment;
    /**
     * Holds views found by findCachedView, keyed by view id; only non-null lookups are stored.
     */
    public Map<Integer, View> viewCache;
    public MyTeamPresenter presenter;
    /**
     * Position type code read from the session in onCreate, and every screen choice compares
     * against it. Missing login data makes it the text "null", which matches no role and so leads
     * to loadDealerDivisions.
     */
    public String postnType;
    /**
     * Login id of the zone or region manager most recently picked. It stays empty for a user who
     * never picks one, such as a region manager who starts directly on the dealership list.
     */
    public String selectedLoginId;

    public MyTeamActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
        this.presenter = new MyTeamPresenter();
        this.postnType = "";
        this.selectedLoginId = "";
    }

    /**
     * Builds the division screen for a picked dealer. Management roles get a fragment keyed by
     * dealer code plus selectedLoginId. Other roles get the cached divisions whose dealer code
     * equals the dealer's, in response order. Example: cached dealer codes A, B, A and a picked
     * dealer A give a list of two divisions.
     */
    @Override
    public void onDealerSelected(final OrgDetail orgDetail) {
        try {
            DealerDivisionResponse divisionResponse = dealerDivisionResponse;
            Iterable<DivisionDetail> divisionDetails;
            ArrayList<DivisionDetail> filteredDivisions;
            if (divisionResponse != null && (divisionDetails = divisionResponse.getDivision_details()) != null) {
                filteredDivisions = new ArrayList<>();
                for (DivisionDetail division : divisionDetails) {
                    if (Objects.equals(division.getDealer_code(), orgDetail.getDealer_code())) {
                        filteredDivisions.add(division);
                    }
                }
            } else {
                // A null list here (no cached response or no division details) sends the
                // non-management branch to the no-data toast.
                filteredDivisions = null;
            }

            // Region, zone and headquarters roles, plus the two emerging-market roles, which are
            // matched by their literal text.
            if (Objects.equals(postnType, HierarchyRole.RM.name())
                || Objects.equals(postnType, HierarchyRole.ZM.name())
                || Objects.equals(postnType, HierarchyRole.SHQ.name())
                || Objects.equals(postnType, "EMRG MKT RM")
                || Objects.equals(postnType, "EMRG MKT ZM")
            ) {
                final DivisionFragment2.Companion factory = DivisionFragment2.Companion;
                divisionFragment = factory.newInstance(orgDetail.getDealer_code(), orgDetail);
                // Hands the fragment the login id of the manager picked earlier; for a region
                // manager who picked nobody this is the empty string.
                divisionFragment.setOverrideUserLogin(selectedLoginId);

                final FragmentManager fragmentManager = getSupportFragmentManager();
                DialogHelper.instance.replaceFragment(fragmentManager, divisionFragment, true);

            } else {
                // An empty filter result, for example a dealer code absent from the cached
                // response, ends here with a toast and no screen change.
                if (filteredDivisions == null || filteredDivisions.isEmpty()) {
                    DialogHelper.instance.showToast(MyTeamActivity.this, getString(R.string.no_division_data_found));
                    return;
                }

                final DivisionFragment2.Companion factory = DivisionFragment2.Companion;
                divisionFragment = factory.newInstanceWithDivisions(filteredDivisions, orgDetail);

                final FragmentManager fragmentManager = getSupportFragmentManager();
                DialogHelper.instance.replaceFragment(fragmentManager, divisionFragment, true);
            }

        } catch (final Exception ignored) {
        }
    }

    /**
     * Presenter callback for the request sent by loadDealerDivisions. The response is cached
     * before the screen choice so later dealer picks can filter it, and the progress dialog opened
     * by that request is closed here.
     */
    @Override
    public void onDivisionResponse(final DealerDivisionResponse responseData) {
        try {
            dealerDivisionResponse = responseData;

            final String json = new Gson().toJson(responseData);
            AppLogger.logWriter.log("DealerDivisionResponse: " + json);

            DialogHelper.instance.hideProgressDialog();

            // Decide next screen by postnType
            if (Objects.equals(postnType, HierarchyRole.DAM.name())
                || Objects.equals(postnType, HierarchyRole.DP.name())
            ) {
                // DAM and DP users start on the dealer list built from the response's org details,
                // and DSM, TL and DGM users start on all divisions with no dealer attached. For
                // any other role only the cache and log change. Starting screens pass false to
                // replaceFragment, while drill-down screens pass true.
                final DealershipFragment.Companion factory = DealershipFragment.Companion;
                dealershipFragment = factory.newInstance(responseData.getOrg_details());

                final FragmentManager fragmentManager = getSupportFragmentManager();
                DialogHelper.instance.replaceFragment(fragmentManager, dealershipFragment, false);

            } else if (Objects.equals(postnType, HierarchyRole.DSM.name())
                || Objects.equals(postnType, HierarchyRole.TL.name())
                || Objects.equals(postnType, HierarchyRole.DGM.name())
            ) {
                final DivisionFragment2.Companion factory = DivisionFragment2.Companion;
                divisionFragment = factory.newInstanceWithDivisions(responseData.getDivision_details(), null);

                final FragmentManager fragmentManager = getSupportFragmentManager();
                DialogHelper.instance.replaceFragment(fragmentManager, divisionFragment, false);
            }

        } catch (final Exception ignored) {
        }
    }

    /**
     * Second drill-down step: records the region manager's login id and opens a dealership list
     * for that manager. A null id leaves the fragment without one and makes selectedLoginId null.
     */
    @Override
    public void onRegionSelected(final int position, final RegionData regionDetail) {
        selectedLoginId = regionDetail.getRm_login_id();

        final DealershipFragment.Companion factory = DealershipFragment.Companion;
        dealershipFragment = factory.newInstance(null);

        final String rmLoginId = regionDetail.getRm_login_id();
        if (rmLoginId != null) {
            dealershipFragment.setRmLoginId(rmLoginId);
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        DialogHelper.instance.replaceFragment(fragmentManager, dealershipFragment, true);
    }

    /**
     * Presenter error callback: closes the progress dialog left by loadDealerDivisions, shows the
     * message and reveals the error text view.
     */
    @Override
    public void showError(final String message) {
        try {
            DialogHelper.instance.hideProgressDialog();
            DialogHelper.instance.showToast(MyTeamActivity.this, message);
            ((TextView) this.findCachedView(ViewIds2.errorText)).setVisibility(View.VISIBLE);
        } catch (final Exception ignored) {
        }
    }

    /**
     * First drill-down step for headquarters users: records the zone manager's login id and opens
     * the region list for that manager, which then leads to onRegionSelected.
     */
    @Override
    public void onZoneSelected(final int position, final ZoneData zoneDetail) {
        this.selectedLoginId = zoneDetail.getZm_login_id();

        final MyTeamRegionFragment.Companion factory = MyTeamRegionFragment.Companion;
        regionListFragment = factory.newInstance(null);

        final String zmLoginId = zoneDetail.getZm_login_id();
        if (zmLoginId != null) {
            regionListFragment.setZmLoginId(zmLoginId);
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        DialogHelper.instance.replaceFragment(fragmentManager, regionListFragment, true);
    }

    @Override
    public MyTeamPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getBindingVariable() {
        return 57;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mt_form;
    }

    /**
     * Returns the view with the given id, looking it up once and reusing it afterwards. A missing
     * view gives null and is not stored, so the next call looks again.
     */
    public View findCachedView(int id) {
        final Map<Integer, View> cacheMap = viewCache;
        View cachedView = cacheMap.get(id);
        if (cachedView == null) {
            final View view = this.findViewById(id);
            if (view != null) {
                cacheMap.put(id, view);
                cachedView = view;
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }


    /**
     * Requests dealer-division data for the logged-in user. Offline, it only shows a toast and
     * opens no dialog. Online, it opens the progress dialog that onDivisionResponse or showError
     * closes.
     */
    public final void loadDealerDivisions() {
        final boolean isNetworkConnected = NetworkUtils.holder.isOnline(this);

        if (!isNetworkConnected) {
            DialogHelper.instance.showToast(MyTeamActivity.this, getString(R.string.action_check_network));
            return;
        }

        DialogHelper.instance.showProgressDialog(MyTeamActivity.this);

        SessionManager.Companion session = SessionManager.companion;

        Data sessionData;
        Data loginData;
        // Each field comes from the session's login data; an absent value, or absent login data,
        // is sent as the text "null" because String.valueOf turns null into that.
        final DealerDivisionRequest divisionRequestMT =
                new DealerDivisionRequest(
                        "com.peldera.myleadsanalytics",
                        String.valueOf(((sessionData = session.getInstance().getLoginData()) != null) ? sessionData.getUser_login_s() : null),
                        String.valueOf(((loginData = session.getInstance().getLoginData()) != null) ? loginData.getPostn_type_cd() : null),
                        String.valueOf(((loginData = session.getInstance().getLoginData()) != null) ? loginData.getDivision_id() : null),
                        String.valueOf(((loginData = session.getInstance().getLoginData()) != null) ? loginData.getDealer_code() : null)
                );


        final String divisionRequestJson = new Gson().toJson(divisionRequestMT);
        AppLogger.logWriter.log("DealerDivisionRequest: " + divisionRequestJson);

        final MyTeamPresenter presenterInstance = presenter;
        // True only for TL and DSM users; the presenter receives it together with the request.
        final boolean isTLOrDSMBool = Objects.equals(postnType, HierarchyRole.TL.name()) || Objects.equals(postnType, HierarchyRole.DSM.name());
        presenterInstance.fetchDivisions(divisionRequestMT, isTLOrDSMBool);
    }



    /**
     * Attaches this activity to the presenter before any fetch so the callbacks reach it, then
     * picks the first screen from the position type. Example: a ZM user starts on the region list,
     * an SHQ user on the zone list, an RM user on the dealership list, and a DAM user goes through
     * loadDealerDivisions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar((CenteredToolbar) this.findCachedView(ViewIds2.toolbar));
        this.getPresenter().attachView(this);

        ActionBar toolbar = this.getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true);
        }

        Data loginData = SessionManager.companion.getInstance().getLoginData();
        String postnTypeCode = String.valueOf(loginData != null ? loginData.getPostn_type_cd() : null);

        postnType = postnTypeCode;

        BaseBindingFragment fragment;

        if (Objects.equals(postnTypeCode, HierarchyRole.ZM.name())) {
            MyTeamRegionFragment.Companion factory = MyTeamRegionFragment.Companion;
            this.regionListFragment = factory.newInstance(null);

            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = this.getSupportFragmentManager();

            fragment = this.regionListFragment;
            dialogHelper.replaceFragment(fragmentManager, fragment, false);

        } else if (Objects.equals(postnType, "EMRG MKT ZM")) {
            MyTeamRegionFragment.Companion factory = MyTeamRegionFragment.Companion;
            this.regionListFragment = factory.newInstance(null);

            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = this.getSupportFragmentManager();

            fragment = this.regionListFragment;
            dialogHelper.replaceFragment(fragmentManager, fragment, false);

        } else if (Objects.equals(postnType, HierarchyRole.SHQ.name())) {
            MyTeamZoneFragment.Companion factory = MyTeamZoneFragment.Companion;
            this.zoneFragment = factory.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = this.getSupportFragmentManager();

            fragment = this.zoneFragment;
            dialogHelper.replaceFragment(fragmentManager, fragment, false);
        } else if (Objects.equals(postnType, HierarchyRole.RM.name())) {
            DealershipFragment.Companion factory = DealershipFragment.Companion;
            this.dealershipFragment = factory.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = this.getSupportFragmentManager();

            fragment = this.dealershipFragment;
            dialogHelper.replaceFragment(fragmentManager, fragment, false);
        } else if (Objects.equals(postnType, "EMRG MKT RM")) {
            DealershipFragment.Companion factory = DealershipFragment.Companion;
            this.dealershipFragment = factory.newInstance(null);
            DialogHelper dialogHelper = DialogHelper.instance;
            FragmentManager fragmentManager = this.getSupportFragmentManager();

            fragment = this.dealershipFragment;
            dialogHelper.replaceFragment(fragmentManager, fragment, false);
        } else {
            this.loadDealerDivisions();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.home_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The up arrow acts like the back key and the home menu item closes the activity; both cases
     * still reach the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        if (item.getItemId() == R.id.homeMenu) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
