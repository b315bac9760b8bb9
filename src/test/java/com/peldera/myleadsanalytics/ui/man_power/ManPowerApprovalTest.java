/*
 * Checks the registration-approval list and detail screens against the server data reached through
 * RequestsTestBase. openList opens the list with a title extra and waits for rows or the empty
 * view. openFirstPending taps the first row and builds the detail activity from the intent the
 * list recorded, because Robolectric does not start it. registration returns the server's record
 * by login_id, so tests read decisions from it and can change it before a submit. The alert helper
 * reads the latest AlertDialog message, or null when there is none.
 */
package com.peldera.myleadsanalytics.ui.man_power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPData;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;
import com.peldera.myleadsanalytics.ui.man_power.activity.ManPowerApprovalActivity;
import com.peldera.myleadsanalytics.ui.man_power.activity.ManPowerApprovalDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Registration approvals: the DGM's Pending/Submitted lists and the decision on one registration. */
@RunWith(RobolectricTestRunner.class)
public class ManPowerApprovalTest extends RequestsTestBase {

    private ManPowerApprovalActivity openList() throws Exception {
        Intent intent = new Intent(app, ManPowerApprovalActivity.class).putExtra("title", app.getString(R.string.man_power_approval));
        ManPowerApprovalActivity list = Robolectric.buildActivity(ManPowerApprovalActivity.class, intent).setup().get();
        waitForRows(list);
        return list;
    }

    private void waitForRows(ManPowerApprovalActivity list) throws InterruptedException {
        // Waits for either a non-empty list or a visible no-records view, checking each view for
        // null because neither exists until the data has loaded.
        waitFor(() -> rows(list) != null && rows(list).getAdapter().getItemCount() > 0
                || list.findViewById(R.id.vd_norecords) != null && list.findViewById(R.id.vd_norecords).getVisibility() == View.VISIBLE);
    }

    private static RecyclerView rows(ManPowerApprovalActivity list) {
        return list.findViewById(R.id.rvPending_requests);
    }

    private static String text(RecyclerView rows, int position, int id) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // helper works only on positions already on screen.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Opens the list, taps the first pending row and starts the detail screen it asked for. */
    private ManPowerApprovalDetailsActivity openFirstPending() throws Exception {
        ManPowerApprovalActivity list = openList();
        // The tap only records the started intent; the detail screen is built from it in the next
        // lines.
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(ManPowerApprovalDetailsActivity.class, detail).setup().get();
    }

    private JsonObject registration(String login) {
        return server.find("mp_registrations", "login_id", login);
    }

    @Test
    public void pendingAndSubmittedTabsListTheDealersRegistrationsAndARowOpensItsDetail() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        ManPowerApprovalActivity list = openList();
        assertEquals("Manpower Approval", list.getSupportActionBar().getTitle().toString());
        assertEquals(3, rows(list).getAdapter().getItemCount());
        assertEquals("Kavya Sharma", text(rows(list), 0, R.id.txtManPowerEmployeeNameVal));
        // The counter shows the row's position over the total, here 1/3 for the first of three
        // rows.
        assertEquals("1/3", text(rows(list), 0, R.id.txtCounter));
        // Pending rows hide the submit-status label; on the Submitted tab the same label carries
        // the decision.
        assertEquals(View.GONE, rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtManPowerSubmitStatusVal).getVisibility());

        rows(list).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ManPowerApprovalDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the row's MPData as a Serializable, a status of "pending" and
        // a counter of "2/3" for the row at index 1.
        assertEquals("ca.okhla", ((MPData) detail.getSerializableExtra("data")).getLogin_id());
        assertEquals("pending", detail.getStringExtra("status"));
        assertEquals("2/3", detail.getStringExtra("totalcount"));

        // tabRight switches to the Submitted list, which reloads, so the test waits until exactly
        // two rows are there.
        list.findViewById(R.id.tabRight).performClick();
        waitFor(() -> rows(list) != null && rows(list).getAdapter().getItemCount() == 2);
        assertEquals("Amit Jain", text(rows(list), 0, R.id.txtManPowerEmployeeNameVal));
        assertEquals("approved", text(rows(list), 0, R.id.txtManPowerSubmitStatusVal));
        assertEquals("Vikram Sethi", text(rows(list), 0, R.id.txtManPowerSubmittedByVal));
        rows(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        ManPowerApprovalDetailsActivity decided = Robolectric.buildActivity(ManPowerApprovalDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // A registration that is already decided still shows the approve/reject area, but the
        // submit button is not shown.
        assertEquals(View.VISIBLE, decided.findViewById(R.id.linearlayoutapprove_reject).getVisibility());
        assertFalse(decided.findViewById(R.id.button_submit).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theInactiveTabsLabelStandsOutFromItsButton() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        Button submitted = openList().findViewById(R.id.tabRight);
        // Native graphics mode makes draw produce real pixels. The button is drawn into a bitmap
        // and sampled at one eighth of its width and half its height. The red, green and blue
        // differences from the label colour must add up to more than 150 of the maximum 765.
        Bitmap shot = Bitmap.createBitmap(submitted.getWidth(), submitted.getHeight(), Bitmap.Config.ARGB_8888);
        submitted.draw(new Canvas(shot));
        int behind = shot.getPixel(shot.getWidth() / 8, shot.getHeight() / 2), label = submitted.getCurrentTextColor();
        assertTrue(Math.abs(Color.red(behind) - Color.red(label)) + Math.abs(Color.green(behind) - Color.green(label))
                + Math.abs(Color.blue(behind) - Color.blue(label)) > 150);
    }

    @Test
    public void rejectingNeedsACommentThenTheRecordMovesToSubmitted() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        ManPowerApprovalDetailsActivity screen = openFirstPending();
        assertEquals("Manpower Approval", screen.getSupportActionBar().getTitle().toString());
        assertEquals("Kavya Sharma", ((TextView) screen.findViewById(R.id.fullname)).getText().toString());
        assertEquals("Samsung", ((TextView) screen.findViewById(R.id.androidversion)).getText().toString());
        screen.findViewById(R.id.image_front_selfie).performClick();
        // Tapping the selfie opens a dialog titled Frontal Selfie; it is dismissed so the next
        // alert read is not this one.
        assertEquals("Frontal Selfie", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        screen.findViewById(R.id.image_result_share).performClick();
        // The share action is read as the EXTRA_INTENT inside the recorded started intent, and its
        // text must include the phone number.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Phone: 9820001001"));

        screen.findViewById(R.id.linearlayout_rejected).performClick();
        screen.findViewById(R.id.button_submit).performClick();
        // Rejecting without a comment gives an alert and sends nothing, which the unchanged empty
        // status on the server confirms.
        assertEquals("Please Enter Comment", alert());
        assertEquals("", registration("ca.capital").get("dgm_approval_status").getAsString());

        ((EditText) screen.findViewById(R.id.edittext_comment)).setText("Photo does not match");
        screen.findViewById(R.id.button_submit).performClick();
        // Once the decision has gone through, the server record holds both the status and the
        // comment, and the success alert appears.
        waitFor(() -> alert() != null && alert().startsWith("Registration of"));
        assertEquals("Registration of Kavya Sharma rejected successfully", alert());
        assertEquals("rejected", registration("ca.capital").get("dgm_approval_status").getAsString());
        assertEquals("Photo does not match", registration("ca.capital").get("comments").getAsString());
        // Confirming the success alert finishes the detail screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);

        ManPowerApprovalActivity list = openList();
        // The rejected record moves from Pending to Submitted: pending goes from three rows to two
        // and submitted from two to three.
        assertEquals(2, rows(list).getAdapter().getItemCount());
        list.findViewById(R.id.tabRight).performClick();
        waitFor(() -> rows(list) != null && rows(list).getAdapter().getItemCount() == 3);
    }

    @Test
    public void submitWithoutStatusAsksForOneAndARefusedDecisionIsShown() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        ManPowerApprovalDetailsActivity screen = openFirstPending();
        // The submit button starts without a background tint list.
        assertNull(screen.findViewById(R.id.button_submit).getBackgroundTintList()); // the grey start is not tinted blue
        screen.findViewById(R.id.button_submit).performClick();
        // With no status chosen, the submit click gives a toast.
        assertEquals("Please Select Status", ShadowToast.getTextOfLatestToast());

        // Marking the record approved on the server before submitting makes the server refuse the
        // decision, and its message is shown in an alert.
        registration("ca.capital").addProperty("dgm_approval_status", "approved"); // decided meanwhile elsewhere
        screen.findViewById(R.id.linearlayout_approved).performClick();
        screen.findViewById(R.id.button_submit).performClick();
        waitFor(() -> alert() != null);
        assertEquals("No pending registration for ca.capital", alert());
    }

    @Test
    public void aRegistrationWithoutADgmStatusOpens() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        // A deep copy is changed so the server's record keeps its status, and the detail screen is
        // opened directly with a JSON null status to show that it still opens.
        JsonObject record = registration("ca.capital").deepCopy();
        record.add("dgm_approval_status", JsonNull.INSTANCE);
        Intent intent = new Intent(app, ManPowerApprovalDetailsActivity.class).putExtra("data", new Gson().fromJson(record, MPData.class))
                .putExtra("status", "pending").putExtra("totalcount", "1/3");
        ManPowerApprovalDetailsActivity screen = Robolectric.buildActivity(ManPowerApprovalDetailsActivity.class, intent).setup().get();
        assertEquals("Kavya Sharma", ((TextView) screen.findViewById(R.id.fullname)).getText().toString());
    }

    @Test
    public void anEmptyListSaysSo() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        // Emptying the section before the list opens makes the server return no registrations, so
        // only the no-records view can satisfy the wait.
        server.section("mp_registrations").asList().clear();
        ManPowerApprovalActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.vd_norecords).getVisibility());
        assertEquals(0, rows(list).getAdapter().getItemCount());
    }
}
