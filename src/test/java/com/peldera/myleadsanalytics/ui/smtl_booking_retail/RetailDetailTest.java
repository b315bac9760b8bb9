/*
 * Exercises the retail report's consultant screen, reached by drilling through divisions to one
 * consultant. The tests check the header card, the month's sales list, the empty state, paging
 * after the network returns and the mail actions. Sign-in, opening, row lookup and paging come
 * from ReportScreenTest, with the retail list id passed to the shared checks.
 */
package com.peldera.myleadsanalytics.ui.smtl_booking_retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.ReportScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.RetailDetailFragment;

/** The retail report's CA screen (RetailDetailFragment), reached from a team lead's consultants. */
@RunWith(RobolectricTestRunner.class)
public class RetailDetailTest extends ReportScreenTest {

    @Test
    public void teamLeadOpensAConsultantsSalesOfTheMonth() throws Exception {
        signIn("tl.capital", "Tl@1234");
        open(BookingRetailActivity.class, R.string.retail_mtd);
        click(rows(R.id.rvDivisionList), 0, 0);
        // A team lead reaches consultants through rvCa, while the sales manager in the next test
        // goes through caTLListView.
        click(rows(R.id.rvCa), 0, 0);

        RecyclerView sales = rows(R.id.rvSalesList);
        assertEquals("Rahul Mehta", ((TextView) activity.findViewById(R.id.tvEmpDetails)).getText().toString());
        assertEquals("1 / 2", ((TextView) activity.findViewById(R.id.tvRetailTargetValue)).getText().toString());
        // The single listed sale matches the achieved 1 in the 1 / 2 retail header.
        assertEquals(1, sales.getAdapter().getItemCount());
        assertEquals("Lata Joshi", text(sales, 0, R.id.booking_cust_name));
        assertEquals("06 Sale Closed", text(sales, 0, R.id.slaesStage));

        // The mail action writes to the consultant's address.
        activity.findViewById(R.id.ivEmail).performClick();
        // The envelope in the header starts a mailto intent, so the data string carries the
        // consultant's address.
        assertEquals("mailto:ca.capital@dealer.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aConsultantWithoutSalesShowsNoRecords() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        open(BookingRetailActivity.class, R.string.retail_mtd);
        click(rows(R.id.rvDivisionList), 0, 0);
        click(rows(R.id.caTLListView), 0, 0);

        // The wait polls until the list exists and is hidden, which marks the empty response as
        // handled before the no-data text is checked.
        await(() -> activity.findViewById(R.id.rvSalesList) != null && activity.findViewById(R.id.rvSalesList).getVisibility() == View.GONE);
        assertEquals("Neha Joshi", ((TextView) activity.findViewById(R.id.tvEmpDetails)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void aConsultantsNextPageLoadsOnceTheNetworkIsBackAndAMailTapWithoutAnAddressStartsNothing() throws Exception {
        // Ten closed sales push the consultant's list past one page so the next page has something
        // to load.
        addOpportunities("ca.capital", "06 Sale Closed", 10);
        signIn("tl.capital", "Tl@1234");
        open(BookingRetailActivity.class, R.string.retail_mtd);
        click(rows(R.id.rvDivisionList), 0, 0);
        click(rows(R.id.rvCa), 0, 0);
        pagesAgainAfterAnOfflineScroll(R.id.rvSalesList);

        // The rows carry no e-mail address.
        rows(R.id.rvSalesList).getChildAt(0).findViewById(R.id.mailImg).performClick();
        // With no address on the row, the tap starts no activity, so the next started activity is
        // null.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aConsultantsOwnCaScreenListsTheirOpportunities() throws Exception {
        // The retail fragment is passed as a fresh instance, with rvSalesList as the list the
        // shared check reads.
        ownCaScreenLists(BookingRetailActivity.class, R.string.retail_mtd, new RetailDetailFragment(), R.id.rvSalesList);
    }
}
