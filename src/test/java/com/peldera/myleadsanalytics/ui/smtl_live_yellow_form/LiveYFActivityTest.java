/*
 * Drives the live yellow form report through Robolectric for a region manager and a team lead,
 * from dealers down to one consultant's live yellow forms. Rows carry a bare live count, and
 * dealer and consultant rows expand into product lists that load after the tap. The opportunity
 * row's overflow menu leads to an activity log, which toasts when empty. Paging and the
 * consultant's own screen reuse the shared ReportScreenTest checks.
 */
package com.peldera.myleadsanalytics.ui.smtl_live_yellow_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.ReportScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import unnamed.LiveYfDetailFragment;

/** The live yellow form drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveYFActivityTest extends ReportScreenTest {

    @Test
    public void regionManagerSeesDealersWithYellowFormCounts() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        open(LiveYFActivity.class, R.string.live_yellow_form);
        // This screen's toolbar has its own id, app_bar_booking_gf, not the toolbar id the other
        // reports use.
        assertEquals("Live Yellow Forms", ((Toolbar) activity.findViewById(R.id.app_bar_booking_gf)).getTitle().toString());
        // The dealers show as the window lays the screen out.
        RecyclerView dealers = activity.findViewById(R.id.rvDealership);
        // The test polls the dealer list until it is shown and has children, in place of the rows
        // helper, because the window lays the list out itself.
        await(() -> dealers.isShown() && dealers.getChildCount() > 0);
        assertEquals("Capital Motors", text(dealers, 0, R.id.orgNameText));
        assertEquals("3", text(dealers, 0, R.id.ledger_count));
        // A dealer with no live yellow forms still gets a row, with a count of 0.
        assertEquals("0", text(dealers, 1, R.id.ledger_count));

        // On a dealer row the deleteButton id acts as the expand control, opening the bottom panel
        // that holds the products.
        click(dealers, 0, R.id.deleteButton);
        await(() -> shows(dealers, 0, R.id.llDealershipBottom));
        // The expanded panel's nested product list has three entries for the first dealer.
        assertEquals(3, ((RecyclerView) dealers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_list)).getAdapter().getItemCount());

        click(dealers, 0, R.id.cardVisit);
        RecyclerView divisions = rows(R.id.division_list);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        assertEquals("3", text(divisions, 0, R.id.divisionCount));
    }

    @Test
    public void teamLeadSeesConsultantsYellowForms() throws Exception {
        signIn("tl.capital", "Tl@1234");
        open(LiveYFActivity.class, R.string.live_yellow_form);
        RecyclerView divisions = rows(R.id.division_list);
        assertEquals("3", text(divisions, 0, R.id.divisionCount));
        click(divisions, 0, R.id.divisionCard);
        // laidOut is used for the consultant list so its rows are measured before they are read.
        RecyclerView consultants = laidOut(R.id.rvCa);
        assertEquals("Rahul Mehta", text(consultants, 0, R.id.tvPersonName));
        assertEquals("2", text(consultants, 0, R.id.tvPersonCount));

        // Expanding a consultant row waits until its product panel shows.
        click(consultants, 0, R.id.btnPersonExpand);
        await(() -> shows(consultants, 0, R.id.llPersonProducts));
    }

    @Test
    public void teamLeadOpensAConsultantsLiveYellowForms() throws Exception {
        signIn("tl.capital", "Tl@1234");
        open(LiveYFActivity.class, R.string.live_yellow_form);
        click(rows(R.id.division_list), 0, R.id.divisionCard);
        click(rows(R.id.rvCa), 0, 0);

        RecyclerView opportunities = rows(R.id.rvOpportunities);
        assertEquals("Rahul Mehta", ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
        // The header's live count, 2, matches the two listed opportunities, so the first row's
        // counter reads 1/2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.txtLiveCount)).getText().toString());
        assertEquals(2, opportunities.getAdapter().getItemCount());
        assertEquals("Eshan Gill", text(opportunities, 0, R.id.booking_cust_name));
        assertEquals("1/2", text(opportunities, 0, R.id.bookingNumberTxt));
        assertEquals("04 Vehicle Allotted", text(opportunities, 0, R.id.slaesStage));

        // Toasts are cleared first, so the wait below sees only a toast raised by the menu action.
        ShadowToast.reset();
        click(opportunities, 0, R.id.imgMore);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Activity Log", menu.getMenu().getItem(0).getTitle().toString());
        // The popup's listener is called directly with its first item, as a tap on Activity Log
        // would call it.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        await(() -> ShadowToast.getLatestToast() != null);
        // The opportunity has no activity log, so the action ends in the no-log toast.
        assertEquals(context.getString(R.string.no_activity_log_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConsultantsNextPageLoadsOnceTheNetworkIsBackAndAMailTapWithoutAnAddressStartsNothing() throws Exception {
        // Ten extra booked opportunities push the consultant's list past one page for the paging
        // check.
        addOpportunities("ca.capital", "03 Open Yellow / Booked", 10);
        signIn("tl.capital", "Tl@1234");
        open(LiveYFActivity.class, R.string.live_yellow_form);
        click(rows(R.id.division_list), 0, R.id.divisionCard);
        click(rows(R.id.rvCa), 0, 0);
        pagesAgainAfterAnOfflineScroll(R.id.rvOpportunities);

        // The rows carry no e-mail address.
        rows(R.id.rvOpportunities).getChildAt(0).findViewById(R.id.mailImg).performClick();
        // With no address on the row, the mail tap starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aConsultantsOwnCaScreenListsTheirOpportunities() throws Exception {
        // A fresh live yellow form fragment stands for the consultant opening their own CA screen,
        // with rvOpportunities as its list.
        ownCaScreenLists(LiveYFActivity.class, R.string.live_yellow_form, new LiveYfDetailFragment(), R.id.rvOpportunities);
    }
}
