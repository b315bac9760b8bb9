/*
 * Drives the booking yellow form (MTD) report through Robolectric, signing in as each role and
 * opening the activity as the dashboard tile does. Tests walk zones, regions, dealers, divisions,
 * sales managers, team leads and consultants down to the CA screen, then check that Up pops one
 * level at a time and the home item finishes the activity. Other tests cover an empty division, a
 * refused request and an offline open, each of which must toast. One test binds ZoneListAdapter
 * rows directly, with no activity, to check that rebinding clears the earlier text.
 */
package com.peldera.myleadsanalytics.ui.smtl_booking_yellow_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;
import com.peldera.myleadsanalytics.ui.ReportScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.ZoneListAdapter;
import unnamed.BookingYfDetailFragment;

/** The booking yellow form (MTD) drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingYFActivityTest extends ReportScreenTest {

    @Test
    public void regionManagerDrillsFromDealersToTheConsultantsWithAchievedOverTarget() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        open(BookingYFActivity.class, R.string.yf_mtd);
        // The toolbar title is the same string resource passed to open, so the tile's label
        // becomes the screen title.
        assertEquals(context.getString(R.string.yf_mtd), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        RecyclerView dealers = rows(R.id.dataList);
        assertEquals("Capital Motors", text(dealers, 0, R.id.orgNameText));
        // Dealer rows show all three reports as achieved / target, so they match the green form
        // report's dealer figures.
        assertEquals("8 / 9", text(dealers, 0, R.id.gfText));
        assertEquals("4 / 6", text(dealers, 0, R.id.yfText));
        assertEquals("1 / 3", text(dealers, 0, R.id.retailText));

        // Here a tap on the dealer name, not on a card, opens its divisions.
        click(dealers, 0, R.id.orgNameText);
        RecyclerView divisions = rows(R.id.rvDivisionList);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        // The division count of 4 equals the dealer's yellow form achieved in 4 / 6.
        assertEquals("4", text(divisions, 0, R.id.divisionCount));

        click(divisions, 0, 0);
        RecyclerView managers = rows(R.id.rvServiceCustomers);
        assertEquals("Pooja Bedi", text(managers, 0, R.id.userNameText));
        // The sales manager row repeats the dealer's yellow form pair, 4 / 6.
        assertEquals("4 / 6", text(managers, 0, R.id.yfText));

        click(managers, 0, R.id.userNameText);
        RecyclerView teamLeads = rows(R.id.rvTLListView);
        assertEquals("Vikram Singh", text(teamLeads, 0, R.id.tvPersonName));
        // The team-lead row packs GF, YF and retail pairs into one line and hides its expand
        // button, as in the green form report.
        assertEquals("GF 6 / 6   YF 3 / 4   Retail 1 / 2", text(teamLeads, 0, R.id.tvPersonCount));
        assertEquals(View.GONE, teamLeads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPersonExpand).getVisibility());
        assertEquals("GF 2 / 3   YF 1 / 2   Retail 0 / 1", text(rows(R.id.caTLListView), 0, R.id.tvPersonCount));

        click(teamLeads, 0, 0);
        RecyclerView consultants = rows(R.id.rvCa);
        assertEquals("Rahul Mehta", text(consultants, 0, R.id.tvPersonName));

        // The CA screen: the header card with GF, YF and retail, and the month's opportunities.
        click(consultants, 0, 0);
        RecyclerView opportunities = rows(R.id.rvSearch);
        assertEquals("Rahul Mehta", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // tvCumulative shows the consultant's yellow forms as achieved / target on the header
        // card.
        assertEquals("3 / 4", ((TextView) activity.findViewById(R.id.tvCumulative)).getText().toString());
        assertEquals(6, opportunities.getAdapter().getItemCount());
        assertEquals("RPT-012", text(opportunities, 0, R.id.booking_opty_id));
        // This first Up leaves the CA screen for the consultant list, so the next Up is the one
        // that reaches the team leads.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        // Up goes back one level; the home item closes the report.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals("Vikram Singh", text(rows(R.id.rvTLListView), 0, R.id.tvPersonName));
        // homeMenu skips the remaining levels and finishes the activity outright.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.homeMenu));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dealerManagerAndSalesManagerStartFromTheirOwnDealersAndDivisions() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        open(BookingYFActivity.class, R.string.yf_mtd);
        RecyclerView dealers = rows(R.id.dataList);
        // The dealer manager sees both of the region's dealers, and the second one has a single
        // division with a count of 0.
        assertEquals(2, dealers.getAdapter().getItemCount());
        click(dealers, 1, R.id.orgNameText);
        RecyclerView divisions = rows(R.id.rvDivisionList);
        assertEquals(1, divisions.getAdapter().getItemCount());
        assertEquals("Ring Road Autos Rohini", text(divisions, 0, R.id.divisionName));
        assertEquals("0", text(divisions, 0, R.id.divisionCount));

        // Signing in again inside the same test switches the role, and the screen is reopened so
        // the sales manager starts from divisions.
        signIn("dsm.capital", "Dsm@1234");
        open(BookingYFActivity.class, R.string.yf_mtd);
        click(rows(R.id.rvDivisionList), 0, 0);
        assertEquals("Vikram Singh", text(rows(R.id.rvTLListView), 0, R.id.tvPersonName));
    }

    @Test
    public void aDivisionWithoutSalesManagersSaysNoUserIsMapped() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        open(BookingYFActivity.class, R.string.yf_mtd);
        // The second dealer's division has no sales manager mapped, so drilling into it leaves the
        // list empty.
        click(rows(R.id.dataList), 1, R.id.orgNameText);
        click(rows(R.id.rvDivisionList), 0, 0);
        // The wait lasts until the message view exists and is visible, after the empty response is
        // handled.
        await(() -> activity.findViewById(R.id.tvMessage) != null && activity.findViewById(R.id.tvMessage).getVisibility() == View.VISIBLE);
        assertEquals(context.getString(R.string.no_user_found), ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void headquartersStartsFromZonesWithYellowFormCounts() throws Exception {
        signIn("shq.admin", "Shq@1234");
        open(BookingYFActivity.class, R.string.yf_mtd);
        RecyclerView zones = rows(R.id.zoneRecyclerView);
        assertEquals("North Zone", text(zones, 0, R.id.tvZone));
        // The zone total of 4 is the sum of its regions' counts, 4 plus 0.
        assertEquals("4", text(zones, 0, R.id.tvCount));

        click(zones, 0, 0);
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("Delhi Region", text(regions, 0, R.id.tvZone));
        assertEquals("4", text(regions, 0, R.id.tvCount));
        assertEquals("0", text(regions, 1, R.id.tvCount));

        click(regions, 0, 0);
        assertEquals("Ring Road Autos", text(rows(R.id.dataList), 1, R.id.orgNameText));
    }

    @Test
    public void aRefusedRequestOrNoNetworkGivesAToast() throws Exception {
        signIn("ca.capital", "Ca@1234");
        open(BookingYFActivity.class, R.string.yf_mtd);
        // A consultant has no team, so the request is refused and the server's message comes back
        // as the toast.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No team reports to ca.capital", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the screen shows its error text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textError).getVisibility());

        // Clearing the toasts means the next check reads only what the offline open shows.
        ShadowToast.reset();
        // Setting the active network to null makes the screen treat the device as offline before
        // the request goes out.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open(BookingYFActivity.class, R.string.yf_mtd);
        // The offline toast is already shown when open returns, so this check needs no wait.
        assertEquals(context.getString(R.string.action_check_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aZoneRowReboundToAZoneWithoutManagerShowsNeitherTheEarlierManagerNorZone() {
        // The listener does nothing, because only binding is under test.
        ZoneListAdapter adapter = new ZoneListAdapter(context, new ZoneListAdapter.ZoneListener() {
            @Override
            public void onExpand(int position) {
            }

            @Override
            public void onItemClick(ZoneData data, int position) {
            }
        });
        // A plain FrameLayout is enough as the parent to inflate one row with view type 0.
        ZoneListAdapter.ZoneViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        row.bind(new ZoneData("zm.north", "Arjun", "Kapoor", "North Zone", null, null, 4, 2, null, null, null, null, false), 0);
        // Rebinding the same holder to a zone with empty and null fields imitates a recycled row.
        row.bind(new ZoneData("", null, null, null, null, null, 0, 0, null, null, null, null, false), 1);
        // Both the manager name and the zone name must read empty after the rebind rather than
        // keep the first zone's text.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tvZmName)).getText().toString());
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tvZone)).getText().toString());
    }

    @Test
    public void aConsultantsNextPageLoadsOnceTheNetworkIsBackAndAMailTapWithoutAnAddressStartsNothing() throws Exception {
        // Ten extra booked opportunities push the consultant's list past one page for the paging
        // check.
        addOpportunities("dse.capital", "03 Open Yellow / Booked", 10);
        signIn("dsm.capital", "Dsm@1234");
        open(BookingYFActivity.class, R.string.yf_mtd);
        click(rows(R.id.rvDivisionList), 0, 0);
        click(rows(R.id.caTLListView), 0, 0);
        pagesAgainAfterAnOfflineScroll(R.id.rvSearch);

        // The rows carry no e-mail address.
        rows(R.id.rvSearch).getChildAt(0).findViewById(R.id.mailImg).performClick();
        // The row has no address, so the mail tap starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aConsultantsOwnCaScreenListsTheirOpportunities() throws Exception {
        // A fresh yellow form fragment stands for the consultant opening their own CA screen, with
        // rvSearch as its list.
        ownCaScreenLists(BookingYFActivity.class, R.string.yf_mtd, new BookingYfDetailFragment(), R.id.rvSearch);
    }
}
