/*
 * Tests the resource-request screens for a DAM login: the pending list, its paging and dealer
 * filter, and the decision screen. openList builds ResourceMgtActivity and waits until rows or the
 * empty message appear. Clicking a row starts ResourceMgtDetailsActivity, which is built from the
 * captured intent. Several tests rewrite the server's rm_requests data mid-test to force a
 * failure, a rejected status or an empty result, then check what the screens show.
 */
package com.peldera.myleadsanalytics.ui.resource_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;
import com.peldera.myleadsanalytics.ui.resource_management.activity.ResourceMgtActivity;
import com.peldera.myleadsanalytics.ui.resource_management.activity.ResourceMgtDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Resource requests: the DAM's pending list (pages of 10, dealer filter) and the decision on one. */
@RunWith(RobolectricTestRunner.class)
public class ResourceRequestsTest extends RequestsTestBase {

    private ResourceMgtActivity openList() throws Exception {
        Intent intent = new Intent(app, ResourceMgtActivity.class).putExtra("title", app.getString(R.string.title_resource_mgt));
        ResourceMgtActivity list = Robolectric.buildActivity(ResourceMgtActivity.class, intent).setup().get();
        // && binds tighter than ||, so the wait ends on at least one row, or on the empty message.
        // That second case is what lets openList return for an empty list.
        waitFor(() -> rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.noItemsTextView).getVisibility() == View.VISIBLE);
        return list;
    }

    private static RecyclerView rows(ResourceMgtActivity list) {
        return list.findViewById(R.id.rmPendingRcycleView);
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null when no alert has been shown, so a waitFor comparing against it simply keeps
        // polling.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void pendingListPagesFiltersByDealerAndOpensTheDetail() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        ResourceMgtActivity list = openList();
        RecyclerView recycler = rows(list);
        // The first page holds 10 rows, and scrolling far down loads the next page. A total of 11
        // means that page added a single request.
        assertEquals(10, recycler.getAdapter().getItemCount());
        recycler.scrollBy(0, 5000);
        waitFor(() -> recycler.getAdapter().getItemCount() == 11);

        AutoCompleteTextView dealer = list.findViewById(R.id.dealerCode);
        // Focus is dropped while the text is set, then restored so the suggestion popup opens for
        // the already filtered adapter.
        dealer.clearFocus();
        dealer.setText("Ring");
        waitFor(() -> dealer.getAdapter().getCount() == 1);
        dealer.requestFocus();
        waitFor(dealer::isPopupShowing);
        dealer.setListSelection(0);
        // Completing with the first suggestion applies the dealer filter, which reloads the list
        // to 4 rows.
        dealer.performCompletion();
        waitFor(() -> recycler.getAdapter().getItemCount() == 4);
        // The counter shows the row's position over the filtered total, 1 of 4.
        assertEquals("1/4", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCounter)).getText().toString());

        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ResourceMgtDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("pending", detail.getStringExtra("status"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        ResourceMgtActivity list = openList();
        // The real requests are kept so they can be put back under rm_requests after the failure.
        JsonArray requests = server.section("rm_requests");
        server.db.add("rm_requests", JsonNull.INSTANCE); // the server fails once
        rows(list).scrollBy(0, 5000);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, rows(list).getVisibility()); // the rows already shown stay
        server.db.add("rm_requests", requests);
        // Scrolling up a little first gives the next downward scroll a fresh movement, which asks
        // again for the page that failed.
        rows(list).scrollBy(0, -100);
        rows(list).scrollBy(0, 5000);
        // Reaching 11 rows shows the failed second page was requested once more and appended.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 11);
    }

    @Test
    public void approvingNeedsStatusAndCommentThenLeavesThePendingList() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        ResourceMgtActivity list = openList();
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ResourceMgtDetailsActivity detail = Robolectric.buildActivity(ResourceMgtDetailsActivity.class, intent).setup().get();
        assertEquals("Resource Management", detail.getSupportActionBar().getTitle().toString());
        assertEquals("Amit", ((TextView) detail.findViewById(R.id.txt_rm_fname)).getText().toString());
        assertEquals("Capital Motors", ((TextView) detail.findViewById(R.id.txt_mtp_dealer_name)).getText().toString());

        detail.findViewById(R.id.btn_submit).performClick();
        // Submitting with no status is refused first; the comment is only checked once a status is
        // chosen.
        assertEquals("Please Select Submission Status", alert());
        detail.findViewById(R.id.ll_mtp_approve).performClick();
        detail.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Acme Comments", alert());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("Profile fits the opening");
        detail.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Request approved successfully".equals(alert()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the success alert finishes the detail screen and starts the list again.
        waitFor(detail::isFinishing);
        assertEquals(ResourceMgtActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The entered comment is saved on request 501 as tml_comments.
        assertEquals("Profile fits the opening", server.find("rm_requests", "id", "501").get("tml_comments").getAsString());

        ResourceMgtActivity again = openList();
        // With 501 approved, 11 pending become 10, so the first row now counts 1 of 10.
        assertEquals("1/10", ((TextView) rows(again).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCounter)).getText().toString());
    }

    @Test
    public void refusedDecisionShowsTheServersMessageAndEmptyListSaysSo() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        ResourceMgtActivity list = openList();
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Request 501 is marked rejected after its intent was captured but before the detail
        // opens, so the decision is refused by the server.
        server.find("rm_requests", "id", "501").addProperty("submitted_status", "rejected");
        ResourceMgtDetailsActivity detail = Robolectric.buildActivity(ResourceMgtDetailsActivity.class, intent).setup().get();
        detail.findViewById(R.id.ll_mtp_reject).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("Duplicate");
        detail.findViewById(R.id.btn_submit).performClick();
        // The server's refusal arrives as a toast, not as an alert dialog.
        waitFor(() -> "Request already rejected".equals(ShadowToast.getTextOfLatestToast()));

        // An empty array under rm_requests makes the next list load return no rows.
        server.db.add("rm_requests", new JsonArray());
        ResourceMgtActivity empty = openList();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noItemsTextView).getVisibility());
    }
}
