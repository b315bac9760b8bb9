/*
 * Tests the manpower alerts list and its three detail activities. The list test opens
 * ManpowerAlertsActivity, waits for the rvPending_requests adapter, and checks that tapping each
 * row starts the detail activity for that alert's kind with alert_id and alert_status extras.
 * Detail tests build a detail activity directly through openAlert, which waits until the
 * created-date text is filled as the sign that the alert has loaded; decide then picks a status
 * card, types a comment and submits. Outcomes are checked both in the shown dialog or toast and in
 * the server's mp_alerts records through stored, and role rules are tested by signing in as a DAM
 * or a DGM.
 */
package com.peldera.myleadsanalytics.ui.manpower_alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;
import com.peldera.myleadsanalytics.ui.manpower_alerts.activity.ManPowerDuplicateCheckInDetailsActivity;
import com.peldera.myleadsanalytics.ui.manpower_alerts.activity.ManPowerDuplicateRegistrationDetailsActivity;
import com.peldera.myleadsanalytics.ui.manpower_alerts.activity.ManPowerMismatchCheckInDetailsActivity;
import com.peldera.myleadsanalytics.ui.manpower_alerts.activity.ManpowerAlertsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Check-in alerts: the Open/Closed lists and the three detail screens, one per alert kind. */
@RunWith(RobolectricTestRunner.class)
public class ManpowerAlertsTest extends RequestsTestBase {

    private static RecyclerView rows(Activity screen) {
        // Returns the list view itself rather than a count, so callers can scroll it and reach its
        // view holders.
        return screen.findViewById(R.id.rvPending_requests);
    }

    /** The row at position, scrolled into view. */
    private View row(Activity screen, int position) throws InterruptedException {
        rows(screen).scrollToPosition(position);
        // Scrolling only requests a layout; waiting for the holder keeps a not-yet-bound position
        // from yielding null.
        waitFor(() -> rows(screen).findViewHolderForAdapterPosition(position) != null);
        return rows(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no AlertDialog has been shown yet, which lets decide poll for the server's
        // reply and lets a test assert that no dialog appeared.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private <T extends Activity> T openAlert(Class<T> screen, String id, String status) throws Exception {
        Intent intent = new Intent(app, screen).putExtra("alert_id", id).putExtra("alert_status", status);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The mismatch screen uses a different view id for its created date, so the id is picked
        // by class; empty text means the alert's details have not arrived.
        waitFor(() -> !text(activity, screen == ManPowerMismatchCheckInDetailsActivity.class ? R.id.tvAlertCreatedDate : R.id.textAlertCreatedDate).isEmpty());
        return activity;
    }

    private JsonObject stored(String id) {
        return server.find("mp_alerts", "alert_id", id);
    }

    /** Picks a status card, types a comment, submits and waits for the server's message. */
    private void decide(Activity screen, int card, int comment, int submit, String text) throws InterruptedException {
        // A status card must be picked before submitting; submitting without one is answered by a
        // "Please Select Status" toast instead of a request.
        screen.findViewById(card).performClick();
        ((EditText) screen.findViewById(comment)).setText(text);
        screen.findViewById(submit).performClick();
        // Submission is asynchronous, so the helper returns only once the reply has produced a
        // dialog.
        waitFor(() -> alert() != null);
    }

    @Test
    public void openAndClosedTabsListTheAlertsAndEachRowOpensItsKindsDetail() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        Intent intent = new Intent(app, ManpowerAlertsActivity.class).putExtra("title", app.getString(R.string.man_power_alerts));
        ManpowerAlertsActivity screen = Robolectric.buildActivity(ManpowerAlertsActivity.class, intent).setup().get();
        // The open tab holds three seeded alerts, one of each kind, in the order the loop below
        // expects.
        waitFor(() -> rows(screen) != null && rows(screen).getAdapter().getItemCount() == 3);
        assertEquals("Manpower Alerts", screen.getSupportActionBar().getTitle().toString());
        // Row i must open kinds[i] with id "AL-10" + (i + 1): row 0 is AL-101, a duplicate
        // check-in, row 1 AL-102, a mismatch, row 2 AL-103, a duplicate registration.
        Class<?>[] kinds = {ManPowerDuplicateCheckInDetailsActivity.class, ManPowerMismatchCheckInDetailsActivity.class, ManPowerDuplicateRegistrationDetailsActivity.class};
        for (int i = 0; i < 3; i++) {
            row(screen, i).performClick();
            // getNextStartedActivity consumes the recorded intent, so each round reads only the
            // one its own click started.
            Intent detail = shadowOf(screen).getNextStartedActivity();
            assertEquals(kinds[i].getName(), detail.getComponent().getClassName());
            assertEquals("AL-10" + (i + 1), detail.getStringExtra("alert_id"));
            assertEquals("open", detail.getStringExtra("alert_status"));
        }
        assertEquals("Mismatch Face at Check-In", ((TextView) row(screen, 1).findViewById(R.id.txtAlertType)).getText().toString());

        // tabRight switches to the closed alerts, which hold one entry; switching back to tabLeft
        // must reload the three open ones.
        screen.findViewById(R.id.tabRight).performClick();
        waitFor(() -> rows(screen) != null && rows(screen).getAdapter().getItemCount() == 1);
        assertEquals("Amit Jain", ((TextView) row(screen, 0).findViewById(R.id.txtAlertName)).getText().toString());
        screen.findViewById(R.id.tabLeft).performClick();
        waitFor(() -> rows(screen) != null && rows(screen).getAdapter().getItemCount() == 3);
    }

    @Test
    public void noAlertsSaysSo() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        // With mp_alerts emptied before the screen opens, the no-records view must become visible;
        // it is looked up on every poll because it may not exist until the reply is handled.
        server.section("mp_alerts").asList().clear();
        ManpowerAlertsActivity screen = Robolectric.buildActivity(ManpowerAlertsActivity.class, new Intent(app, ManpowerAlertsActivity.class)).setup().get();
        waitFor(() -> screen.findViewById(R.id.vd_norecords) != null && screen.findViewById(R.id.vd_norecords).getVisibility() == View.VISIBLE);
    }

    @Test
    public void duplicateAtCheckInIsClosedWithAStatusAndComment() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        ManPowerDuplicateCheckInDetailsActivity screen = openAlert(ManPowerDuplicateCheckInDetailsActivity.class, "AL-101", "open");
        assertEquals("Kavya Sharma", text(screen, R.id.textExistingName));
        assertEquals("Rahul Mehra", text(screen, R.id.textNewName));
        assertEquals("06-05-2024 09:10", text(screen, R.id.textNewCheckInAt));
        // Submitting with no status chosen is refused locally with a toast, before any request is
        // sent.
        screen.findViewById(R.id.buttonSubmitAlert).performClick();
        assertEquals("Please Select Status", ShadowToast.getTextOfLatestToast());

        decide(screen, R.id.cardViewNotAnIssue, R.id.editTextComment, R.id.buttonSubmitAlert, "Same person, new phone");
        assertEquals("Alert AL-101 closed as not an issue", alert());
        // The server record must be closed and carry the typed comment, proving the comment
        // travels with the decision.
        assertEquals("closed", stored("AL-101").get("alert_status").getAsString());
        assertEquals("Same person, new phone", stored("AL-101").get("comments").getAsString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the result dialog finishes the detail screen.
        waitFor(screen::isFinishing);
    }

    @Test
    public void aClosedAlertIsReadOnlyAndARefusedUpdateIsShown() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        ManPowerDuplicateCheckInDetailsActivity closed = openAlert(ManPowerDuplicateCheckInDetailsActivity.class, "AL-090", "closed");
        // For a closed alert the status choice and submit sections are hidden, and the closed
        // block shows who closed it and their comment.
        assertEquals(View.GONE, closed.findViewById(R.id.layoutStatusSelection).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.layoutSubmitAlert).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.layoutNotAnIssueClosed).getVisibility());
        assertEquals("Vikram Sethi", text(closed, R.id.textNotAnIssueClosedBy));
        assertEquals("Twins working at the same dealer", text(closed, R.id.textViewComment));

        ManPowerDuplicateCheckInDetailsActivity open = openAlert(ManPowerDuplicateCheckInDetailsActivity.class, "AL-101", "open");
        // The record is closed on the server after the screen loaded it as open, so the screen
        // still offers a choice and the server's refusal must surface as a toast.
        stored("AL-101").addProperty("alert_status", "closed"); // closed meanwhile by someone else
        open.findViewById(R.id.cardViewOpenIssue).performClick();
        open.findViewById(R.id.buttonSubmitAlert).performClick();
        waitFor(() -> "Alert AL-101 is already closed".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aCheckInAlertThatFailsToLoadDropsTheSpinner() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        for (Class<? extends Activity> kind : Arrays.asList(ManPowerDuplicateCheckInDetailsActivity.class, ManPowerMismatchCheckInDetailsActivity.class)) {
            // Resetting toasts between kinds keeps the first kind's message from satisfying the
            // second kind's wait.
            ShadowToast.reset();
            Robolectric.buildActivity(kind, new Intent(app, kind).putExtra("alert_id", "AL-999").putExtra("alert_status", "open")).setup();
            waitFor(() -> "Alert not found: AL-999".equals(ShadowToast.getTextOfLatestToast()));
            // After the load fails, the loading dialog must no longer be showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void tappingASelfieTheServerDidNotSendDoesNothing() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        for (String id : new String[]{"AL-101", "AL-102"}) {
            for (String user : new String[]{"existingUserDetails", "newUserDetails"}) {
                for (String image : new String[]{"leftTiltPose", "rightTiltPose", "frontalPose", "userFaceImageUrl"}) {
                    // Every pose image of both users on AL-101 and AL-102 is set to JSON null, so
                    // the image views have no URL behind them.
                    stored(id).getAsJsonObject(user).add(image, JsonNull.INSTANCE);
                }
            }
        }
        Activity duplicate = openAlert(ManPowerDuplicateCheckInDetailsActivity.class, "AL-101", "open");
        for (int image : new int[]{R.id.imageExistingLeftSelfie, R.id.imageExistingFrontalSelfie, R.id.imageExistingRightSelfie, R.id.imageNewFrontalSelfie}) {
            duplicate.findViewById(image).performClick();
        }
        Activity mismatch = openAlert(ManPowerMismatchCheckInDetailsActivity.class, "AL-102", "open");
        for (int image : new int[]{R.id.ivLeftTiltSelfie, R.id.ivFrontalSelfie, R.id.ivRightTiltSelfie, R.id.ivMismatchSelfie}) {
            mismatch.findViewById(image).performClick();
        }
        // None of the eight taps may open a dialog; tapping an image without a URL must not show a
        // preview.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mismatchAtCheckInIsClosedByTheDamButADgmCannotAct() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        ManPowerMismatchCheckInDetailsActivity dgm = openAlert(ManPowerMismatchCheckInDetailsActivity.class, "AL-102", "open");
        assertEquals("ca.karol2@dealer.example", text(dgm, R.id.tvEmail));
        // A DGM can read a mismatch alert, but the status options and the submit bar are hidden.
        assertEquals(View.GONE, dgm.findViewById(R.id.clStatusOptions).getVisibility());
        assertEquals(View.GONE, dgm.findViewById(R.id.llSubmit).getVisibility());

        // Signing in again replaces the session, so the next screen opens as the DAM, who does get
        // the options.
        signIn("dam.delhi", "Dam@1234");
        ManPowerMismatchCheckInDetailsActivity dam = openAlert(ManPowerMismatchCheckInDetailsActivity.class, "AL-102", "open");
        assertEquals(View.VISIBLE, dam.findViewById(R.id.clStatusOptions).getVisibility());
        decide(dam, R.id.llIssue, R.id.etComments, R.id.btnSubmit, "Different person checked in");
        assertEquals("Alert AL-102 closed as issue", alert());
        // The mismatch screen's decision lands in the record's "status" field, not in
        // "alert_status" as on the duplicate check-in screen.
        assertEquals("issue", stored("AL-102").get("status").getAsString());
    }

    @Test
    public void duplicateAtRegistrationShowsBothUsersAndIsClosed() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        ManPowerDuplicateRegistrationDetailsActivity screen = openAlert(ManPowerDuplicateRegistrationDetailsActivity.class, "AL-103", "open");
        assertEquals("Amit Jain", text(screen, R.id.textExistingName));
        assertEquals("Nikhil Bansal", text(screen, R.id.textNewName));
        assertEquals("05-05-2024", text(screen, R.id.textNewCheckInAt));
        decide(screen, R.id.cardViewOpenIssue, R.id.editTextComment, R.id.buttonSubmitAlert, "Registered twice");
        // Checked after the decision: the chosen card turns its label white.
        assertEquals(app.getColor(R.color.white), ((TextView) screen.findViewById(R.id.textViewOpenIssue)).getCurrentTextColor()); // on the blue chosen card
        assertEquals("Alert AL-103 closed as issue", alert());
        // The server stores who closed the alert, taken from the signed-in DAM's session.
        assertEquals("Rohit Verma", stored("AL-103").get("alertClosedBy").getAsString());
    }
}
