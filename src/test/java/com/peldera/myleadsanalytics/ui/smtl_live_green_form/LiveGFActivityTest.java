/*
 * Drives the live green form report through Robolectric, signing in as each role and walking
 * zones, regions, dealers, divisions, team leads and consultants down to the opportunities. Unlike
 * the booking reports, zone, division and person rows can expand into per-product counts, which
 * load after the tap. The expand helper at the end of the file waits for a zone's product list and
 * then gives the nested list a size so its rows exist. Other tests cover an empty product list, a
 * refused request, an offline open and paging once the network returns.
 */
package com.peldera.myleadsanalytics.ui.smtl_live_green_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.ReportScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import unnamed.LiveGreenFormFragment;

/** The live green form drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveGFActivityTest extends ReportScreenTest {

    @Test
    public void headquartersDrillsFromZonesToDivisions() throws Exception {
        signIn("shq.admin", "Shq@1234");
        open(LiveGFActivity.class, R.string.live_green_form);
        // The title here is checked against literal text rather than the string resource passed to
        // open.
        assertEquals("Live Green Forms", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        RecyclerView zones = rows(R.id.zoneRecyclerView);
        assertEquals("North Zone", text(zones, 0, R.id.tvZone));
        assertEquals("Arjun Malhotra", text(zones, 0, R.id.tvZmName));
        // The zone row shows its manager's name and a single live count, 5, with no target.
        assertEquals("5", text(zones, 0, R.id.tvCount));

        // Expanding the zone loads its products, most green forms first.
        RecyclerView products = expand(zones, 0);
        assertEquals("Nexa Hatch", text(products, 0, R.id.tvProductName));
        assertEquals("3", text(products, 0, R.id.tvProductCount));
        assertEquals("Terra SUV", text(products, 1, R.id.tvProductName));
        // The West zone, keyed by its zone manager too, loads its own products.
        RecyclerView west = expand(zones, 1);
        assertEquals("Volt EV", text(west, 0, R.id.tvProductName));
        assertEquals("2", text(west, 0, R.id.tvProductCount));

        click(zones, 0, R.id.cardZone);
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("Delhi Region", text(regions, 0, R.id.regionText));
        // The region repeats the zone's total of 5, and its first dealer holds 4 of them.
        assertEquals("5", text(regions, 0, R.id.countText));

        click(regions, 0, R.id.regionCard);
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Capital Motors", text(dealers, 0, R.id.orgNameText));
        assertEquals("4", text(dealers, 0, R.id.ledger_count));

        click(dealers, 0, R.id.cardVisit);
        RecyclerView divisions = rows(R.id.rvItem);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        // The dealer's 4 carries down unchanged to its first division.
        assertEquals("4", text(divisions, 0, R.id.divisionCount));

        // Up goes back one level; the home item closes the report.
        ((LiveGFActivity) activity).onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals("Capital Motors", text(rows(R.id.rvDealership), 0, R.id.orgNameText));
        ((LiveGFActivity) activity).onOptionsItemSelected(new RoboMenuItem(R.id.homeMenu));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dealerManagerStartsAtDealersAndEmptyProductsToast() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        open(LiveGFActivity.class, R.string.live_green_form);
        RecyclerView dealers = rows(R.id.rvDealership);
        // The dealer manager starts at both of the region's dealers, and the first dealer has two
        // divisions.
        assertEquals(2, dealers.getAdapter().getItemCount());
        assertEquals("Ring Road Autos", text(dealers, 1, R.id.orgNameText));

        click(dealers, 0, R.id.cardVisit);
        RecyclerView divisions = rows(R.id.rvItem);
        assertEquals(2, divisions.getAdapter().getItemCount());

        // A division with no live green forms has no products.
        click(divisions, 1, R.id.expandButton);
        // The empty product list surfaces only as a toast, so the test waits until the latest
        // toast is that message.
        await(() -> activity.getString(R.string.no_product_data_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void salesManagerOpensTeamLeadsAndTheirConsultants() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        open(LiveGFActivity.class, R.string.live_green_form);
        RecyclerView divisions = rows(R.id.rvItem);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));

        click(divisions, 0, R.id.divisionCard);
        RecyclerView teamLeads = rows(R.id.rvTLListView);
        assertEquals("Vikram Singh", text(teamLeads, 0, R.id.tvPersonName));
        // Team leads and consultants show a bare live count here, not achieved / target.
        assertEquals("3", text(teamLeads, 0, R.id.tvPersonCount));
        assertEquals("Neha Joshi", text(rows(R.id.caTLListView), 0, R.id.tvPersonName));

        // Unlike the booking reports, the team-lead row here expands, and the wait lasts until its
        // product panel shows.
        click(teamLeads, 0, R.id.btnPersonExpand);
        await(() -> shows(teamLeads, 0, R.id.llPersonProducts));

        click(teamLeads, 0, 0);
        // laidOut is used for the consultant list, where rows alone would not give it laid-out
        // children.
        RecyclerView consultants = laidOut(R.id.rvCa);
        assertEquals("Rahul Mehta", text(consultants, 0, R.id.tvPersonName));
        assertEquals("3", text(consultants, 0, R.id.tvPersonCount));
    }

    @Test
    public void teamLeadOpensAConsultantsLiveGreenForms() throws Exception {
        signIn("tl.capital", "Tl@1234");
        open(LiveGFActivity.class, R.string.live_green_form);
        click(rows(R.id.rvItem), 0, R.id.divisionCard);
        click(rows(R.id.rvCa), 0, 0);

        RecyclerView opportunities = rows(R.id.rvOpportunities);
        assertEquals("Rahul Mehta", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
        assertEquals(3, opportunities.getAdapter().getItemCount());
        assertEquals("Chetan Das", text(opportunities, 0, R.id.booking_cust_name));
        // Three opportunities are listed, so the first row's counter reads 1/3.
        assertEquals("1/3", text(opportunities, 0, R.id.bookingNumberTxt));
        assertEquals("02 Open Green Form", text(opportunities, 0, R.id.slaesStage));
    }

    @Test
    public void refusedAndOfflineRequestsToast() throws Exception {
        signIn("ca.capital", "Ca@1234");
        open(LiveGFActivity.class, R.string.live_green_form);
        // The consultant's request is refused, and the server's message is awaited as the toast.
        await(() -> "No team reports to ca.capital".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorText).getVisibility());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the next open behave as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        open(LiveGFActivity.class, R.string.live_green_form);
        // Idling the main looper runs the posted work, so the check-network toast is shown before
        // it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.action_check_network), ShadowToast.getTextOfLatestToast());
        // Even offline, the screen still inflates its fragment container.
        assertNotNull(activity.findViewById(R.id.container));
    }

    @Test
    public void aConsultantsNextPageLoadsOnceTheNetworkIsBackAndAMailTapWithoutAnAddressStartsNothing() throws Exception {
        // Ten extra open green forms push the consultant's list past one page for the paging
        // check.
        addOpportunities("ca.capital", "02 Open Green Form", 10);
        signIn("tl.capital", "Tl@1234");
        open(LiveGFActivity.class, R.string.live_green_form);
        click(rows(R.id.rvItem), 0, R.id.divisionCard);
        click(rows(R.id.rvCa), 0, 0);
        pagesAgainAfterAnOfflineScroll(R.id.rvOpportunities);

        // The rows carry no e-mail address.
        rows(R.id.rvOpportunities).getChildAt(0).findViewById(R.id.mailImg).performClick();
        // With no address on the row, the mail tap starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Expands a zone row and returns its product list once loaded. */
    private static RecyclerView expand(RecyclerView zones, int row) throws InterruptedException {
        click(zones, row, R.id.btnExpand);
        // The wait lasts until the row's details panel is shown, which marks the products as
        // loaded.
        await(() -> shows(zones, row, R.id.llPplDetails));
        RecyclerView products = zones.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rvPPLList);
        // A RecyclerView creates child rows only when it is measured and laid out, so the nested
        // list is sized by hand before text() can read its rows.
        products.measure(0, 0);
        products.layout(0, 0, 1000, 400);
        return products;
    }

    @Test
    public void aConsultantsOwnCaScreenListsTheirOpportunities() throws Exception {
        // A fresh live green form fragment stands for the consultant opening their own CA screen,
        // with rvOpportunities as its list.
        ownCaScreenLists(LiveGFActivity.class, R.string.live_green_form, new LiveGreenFormFragment(), R.id.rvOpportunities);
    }
}
