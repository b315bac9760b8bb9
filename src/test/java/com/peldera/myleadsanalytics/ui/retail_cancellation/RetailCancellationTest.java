/*
 * Drives the retail invoice cancellation list and detail screens under Robolectric as different
 * signed-in roles, checking both the screens and the server's rc_requests records. openList builds
 * the list with its title extra and waits until loading settles. row forces a layout pass so view
 * holders exist before their checkboxes or cards are clicked. openFirst builds the detail from the
 * intent that a row click recorded. Tests change server records between steps to simulate
 * decisions made elsewhere, or swap the rc_requests section to force a failed page or an empty
 * list.
 */
package com.peldera.myleadsanalytics.ui.retail_cancellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;
import com.peldera.myleadsanalytics.ui.retail_cancellation.activity.RetailCancellationDetailActivity;
import com.peldera.myleadsanalytics.ui.retail_cancellation.activity.RetailICancellationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Retail invoice cancellations: the role's pending list (select, confirm, submit), its tabs, and the detail. */
@RunWith(RobolectricTestRunner.class)
public class RetailCancellationTest extends RequestsTestBase {

    /**
     * Sets up the list through its full lifecycle, then blocks in waitForRows, so callers can read
     * the adapter count straight away.
     */
    private RetailICancellationActivity openList() throws Exception {
        Intent intent = new Intent(app, RetailICancellationActivity.class).putExtra("title", app.getString(R.string.retail_invoice_cancellation));
        RetailICancellationActivity list = Robolectric.buildActivity(RetailICancellationActivity.class, intent).setup().get();
        waitForRows(list);
        return list;
    }

    /**
     * The condition accepts either outcome, at least one row or a visible no-records view, so the
     * wait also ends for an empty list. The null checks cover the moment before the views or the
     * adapter exist.
     */
    private void waitForRows(RetailICancellationActivity list) throws Exception {
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.vd_norecords) != null && list.findViewById(R.id.vd_norecords).getVisibility() == View.VISIBLE);
    }

    private static RecyclerView rows(RetailICancellationActivity list) {
        return list.findViewById(R.id.rvPending_requests);
    }

    /**
     * Main-looper work is drained first so pending adapter updates are applied. The recycler is
     * then measured and laid out at 1080x1920, because findViewHolderForAdapterPosition only finds
     * holders that have been laid out. A position with no bound holder makes itemView throw.
     */
    private static View row(RetailICancellationActivity list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows(list).measure(0, 0);
        rows(list).layout(0, 0, 1080, 1920);
        return rows(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The detail is built from the very intent the list recorded as started, so it receives
     * exactly the extras the row click put in.
     */
    private RetailCancellationDetailActivity openFirst(RetailICancellationActivity list) {
        row(list, 0).findViewById(R.id.mainCardView).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(RetailCancellationDetailActivity.class, intent).setup().get();
    }

    @Test
    public void rmSelectsTwoConfirmsAStatusAndTheyMoveToInProgress() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        RetailICancellationActivity list = openList();
        assertEquals(10, rows(list).getAdapter().getItemCount());
        // Ticking two rows must show the bottom action bar.
        row(list, 0).findViewById(R.id.checkbox).performClick();
        row(list, 1).findViewById(R.id.checkbox).performClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.mLlayoutBottomButtons).getVisibility());

        list.findViewById(R.id.rcActionButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // A submit before any status is chosen is refused with the select-status toast. The
        // spinner is then set to position 2, and the looper is idled so its selection callback
        // runs before the remarks are typed.
        confirm.findViewById(R.id.submitButton).performClick();
        assertEquals(app.getString(R.string.selectstatus), ShadowToast.getTextOfLatestToast());
        ((AppCompatSpinner) confirm.findViewById(R.id.statusSpinner)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) confirm.findViewById(R.id.remarksInput)).setText("Verified with the dealer");
        confirm.findViewById(R.id.submitButton).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The count of 2 in the message matches the two ticked rows. Record 9002 is one of them
        // and now holds the typed remarks.
        assertEquals("2 invoice(s) updated to Sent to ZM Approval", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Verified with the dealer", server.find("rc_requests", "ROW_ID", "9002").get("CNCL_TML_COMMENTS").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The paging test reaches 11 pending rows, so the first page shows 10. After the two
        // submitted rows leave, the reloaded list holds 11 - 2 = 9.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 9);
        assertEquals(View.GONE, list.findViewById(R.id.mLlayoutBottomButtons).getVisibility()); // nothing is picked in the reloaded list

        list.findViewById(R.id.rcTabInProgress).performClick();
        // The In Progress tab holds 4 rows. The active tab's text turns white while the Pending
        // tab shows blue_colorbtn.
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 4);
        assertEquals(app.getColor(R.color.white), ((TextView) list.findViewById(R.id.rcTabInProgress)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.blue_colorbtn), ((TextView) list.findViewById(R.id.rcTabPending)).getCurrentTextColor());
        // Opening the first in-progress row checks only that the detail can be built from that
        // tab's intent; any exception fails the test.
        openFirst(list);
    }

    /** Opens the confirmation for the picked rows and submits them with the spinner's third status. */
    private static void confirm(RetailICancellationActivity list) {
        // This does not tick any rows, so callers must tick first. Remarks are left empty, and the
        // later success in the refused-submission test shows that this path accepts blank remarks.
        list.findViewById(R.id.rcActionButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((AppCompatSpinner) confirm.findViewById(R.id.statusSpinner)).setSelection(2);
        // Idled so the spinner's selection reaches the dialog before submit is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.submitButton).performClick();
    }

    @Test
    public void afterARefusedSubmissionOnlyTheRowsStillPickedAreSent() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        RetailICancellationActivity list = openList();
        row(list, 0).findViewById(R.id.checkbox).performClick();
        row(list, 1).findViewById(R.id.checkbox).performClick();
        server.find("rc_requests", "ROW_ID", "9002").addProperty("SUBMITTED_STATUS", "Rejected"); // decided meanwhile elsewhere
        confirm(list);
        // String.valueOf turns a still-null toast into "null", so endsWith can be polled safely
        // until the refusal arrives.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("is not pending with you"));
        // Unticking row 1 leaves only row 0 picked. The second submit then reports 1 invoice and
        // updates record 9001, so the refused row was dropped from the batch.
        row(list, 1).findViewById(R.id.checkbox).performClick();
        confirm(list);
        waitFor(() -> "1 invoice(s) updated to Sent to ZM Approval".equals(message()));
        assertEquals("Sent to ZM Approval", server.find("rc_requests", "ROW_ID", "9001").get("SUBMITTED_STATUS").getAsString());
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        RetailICancellationActivity list = openList();
        // Called only for its layout pass, which gives the recycler a size so that scrollBy can
        // move it.
        row(list, 0);
        // Kept so the same section can be put back after the failed request.
        JsonArray requests = server.section("rc_requests");
        server.db.add("rc_requests", JsonNull.INSTANCE); // the server fails once
        // Scrolling far past the end asks for the next page, which fails and shows a toast.
        rows(list).scrollBy(0, 5000);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        server.db.add("rc_requests", requests);
        // After the section is restored, a small scroll up and back down must request the same
        // page again. 11 rows means the one remaining row of the second page arrived.
        rows(list).scrollBy(0, -100);
        rows(list).scrollBy(0, 5000);
        waitFor(() -> rows(list).getAdapter().getItemCount() == 11);
    }

    @Test
    public void zmDecidesOneInTheDetailBesideTheDealersDashboard() throws Exception {
        // Points the dashboard at the local server through a system property, which the finally
        // block clears so later tests see no leftover value.
        System.setProperty("myleads.dashboard_url", server.baseUrl());
        try {
            signIn("zm.north", "Zm@1234");
            RetailICancellationActivity list = openList();
            // The zone manager has only 2 rows pending.
            assertEquals(2, rows(list).getAdapter().getItemCount());
            RetailCancellationDetailActivity detail = openFirst(list);
            assertEquals("INV-26-01213", ((TextView) detail.findViewById(R.id.tvInvoiceNumber)).getText().toString());
            WebView web = detail.findViewById(R.id.webView_Pending);
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            // The HTML given to loadDataWithBaseURL must embed the base URL without its trailing
            // slash, followed by the dashboard view path filtered by the dealer code.
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(server.baseUrl().replaceAll("/$", "") + "/#/site/RETAILSITE/views/RetailCancellationDashboard/RetailCancellationSummary?Dealer Code=DLR1001"));

            detail.findViewById(R.id.select_snd_btn).performClick();
            // As in the list dialog, sending without a chosen status only shows the select-status
            // toast.
            assertEquals(app.getString(R.string.selectstatus), ShadowToast.getTextOfLatestToast());
            ((AppCompatSpinner) detail.findViewById(R.id.statusSpin)).setSelection(2);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((EditText) detail.findViewById(R.id.venStatus)).setText("Forwarding");
            detail.findViewById(R.id.select_snd_btn).performClick();
            waitFor(() -> "1 invoice(s) updated to Sent to NSH".equals(message()));
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Confirming the result alert must make the detail finish itself.
            waitFor(detail::isFinishing);
            assertEquals("Sent to NSH", server.find("rc_requests", "ROW_ID", "9013").get("SUBMITTED_STATUS").getAsString());
        } finally {
            System.clearProperty("myleads.dashboard_url");
        }
    }

    @Test
    public void aDecidedRecordShowsWhoAndWhenOnItsStatusCard() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        RetailICancellationActivity list = openList();
        list.findViewById(R.id.rcTabSubmitted).performClick();
        // The Submitted tab holds 2 decided rows.
        waitFor(() -> rows(list) != null && rows(list).getAdapter() != null && rows(list).getAdapter().getItemCount() == 2);
        RetailCancellationDetailActivity detail = openFirst(list);
        TextView by = detail.findViewById(R.id.tvSubmittedBy);
        assertEquals("Kavita Sharma", by.getText().toString());
        assertEquals(app.getColor(R.color.white), by.getCurrentTextColor());
        assertEquals(app.getColor(R.color.white), ((TextView) detail.findViewById(R.id.tvSubmittedDate)).getCurrentTextColor());
        // The BP submitter field stays empty. The submitter date must share a parent with the
        // status date, so both appear on the same card.
        assertEquals("", ((TextView) detail.findViewById(R.id.tvSubmittedByBp)).getText().toString());
        assertEquals(detail.findViewById(R.id.tvSubmittedDate).getParent(), detail.findViewById(R.id.tvStatusDate).getParent());
    }

    /**
     * Returns null while no alert has been shown, so it can be polled inside waitFor before the
     * reply arrives.
     */
    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void damReadsOnlyRefusedDecisionIsShownAndEmptyListSaysSo() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        RetailCancellationDetailActivity readOnly = openFirst(openList());
        // A DAM user's detail hides the send button. The list's checkboxes are INVISIBLE rather
        // than GONE. A second list is built only to read its first row.
        assertEquals(View.GONE, readOnly.findViewById(R.id.select_snd_btn).getVisibility());
        assertEquals(View.INVISIBLE, row(openList(), 0).findViewById(R.id.checkbox).getVisibility());

        signIn("rm.delhi", "Rm@1234");
        RetailICancellationActivity list = openList();
        // The record is marked Rejected after the list loaded, so the detail's submit with status
        // position 1 gets the not-pending message.
        server.find("rc_requests", "ROW_ID", "9001").addProperty("SUBMITTED_STATUS", "Rejected");
        RetailCancellationDetailActivity detail = openFirst(list);
        ((AppCompatSpinner) detail.findViewById(R.id.statusSpin)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        detail.findViewById(R.id.select_snd_btn).performClick();
        waitFor(() -> "Invoice INV-26-01201 is not pending with you".equals(message()));

        // Replacing the section with an empty array makes a fresh list show the no-records view,
        // which waitForRows also accepts.
        server.db.add("rc_requests", new JsonArray());
        RetailICancellationActivity empty = openList();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.vd_norecords).getVisibility());
    }
}
