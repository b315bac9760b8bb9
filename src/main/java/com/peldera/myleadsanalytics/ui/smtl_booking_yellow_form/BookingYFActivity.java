/*
 * Runs the booking drill-down by replacing one fragment at a time: onCreate picks the first screen
 * from the session's position code, and the zone, region and dealership callbacks each swap in the
 * next level. positionType is read once in onCreate and decides every later branch through
 * isOneOf. managerLoginId carries the last chosen zone or region manager down to the region,
 * dealership and division screens. Roles outside the manager chain fetch their dealers and
 * divisions through the presenter; the reply arrives in onDealerDivisionLoaded or showError and is
 * kept, so later dealer taps need no second request.
 */
package com.peldera.myleadsanalytics.ui.smtl_booking_yellow_form;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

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
import java.util.List;
import java.util.Objects;

import unnamed.ActivityBookingYellowFormBinding;
import unnamed.BookingPresenter;
import unnamed.BookingRegionFragment;
import unnamed.BookingView;
import unnamed.DialogHelper;
import unnamed.DivisionFragment4;
import unnamed.HierarchyRole;
import unnamed.LiveYfDealershipFragment;
import unnamed.NetworkUtils;
import unnamed.SessionHolder;
import unnamed.ZoneListFragment;

/**
 * Booking yellow form (MTD). The start screen depends on the position type in the session: SHQ
 * sees zones, ZM regions, RM dealers; every other role asks for its dealers and divisions. From
 * there the user drills down to dealership, division, sales managers, team leads and CAs.
 */
public final class BookingYFActivity extends BaseActivity<ActivityBookingYellowFormBinding, BookingPresenter> implements BookingView,
        LiveYfDealershipFragment.OnDealerSelectedListener, ZoneListFragment.OnZoneSelectedListener, BookingRegionFragment.RegionSelectionListener {
    public BookingPresenter presenter = new BookingPresenter();
    /**
     * Last reply from the presenter; onDealerSelected filters its divisions by dealer code, and it
     * stays null until a fetch succeeds.
     */
    public DealerDivisionResponse dealerDivisionResponse;
    /**
     * Stays "" when the session has no data or no position code, and "" matches no role, so such a
     * user falls through to loadDealerDivisions.
     */
    public String positionType = "";
    /** The zone or region manager chosen last; the division list asks for that manager's divisions. */
    public String managerLoginId = "";

    @Override
    public BookingPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_yellow_form;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be the support action bar before getSupportActionBar is asked for it on
        // the next lines.
        setSupportActionBar((CenteredToolbar) findViewById(R.id.toolbar));
        getPresenter().attachView(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Data data = SessionHolder.SESSION.getSession().getData();
        if (data != null && data.getPostn_type_cd() != null) {
            positionType = data.getPostn_type_cd();
        }

        // Branch order matters only for reading: each role string appears in just one branch, so
        // "ZM" gets regions, "RM" an empty dealership list, "SHQ" zones, and "TL", "DAM" and any
        // other code load their data.
        if (isOneOf(HierarchyRole.ZM.name(), "EMRG MKT ZM")) {
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), BookingRegionFragment.Companion.newInstance("yf_mtd"), false);
        } else if (isOneOf(HierarchyRole.RM.name(), "EMRG MKT RM")) {
            // The list starts empty; the RM login goes in later through setRmLoginId, and only
            // after a region is chosen.
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), LiveYfDealershipFragment.Companion.newInstance(new ArrayList<>()), false);
        } else if (isOneOf(HierarchyRole.SHQ.name())) {
            ZoneListFragment zoneListFragment = ZoneListFragment.Companion.newInstance(null);
            // The key is set on the instance after construction because newInstance takes only the
            // zone argument here; the other screens get "yf_mtd" through their factories.
            zoneListFragment.bookingKey = "yf_mtd";
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), zoneListFragment, false);
        } else {
            loadDealerDivisions();
        }
    }

    /**
     * Exact, case-sensitive comparison against each argument; Objects.equals tolerates nulls, and
     * no arguments yields false.
     */
    private boolean isOneOf(String... roles) {
        for (String role : roles) {
            if (Objects.equals(positionType, role)) {
                return true;
            }
        }
        return false;
    }

    /** Offline, this shows a toast only. TL and DSM ask for their team's divisions. */
    public final void loadDealerDivisions() {
        // Checks the network before the progress dialog is shown, so an offline call leaves no
        // dialog open.
        if (!NetworkUtils.INSTANCE.isConnected(this)) {
            DialogHelper.INSTANCE.showToast(this, getString(R.string.action_check_network));
            return;
        }
        DialogHelper.INSTANCE.showProgressDialog(this);
        Data data = SessionHolder.SESSION.getSession().getData();
        // The request uses the app's package name and the session's login, division and dealer
        // code, each turned into text with String.valueOf.
        DealerDivisionRequest request = new DealerDivisionRequest("com.peldera.myleadsanalytics", String.valueOf(data != null ? data.getUser_login_s() : null),
                positionType, String.valueOf(data != null ? data.getDivision_id() : null), String.valueOf(data != null ? data.getDealer_code() : null));
        // The boolean is true only for TL and DSM; for example a "DAM" user sends false, and "TL"
        // sends true.
        presenter.fetchDealerDivisions(request, isOneOf(HierarchyRole.TL.name(), HierarchyRole.DSM.name()), "yf_mtd");
    }

    /** DAM, DP and RM roles get the dealers; DSM, TL and DGM every division. */
    @Override
    public void onDealerDivisionLoaded(DealerDivisionResponse responseData) {
        // Hidden first, so the dialog closes even when the role matches neither branch below and
        // no screen is replaced.
        DialogHelper.INSTANCE.hideProgressDialog();
        dealerDivisionResponse = responseData;
        if (isOneOf(HierarchyRole.DAM.name(), HierarchyRole.DP.name(), HierarchyRole.RM.name(), "EMRG MKT RM")) {
            // For example a "DP" user gets the dealership list from org_details, and a later tap
            // on a dealer is answered from the stored division_details.
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), LiveYfDealershipFragment.Companion.newInstance(responseData.getOrg_details()), false);
        } else if (isOneOf(HierarchyRole.DSM.name(), HierarchyRole.TL.name(), HierarchyRole.DGM.name())) {
            // These roles skip the dealer step and see the whole division list unfiltered.
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), DivisionFragment4.Companion.newInstanceWithDivisions(responseData.getDivision_details()), false);
        }
    }

    @Override
    public void showError(String throwable) {
        // Same cleanup as a success, so the dialog never stays open after a failed fetch.
        DialogHelper.INSTANCE.hideProgressDialog();
        DialogHelper.INSTANCE.showToast(this, throwable);
        // The error text in the layout is only made visible here and is not hidden again by a
        // later success.
        findViewById(R.id.textError).setVisibility(View.VISIBLE);
    }

    @Override
    public void onZoneSelected(ZoneData zone) {
        // Stored even when null, so a null manager login replaces whatever an earlier zone or
        // region choice left behind.
        managerLoginId = zone.getZm_login_id();
        BookingRegionFragment regionFragment = BookingRegionFragment.Companion.newInstance("yf_mtd");
        if (managerLoginId != null) {
            regionFragment.setZmLoginId(managerLoginId);
        }
        // Drill-down steps pass true while the start screens in onCreate pass false.
        DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), regionFragment, true);
    }

    @Override
    public void onRegionSelected(RegionData region) {
        // Overwrites the zone manager's login, so the division screen later receives the region
        // manager's login.
        managerLoginId = region.getRm_login_id();
        LiveYfDealershipFragment dealershipFragment = LiveYfDealershipFragment.Companion.newInstance(new ArrayList<>());
        if (managerLoginId != null) {
            dealershipFragment.setRmLoginId(managerLoginId);
        }
        DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), dealershipFragment, true);
    }

    /**
     * Managers' dealers ask the server for their divisions; the others' divisions are those of the
     * stored reply that belong to the dealer (a toast when there are none).
     */
    @Override
    public void onDealerSelected(OrgDetail dealer) {
        // For a manager chain the dealer's divisions come from a new request keyed by dealer code,
        // with managerLoginId as fallback login; for an RM or "EMRG MKT RM" user starting here it
        // is still "".
        if (isOneOf(HierarchyRole.RM.name(), HierarchyRole.ZM.name(), HierarchyRole.SHQ.name(), "EMRG MKT RM", "EMRG MKT ZM")) {
            DivisionFragment4 divisionFragment = DivisionFragment4.Companion.newInstance(dealer.getDealer_code());
            divisionFragment.setFallbackUserLogin(managerLoginId);
            DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), divisionFragment, true);
            return;
        }
        List<DivisionDetail> divisions = new ArrayList<>();
        if (dealerDivisionResponse != null) {
            // Linear scan of the stored reply; with dealer codes "D1","D2","D1" and a tap on D1,
            // two divisions are kept in reply order.
            for (DivisionDetail division : dealerDivisionResponse.getDivision_details()) {
                if (Objects.equals(division.getDealer_code(), dealer.getDealer_code())) {
                    divisions.add(division);
                }
            }
        }
        // Reached also when no reply was stored, so a dealer tap before a successful fetch shows
        // this toast.
        if (divisions.isEmpty()) {
            DialogHelper.INSTANCE.showToast(this, getString(R.string.no_division_data_found));
            return;
        }
        DialogHelper.INSTANCE.replaceFragment(getSupportFragmentManager(), DivisionFragment4.Companion.newInstanceWithDivisions(divisions), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // The home menu is inflated before the superclass adds its own items.
        return super.onCreateOptionsMenu(menu);
    }

    /** Up goes back a level; the home item closes the screen. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Not an else chain: each check runs, and both still fall through to the superclass
            // call.
            onBackPressed();
        }
        if (item.getItemId() == R.id.homeMenu) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
