/*
 * Drives the stock-transfer list and detail screens signed in as zm.north. openList builds the
 * list with its title extra and waits until rows appear or the no-records view shows. openFirst
 * clicks the first row, takes the intent Robolectric recorded and builds the detail activity from
 * it by hand. Between steps the tests read and change server records by ROW_ID, so what the
 * screens show and what the server stores can be checked against each other. The tests cover
 * paging and the submitted tab, an approval that moves an order from pending to submitted, a
 * decision the server refuses, and an empty list.
 */
package com.peldera.myleadsanalytics.ui.stock_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;
import com.peldera.myleadsanalytics.ui.stock_transfer.activity.StockTransferActivity;
import com.peldera.myleadsanalytics.ui.stock_transfer.activity.StockTransferDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Stock transfers: the ZM's pending and submitted tabs and the decision on one order. */
@RunWith(RobolectricTestRunner.class)
public class StockTransferTest extends RequestsTestBase {

    private StockTransferActivity openList() throws Exception {
        Intent intent = new Intent(app, StockTransferActivity.class).putExtra("title", app.getString(R.string.stock_transfer));
        StockTransferActivity list = Robolectric.buildActivity(StockTransferActivity.class, intent).setup().get();
        waitForRows(list);
        return list;
    }

    private void waitForRows(StockTransferActivity list) throws Exception {
        // The wait ends on either outcome, rows in the adapter or a visible no-records view, so
        // the same helper serves the empty-list case.
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.stNoRecords) != null && list.findViewById(R.id.stNoRecords).getVisibility() == View.VISIBLE);
    }

    private static RecyclerView rows(StockTransferActivity list) {
        // Looked up on every call rather than cached, since the tests read the list again after
        // tab switches.
        return list.findViewById(R.id.stTransferList);
    }

    private StockTransferDetailsActivity openFirst(StockTransferActivity list) {
        // Only works once the first row is bound; otherwise the holder is null.
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The click is only recorded by Robolectric, so the detail screen is built from that
        // intent.
        return Robolectric.buildActivity(StockTransferDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void pendingTabPagesAndSubmittedTabShowsDecidedOrders() throws Exception {
        signIn("zm.north", "Zm@1234");
        StockTransferActivity list = openList();
        // The first page holds 10 orders; scrolling 5000 px past the end loads the next page,
        // which brings the count to 11.
        assertEquals(10, rows(list).getAdapter().getItemCount());
        rows(list).scrollBy(0, 5000);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 11);

        list.findViewById(R.id.btnSubmitted).performClick();
        // The submitted tab starts with 3 decided orders, and after the approval in the next test
        // it has 4.
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 3);
        TextView status = rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtStStatus);
        assertEquals("Approved", status.getText().toString());
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(StockTransferDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries status "submitted", which separates it from a pending order.
        assertEquals("submitted", detail.getStringExtra("status"));
    }

    @Test
    public void approvingNeedsAChoiceThenMovesTheOrderToSubmitted() throws Exception {
        signIn("zm.north", "Zm@1234");
        StockTransferDetailsActivity detail = openFirst(openList());
        assertEquals("STO-26-0301", ((TextView) detail.findViewById(R.id.tvOrderNumber)).getText().toString());
        // The counter shows the order's position out of the 11 pending orders.
        assertEquals("1/11", ((TextView) detail.findViewById(R.id.tvTotalCount)).getText().toString());

        assertTrue(detail.findViewById(R.id.btnSubmit).getHeight() > 0); // scrolls into reach, not squeezed to 0 px
        detail.findViewById(R.id.btnSubmit).performClick();
        // Submitting before a status is chosen is refused at once with a toast and sends nothing.
        assertEquals("Please Select Status", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.llApprove).performClick();
        detail.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Stock transfer STO-26-0301 approved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog finishes the detail screen and reopens the list.
        waitFor(detail::isFinishing);
        assertEquals(StockTransferActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The server record for ROW_ID 7001 now reads Approved.
        assertEquals("Approved", server.find("st_requests", "ROW_ID", "7001").get("SUBMITTED_STATUS").getAsString());

        StockTransferActivity again = openList();
        again.findViewById(R.id.btnSubmitted).performClick();
        waitFor(() -> rows(again) != null && rows(again).getAdapter() != null && rows(again).getAdapter().getItemCount() == 4);
        StockTransferDetailsActivity decided = openFirst(again);
        assertEquals(View.VISIBLE, decided.findViewById(R.id.llStatusCard).getVisibility());
        assertEquals(View.GONE, decided.findViewById(R.id.clActionRequired).getVisibility());
        assertEquals("Approved By:", ((TextView) decided.findViewById(R.id.tvActionByLabel)).getText().toString());
        // The loop climbs parents until it reaches llStatusCard or leaves the view tree; the
        // instanceof check then holds only if the card was found, because the root's parent and
        // null are not Views.
        android.view.ViewParent card = decided.findViewById(R.id.tvActionBy).getParent(); // white text, so on the green card
        while (card instanceof View && ((View) card).getId() != R.id.llStatusCard) card = card.getParent();
        assertTrue(card instanceof View);
    }

    @Test
    public void refusedDecisionShowsTheServersMessageAndEmptyListSaysSo() throws Exception {
        signIn("zm.north", "Zm@1234");
        StockTransferActivity list = openList();
        // The record is changed behind the screen, so the decision sent for it is refused with the
        // server's own message.
        server.find("st_requests", "ROW_ID", "7001").addProperty("SUBMITTED_STATUS", "Rejected");
        StockTransferDetailsActivity detail = openFirst(list);
        detail.findViewById(R.id.llReject).performClick();
        detail.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Order already Rejected".equals(ShadowToast.getTextOfLatestToast()));

        // Gives the st_requests section an empty array, so the next list shows no-records.
        server.db.add("st_requests", new JsonArray());
        StockTransferActivity empty = openList();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.stNoRecords).getVisibility());
    }
}
