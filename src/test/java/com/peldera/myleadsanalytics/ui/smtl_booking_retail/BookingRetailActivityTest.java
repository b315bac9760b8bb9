/*
 * Drives the retail month-to-date report from each sign-in role's starting level and checks the
 * counts shown at every level of the drill-down. Each test signs in, opens the activity with the
 * report's title string as the dashboard does, then reads rows from whichever list the current
 * level shows. Tapping a row replaces that level with the next one, so list ids are read in order,
 * each only after the tap that reveals it. The role decides where the report starts: a region
 * manager at dealers, a team lead at divisions, headquarters at zones.
 */
package com.peldera.myleadsanalytics.ui.smtl_booking_retail;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.ReportScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The retail (MTD) drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingRetailActivityTest extends ReportScreenTest {

    @Test
    public void regionManagerDrillsFromDealersToTheSalesManagersTeam() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        open(BookingRetailActivity.class, R.string.retail_mtd);
        assertEquals(context.getString(R.string.retail_mtd), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Capital Motors", text(dealers, 0, R.id.orgNameText));
        // Dealer retail reads as achieved over target, joined by a slash; a dealer with no retail
        // still shows zeros on both sides rather than an empty cell.
        assertEquals("1 / 3", text(dealers, 0, R.id.retailText));
        assertEquals("0 / 0", text(dealers, 1, R.id.retailText));

        click(dealers, 0, R.id.dealershipCard);
        RecyclerView divisions = rows(R.id.rvDivisionList);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        assertEquals("1", text(divisions, 0, R.id.divisionCount));

        click(divisions, 0, 0);
        RecyclerView managers = rows(R.id.rvSmListView);
        assertEquals("Pooja Bedi", text(managers, 0, R.id.tvPersonName));
        // A sales manager row packs green form, yellow form and retail into one string, each as
        // achieved over target, separated by three spaces; its retail part equals the dealer's 1 /
        // 3 above.
        assertEquals("GF 8 / 9   YF 4 / 6   Retail 1 / 3", text(managers, 0, R.id.tvPersonCount));

        click(managers, 0, 0);
        // The team lead's figures are a share of the manager's: 6 of the manager's 8 achieved
        // green forms, 3 of 4 yellow forms, and 1 of 1 retail against a target of 2 of 3.
        assertEquals("GF 6 / 6   YF 3 / 4   Retail 1 / 2", text(rows(R.id.rvTLListView), 0, R.id.tvPersonCount));
    }

    @Test
    public void teamLeadSeesItsDivisionsSales() throws Exception {
        signIn("tl.capital", "Tl@1234");
        open(BookingRetailActivity.class, R.string.retail_mtd);
        // A team lead starts at divisions, not dealers, and sees the same division count of 1 that
        // the region manager reached by drilling down.
        assertEquals("1", text(rows(R.id.rvDivisionList), 0, R.id.divisionCount));
    }

    @Test
    public void headquartersSeesEachZonesAndRegionsSales() throws Exception {
        signIn("shq.admin", "Shq@1234");
        open(BookingRetailActivity.class, R.string.retail_mtd);
        RecyclerView zones = rows(R.id.zoneRecyclerView);
        assertEquals("North Zone", text(zones, 0, R.id.tvZone));
        assertEquals("1", text(zones, 0, R.id.tvCount));
        // Zone counts are single numbers, not achieved over target, and a zone with no retail is
        // still listed with 0.
        assertEquals("0", text(zones, 1, R.id.tvCount));

        click(zones, 0, 0);
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("1", text(regions, 0, R.id.tvCount));
        click(regions, 0, 0);
        // The second dealer is checked after the headquarters path to show that dealers with no
        // retail still appear at this level.
        assertEquals("Ring Road Autos", text(rows(R.id.rvDealership), 1, R.id.orgNameText));
    }
}
