/*
 * Drives the missed-activity drill-down screen under Robolectric for several signed-in roles, and
 * checks two of its adapters on their own. Each screen test signs in and then calls open(), which
 * builds MissedActivity with the same intent extra. Before any cell is read, rows() waits until a
 * list has data and forces a layout so that its rows exist as views. Clicks on row cards move down
 * one level, and clicks on expand buttons reveal nested product lists, which are found by scoping
 * rows() to that row's view. The last two tests bind adapters directly, one of them under a
 * temporarily shifted default time zone.
 */
package com.peldera.myleadsanalytics.ui.smtl_missed_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.Data;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.peldera.myleadsanalytics.ui.ReportScreenTest;
import unnamed.AuthPresenter;
import unnamed.LoginView;
import unnamed.MissedFollowUpAdapter;
import unnamed.MissedZoneListAdapter;
import unnamed.PendingCalls;
import unnamed.SessionHolder;

/** The missed-activity drill-down, opened as the dashboard opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MissedActivityTest extends ReportScreenTest {

    /**
     * Each open() replaces this, so a second open() in one test makes every later lookup target
     * the newer screen.
     */
    private MissedActivity activity;

    /** Opens the screen as DashboardFragment does. */
    private void open() {
        // Every screen test passes this one extra, so the role signed in beforehand decides which
        // level the screen starts at.
        Intent intent = new Intent(context, MissedActivity.class).putExtra("url", "Missed_Follow_up");
        // setup() runs the activity through its create, start and resume steps, so its views and
        // first request are already in place on return.
        activity = Robolectric.buildActivity(MissedActivity.class, intent).setup().get();
    }

    /** The list now showing under that id, once it has laid out some rows. */
    private RecyclerView rows(View parent, int listId) throws InterruptedException {
        // The lambda returns false until the list is found, has an adapter and has at least one
        // item, and only then lays it out and checks for child views.
        await(() -> {
            RecyclerView list = parent.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            // Under Robolectric nothing is drawn, so the RecyclerView creates no child views until
            // it is measured and laid out by hand. It is given an exact width of 1080 and a height
            // of at most 1920.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        // The list is looked up again rather than taken from the lambda, which cannot hand its
        // local value out.
        return parent.findViewById(listId);
    }

    /**
     * Screen-level lookups search the whole window, so ids under the toolbar and nested panes are
     * found too.
     */
    @Override
    protected RecyclerView rows(int listId) throws InterruptedException {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers go
     * through rows() first.
     */
    private static View row(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void headquartersSeesMissedCountsAndProductsMostMissedFirst() throws Exception {
        signIn("shq.admin", "Shq@1234");
        open();
        RecyclerView zones = rows(R.id.rvZone);
        assertEquals("North Zone", text(zones, 0, R.id.txtZone));
        assertEquals("2", text(zones, 0, R.id.txtMissedFollowup));
        assertEquals("2", text(zones, 0, R.id.txtMissedTestdrive));
        assertEquals("2", text(zones, 0, R.id.txtMissedTd3));

        // Expanding the zone loads its products, most follow-ups plus test drives first.
        row(zones, 0).findViewById(R.id.btnExpand).performClick();
        // The nested list cannot be read until its panel becomes visible, so the test waits on
        // that first.
        await(() -> row(zones, 0).findViewById(R.id.layoutProducts).getVisibility() == View.VISIBLE);
        // Passing the row's view keeps the search inside this zone's item, so the nested
        // rvProducts is found there and not elsewhere on screen.
        RecyclerView products = rows(row(zones, 0), R.id.rvProducts);
        assertEquals("Terra SUV", text(products, 0, R.id.tvProductName));
        assertEquals("1", text(products, 0, R.id.tvFollowupCount));
        assertEquals("2", text(products, 0, R.id.tvTestDriveCount));
        assertEquals("Nexa Hatch", text(products, 1, R.id.tvProductName));

        // Tapping the card itself, not the expand button, moves down to the region level.
        row(zones, 0).findViewById(R.id.cardZone).performClick();
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("Delhi Region", text(regions, 0, R.id.txtRegion));
        assertEquals("2", text(regions, 0, R.id.txtTestDriveBeyond3Days));
        assertEquals("2", text(regions, 0, R.id.txtRegCount));

        row(regions, 0).findViewById(R.id.cardRegion).performClick();
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Capital Motors", text(dealers, 0, R.id.tv_org_name));
        assertEquals("Anil Khanna", text(dealers, 0, R.id.tv_dp_name));
        assertEquals("2", text(dealers, 0, R.id.tv_followup_count));
        // The second dealer row is expected to show a zero count, so rows with nothing missed are
        // still listed.
        assertEquals("0", text(dealers, 1, R.id.tv_org_count));

        row(dealers, 0).findViewById(R.id.cv_dealership).performClick();
        RecyclerView divisions = rows(R.id.divisionRecycler);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        assertEquals("4", text(divisions, 0, R.id.divisionCount));

        // The toolbar offers Up, which goes back one level.
        assertNotNull(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());
        // A RoboMenuItem with the home id stands in for tapping Up, and the assertion after it
        // expects the dealer list again rather than the top level.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals("Capital Motors", text(rows(R.id.rvDealership), 0, R.id.tv_org_name));
    }

    @Test
    public void teamLeadOpensConsultantsMissedFollowUps() throws Exception {
        signIn("tl.capital", "Tl@1234");
        open();
        // A team lead's screen opens directly at the division level, with no zone, region or
        // dealer steps.
        RecyclerView divisions = rows(R.id.divisionRecycler);
        row(divisions, 0).performClick();
        RecyclerView consultants = rows(R.id.rvCa);
        assertEquals("Rahul Mehta", text(consultants, 0, R.id.tvPersonName));
        assertEquals("3", text(consultants, 0, R.id.tvPersonCount));

        row(consultants, 0).performClick();
        RecyclerView missed = rows(R.id.rvMissed);
        assertEquals(3, missed.getAdapter().getItemCount());
        // The booking cell reads as position over total, here the first of the 3 items the list
        // holds.
        assertEquals("1/3", text(missed, 0, R.id.bookingNumberTxt));
        assertEquals("Amit Rao", text(missed, 0, R.id.activity_cust_name));
        assertEquals("Follow Up", text(missed, 0, R.id.set_activity_type));
        assertEquals("20 Nov 2026", text(missed, 0, R.id.setplan_date));
    }

    @Test
    public void salesManagerSeesTeamLeadsAndConsultantsWithMissedCounts() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        open();
        row(rows(R.id.divisionRecycler), 0).performClick();
        RecyclerView teamLeads = rows(R.id.tlRecyclerView);
        assertEquals("Vikram Singh", text(teamLeads, 0, R.id.tvPersonName));
        assertEquals("3", text(teamLeads, 0, R.id.tvPersonCount));
        RecyclerView consultants = rows(R.id.caRecyclerView);
        assertEquals("Neha Joshi", text(consultants, 0, R.id.tvPersonName));
        assertEquals("1", text(consultants, 0, R.id.tvPersonCount));

        // Expanding the team lead loads the products of the CAs under it.
        row(teamLeads, 0).findViewById(R.id.btnPersonExpand).performClick();
        await(() -> row(teamLeads, 0).findViewById(R.id.llPersonProducts).getVisibility() == View.VISIBLE);
        assertEquals("Terra SUV", text(rows(row(teamLeads, 0), R.id.rvPersonProducts), 0, R.id.tvProductName));
    }

    @Test
    public void refusedRequestAndEmptyProductsToast() throws Exception {
        signIn("ca.capital", "Ca@1234");
        open();
        // For this role no list appears, so the test waits for the toast text instead.
        await(() -> "No team reports to ca.capital".equals(ShadowToast.getTextOfLatestToast()));

        // A region with no missed activity has no products.
        signIn("zm.north", "Zm@1234");
        open();
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("Punjab Region", text(regions, 1, R.id.txtRegion));
        row(regions, 1).findViewById(R.id.btnExpand).performClick();
        await(() -> activity.getString(R.string.no_product_data_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aZoneRowReboundToAZoneWithoutManagerOrCountsShowsNoneOfTheEarlierZone() {
        MissedZoneListAdapter adapter = new MissedZoneListAdapter(context, new MissedZoneListAdapter.OnZoneClickListener() {
            @Override
            public void onExpandClick(int position) {
            }

            @Override
            public void onDetailsClick(int position) {
            }
        });
        MissedZoneListAdapter.ZoneViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        row.bind(new ZoneData("zm.north", "Arjun", "Kapoor", "North Zone", null, null, 0, 2, 2, 2, 2, null, false), 0);
        row.bind(new ZoneData("", null, null, null, null, null, 0, 0, null, null, null, null, false), 1);
        for (int id : new int[]{R.id.txtZone, R.id.txtZmName, R.id.txtMissedFollowup, R.id.txtMissedTestdrive, R.id.txtMissedTd3}) {
            assertEquals("", ((TextView) row.itemView.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void aFollowUpPlannedYesterdayEveningIsOneDayLateThisMorning() {
        // TimeZone.setDefault changes the zone for the whole JVM, so the old value is saved here
        // and restored in the finally block, or later tests would run in the shifted zone.
        TimeZone deviceZone = TimeZone.getDefault();
        // A zone where it is now between 6 and 7 in the morning.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // If utcHour is 10, floorMod(8, 24) - 12 gives GMT-4, where it is 6 o'clock. If utcHour is
        // 0, it gives GMT+6. The offset always falls between -12 and +11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%+d", Math.floorMod(18 - utcHour, 24) - 12)));
        try {
            Calendar planned = Calendar.getInstance();
            // The planned time is yesterday at 20:xx local time, while now is 6:xx, so only about
            // ten hours have passed.
            planned.add(Calendar.DATE, -1);
            planned.set(Calendar.HOUR_OF_DAY, 20);
            MissedFollowUpAdapter adapter = new MissedFollowUpAdapter(context, 10);
            adapter.appendItems(Collections.singletonList(new Data("Amit", "Rao", "9811000001", "OPTY-001", "Terra SUV", "ACT-1", "Follow Up",
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).format(planned.getTime()), 1)));
            MissedFollowUpAdapter.MissedFollowUpViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(row, 0);
            // The expected delay of 1 holds only if the adapter counts calendar dates crossed,
            // since less than a full day has passed.
            assertEquals("1", ((TextView) row.itemView.findViewById(R.id.set_delay_by)).getText().toString());
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }
}
