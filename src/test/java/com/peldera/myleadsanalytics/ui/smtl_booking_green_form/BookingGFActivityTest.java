/*
 * Drives the booking green form report through Robolectric. Each test signs in as a role, opens
 * the activity as the dashboard tile does, then clicks down rows and reads their text: zones,
 * regions, dealers, divisions, team leads, consultants and their opportunities. The role decides
 * the first level shown: headquarters starts at zones, a zone manager at regions, a dealer manager
 * at dealers and a sales manager at divisions. Sign-in, opening, row lookup, clicks, waiting and
 * the paging check are ReportScreenTest helpers that every test here shares.
 */
package com.peldera.myleadsanalytics.ui.smtl_booking_green_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.ReportScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import unnamed.BookingGfDetailFragment;

/** The booking GF drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingGFActivityTest extends ReportScreenTest {

    @Test
    public void zoneManagerDrillsToDealersWithAchievedAgainstTarget() throws Exception {
        signIn("zm.north", "Zm@1234");
        open(BookingGFActivity.class, R.string.booking_gf);
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("Delhi Region", text(regions, 0, R.id.regionText));
        // The region's count of 9 is the same figure the headquarters test reads on its first zone
        // row.
        assertEquals("9", text(regions, 0, R.id.countText));

        click(regions, 0, R.id.regionCard);
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Capital Motors", text(dealers, 0, R.id.orgNameText));
        // Each dealer figure reads achieved / target, so 8 / 9 is eight green forms against a
        // target of nine, and that 8 comes back as the division's count below.
        assertEquals("8 / 9", text(dealers, 0, R.id.gfText));
        assertEquals("4 / 6", text(dealers, 0, R.id.yfText));
        assertEquals("1 / 3", text(dealers, 0, R.id.retailText));

        click(dealers, 0, R.id.dealershipCard);
        RecyclerView divisions = rows(R.id.divisionList);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        assertEquals("8", text(divisions, 0, R.id.divisionCount));
    }

    @Test
    public void headquartersCallsAZoneManagerFromTheZoneRow() throws Exception {
        signIn("shq.admin", "Shq@1234");
        open(BookingGFActivity.class, R.string.booking_gf);
        RecyclerView zones = rows(R.id.zoneRecyclerView);
        // The zone row's count of 9 matches the region count the zone manager sees for the same
        // area.
        assertEquals("9", text(zones, 0, R.id.tvCount));
        click(zones, 0, R.id.ivCall);
        // The call icon raises a chooser dialog, and picking its first entry must start a dial
        // intent for the zone manager's number.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so checking the started
        // intent is enough and no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9810000101", dial.getDataString());
    }

    @Test
    public void dealerManagerWithoutADealerCodeSeesTheRegionsDealers() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        open(BookingGFActivity.class, R.string.booking_gf);
        // Without a dealer code the dealer manager lands straight on the region's dealer list, so
        // row 1 is the second dealer rather than their own.
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Ring Road Autos", text(dealers, 1, R.id.orgNameText));
        assertEquals("8 / 9", text(dealers, 0, R.id.gfText));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void salesManagerSeesTeamFiguresWithoutProducts() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        open(BookingGFActivity.class, R.string.booking_gf);
        RecyclerView divisions = rows(R.id.divisionList);
        assertEquals("8", text(divisions, 0, R.id.divisionCount));
        click(divisions, 0, 0);
        // The team leads show on the first screenful, not below a blank header.
        RecyclerView teamLeads = laidOut(R.id.rvTLListView);
        // getLocationInWindow fills x then y, so at[1] is the row's top, and its top plus its
        // height must not pass the bottom of the decor view.
        int[] at = new int[2];
        teamLeads.getChildAt(0).getLocationInWindow(at);
        assertTrue(at[1] + teamLeads.getChildAt(0).getHeight() <= activity.getWindow().getDecorView().getHeight());
        assertEquals("the figures leave the name its line", 1, ((TextView) teamLeads.getChildAt(0).findViewById(R.id.tvPersonName)).getLineCount());
        assertEquals("GF 6 / 6   YF 3 / 4   Retail 1 / 2", text(teamLeads, 0, R.id.tvPersonCount));
        // A hidden expand button means a team-lead row in this report offers no product breakdown.
        assertEquals(View.GONE, teamLeads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPersonExpand).getVisibility());
        // The consultants list under the team leads carries the same three achieved / target pairs
        // in the same spacing.
        assertEquals("GF 2 / 3   YF 1 / 2   Retail 0 / 1", text(rows(R.id.caTLListView), 0, R.id.tvPersonCount));
    }

    @Test
    public void salesManagerOpensAConsultantsMonthOfOpportunities() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        open(BookingGFActivity.class, R.string.booking_gf);
        click(rows(R.id.divisionList), 0, 0);
        click(rows(R.id.caTLListView), 0, 0);

        RecyclerView opportunities = rows(R.id.rvBookingList);
        assertEquals("2 / 3", ((TextView) activity.findViewById(R.id.tv_target1f)).getText().toString());
        // Two listed opportunities match the achieved 2 in the 2 / 3 header, and a row's counter
        // reads its position over the total, so the first of two shows 1/2.
        assertEquals(2, opportunities.getAdapter().getItemCount());
        assertEquals("Gaurav Sen", text(opportunities, 0, R.id.booking_cust_name));
        assertEquals("1/2", text(opportunities, 0, R.id.bookingNumberTxt));
        assertEquals("05 Invoice Printed", text(opportunities, 0, R.id.slaesStage));
    }

    @Test
    public void aConsultantsNextPageLoadsOnceTheNetworkIsBack() throws Exception {
        // Ten extra opportunities for the consultant make the list run past one page, which the
        // offline-scroll paging check needs.
        addOpportunities("dse.capital", "02 Open Green Form", 10);
        signIn("dsm.capital", "Dsm@1234");
        open(BookingGFActivity.class, R.string.booking_gf);
        click(rows(R.id.divisionList), 0, 0);
        click(rows(R.id.caTLListView), 0, 0);
        pagesAgainAfterAnOfflineScroll(R.id.rvBookingList);
    }

    @Test
    public void aConsultantsOwnCaScreenListsTheirOpportunities() throws Exception {
        // A fresh fragment instance stands for the consultant opening their own CA screen instead
        // of drilling down from a manager.
        ownCaScreenLists(BookingGFActivity.class, R.string.booking_gf, new BookingGfDetailFragment(), R.id.rvBookingList);
    }
}
