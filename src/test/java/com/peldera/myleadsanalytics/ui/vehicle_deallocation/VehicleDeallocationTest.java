package com.peldera.myleadsanalytics.ui.vehicle_deallocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;
import com.peldera.myleadsanalytics.ui.vehicle_deallocation.activity.VehicleDeallocationActivity;
import com.peldera.myleadsanalytics.ui.vehicle_deallocation.activity.VehicleDealloceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Vehicle deallocations: the ZM's pending and submitted tabs and the decision on one request. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDeallocationTest extends RequestsTestBase {

    private ActivityController<VehicleDeallocationActivity> openList() throws Exception {
        ActivityController<VehicleDeallocationActivity> controller = Robolectric.buildActivity(VehicleDeallocationActivity.class).setup();
        waitForRows(controller.get(), 1);
        return controller;
    }

    /** Waits until the shown tab's reply is in: at least min rows, or the empty text. */
    private void waitForRows(VehicleDeallocationActivity list, int min) throws Exception {
        // && binds tighter than ||, so the wait ends either when the list holds at least min items
        // or when emptyText is visible; with min 1, an empty section still ends it.
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() >= min
                || list.findViewById(R.id.emptyText) != null && list.findViewById(R.id.emptyText).getVisibility() == View.VISIBLE);
    }

    private static RecyclerView rows(VehicleDeallocationActivity list) {
        return list.findViewById(R.id.pendingList);
    }

    private static String rowText(VehicleDeallocationActivity list, int position, int id) {
        // Only laid-out rows have a holder; for a position off screen the lookup gives null and
        // this throws.
        return ((TextView) rows(list).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private VehicleDealloceDetailsActivity openFirst(VehicleDeallocationActivity list) {
        // Robolectric records the started intent instead of launching it, so the detail screen is
        // built and set up here from that intent.
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(VehicleDealloceDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void pendingTabPagesAndSubmittedTabShowsDecidedRequests() throws Exception {
        signIn("zm.north", "Zm@1234");
        VehicleDeallocationActivity list = openList().get();
        // The first page holds 10 rows while the counter reads 1/11, the first of 11 pending
        // requests; scrolling far past the end asks for the next page, which brings the eleventh.
        assertEquals(10, rows(list).getAdapter().getItemCount());
        assertEquals("1/11", rowText(list, 0, R.id.txtCounter));
        rows(list).scrollBy(0, 5000);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 11);

        // The submitted tab fills the same pendingList view, so the wait looks for exactly 2 items
        // rather than the old 11.
        list.findViewById(R.id.tabSubmitted).performClick();
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 2);
        assertEquals("Approved · Arjun Malhotra · 16-11-2026 11:00", rowText(list, 0, R.id.txtVdDecision));
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("submitted", shadowOf(list).getNextStartedActivity().getStringExtra("status"));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        signIn("zm.north", "Zm@1234");
        VehicleDeallocationActivity list = openList().get();
        JsonArray requests = server.section("vd_requests");
        server.db.add("vd_requests", JsonNull.INSTANCE); // the server fails once
        rows(list).scrollBy(0, 5000);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        server.db.add("vd_requests", requests);
        // Scrolling back a little and then down again makes a fresh scroll to the end. The list
        // reaching 11 afterwards shows that the failed page was not counted as loaded and is
        // requested again.
        rows(list).scrollBy(0, -100);
        rows(list).scrollBy(0, 5000);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 11);
    }

    @Test
    public void approvingNeedsAChoiceThenLeavesPendingAndShowsTheDecision() throws Exception {
        signIn("zm.north", "Zm@1234");
        ActivityController<VehicleDeallocationActivity> controller = openList();
        VehicleDeallocationActivity list = controller.get();
        VehicleDealloceDetailsActivity detail = openFirst(list);
        assertEquals("VD-26-0401", ((TextView) detail.findViewById(R.id.tvRequestId)).getText().toString());
        assertEquals("01-11-2026", ((TextView) detail.findViewById(R.id.tvSubmittedOn)).getText().toString());

        // Submitting before approve or reject is chosen gives a toast naming the missing choice.
        detail.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select TML Status", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.btnApprove).performClick();
        ((EditText) detail.findViewById(R.id.etCommentsPendingSubmit)).setText("Order closed at the dealer");
        detail.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Deallocation request VD-26-0401 approved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The detail screen finishes once the confirmation's positive button is pressed; the
        // remark typed above is then stored on request 8001 as tml_remarks_s.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertEquals("Order closed at the dealer", server.find("vd_requests", "row_id", "8001").get("tml_remarks_s").getAsString());

        // Pausing and resuming makes the list load again. The approved request has left pending,
        // so the counter falls from 1/11 to 1/10, and the submitted tab grows from 2 to 3.
        controller.pause().resume();
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() > 0
                && "1/10".equals(rowText(list, 0, R.id.txtCounter)));
        list.findViewById(R.id.tabSubmitted).performClick();
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 3);
        VehicleDealloceDetailsActivity decided = openFirst(list);
        // A decided request's detail shows the ll_status block with its approver and hides cl_tml.
        assertEquals(View.VISIBLE, decided.findViewById(R.id.ll_status).getVisibility());
        assertEquals(View.GONE, decided.findViewById(R.id.cl_tml).getVisibility());
        assertEquals("Approved By:", ((TextView) decided.findViewById(R.id.tv_user_header)).getText().toString());
        assertEquals("Arjun Malhotra", ((TextView) decided.findViewById(R.id.tvSubmittedBy)).getText().toString());
    }

    @Test
    public void refusedDecisionShowsTheServersMessageAndEmptyListSaysSo() throws Exception {
        signIn("zm.north", "Zm@1234");
        VehicleDeallocationActivity list = openList().get();
        // The request is marked Rejected on the server after the list has loaded, so the screen
        // still offers a decision and the server refuses it.
        server.find("vd_requests", "row_id", "8001").addProperty("dealloc_status_s", "Rejected");
        VehicleDealloceDetailsActivity detail = openFirst(list);
        detail.findViewById(R.id.btnReject).performClick();
        detail.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Request already Rejected".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, detail.isFinishing());

        // An empty array, unlike the null used above, is a normal reply with no rows; openList
        // still returns because its wait also ends on a visible emptyText.
        server.db.add("vd_requests", new JsonArray());
        VehicleDeallocationActivity empty = openList().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyText).getVisibility());
    }
}
