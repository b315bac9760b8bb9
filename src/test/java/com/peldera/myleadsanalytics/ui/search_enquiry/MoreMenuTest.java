/*
 * Exercises a results card's more-menu and what its entries open: the activity log dialog with its
 * rows, refresh and close buttons, the create test drive dialog, and the feedback screen. Cards
 * come from searches by customer name. The menu is built only after a quote call returns, so the
 * helpers wait for it. During a test, rows are added to or removed from the server's data sections
 * to steer what the next call returns.
 */
package com.peldera.myleadsanalytics.ui.search_enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.LeadsTestBase;
import com.peldera.myleadsanalytics.ui.tdfeedback.activity.TDFeedbackViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** A results card's more-menu: stage menu from the quote call, activity log dialog, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest extends LeadsTestBase {

    /** Taps the first card's more icon and returns the menu once the quote reply has built it. */
    private static PopupMenu openMenu(RecyclerView list) throws InterruptedException {
        // Clearing the latest menu makes the wait below end only on a menu built by this tap, not
        // on one from an earlier tap.
        ShadowPopupMenu.setLatestPopupMenu(null);
        list.getChildAt(0).findViewById(R.id.txtSelect).performClick();
        await(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /**
     * Calls the menu's click listener directly with the item whose title matches, which is what
     * tapping that entry delivers; an unknown title fails the test.
     */
    private static void pick(PopupMenu menu, String title) {
        Menu items = menu.getMenu();
        for (int i = 0; i < items.size(); i++) {
            if (title.contentEquals(items.getItem(i).getTitle())) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(items.getItem(i));
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * The log list is measured and laid out here so that its children exist before they are read.
     */
    private static RecyclerView logRows(Dialog log) {
        RecyclerView rows = log.findViewById(R.id.rvLog);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        return rows;
    }

    @Test
    public void activityLogRefreshesAndClosesAndFeedbackOpens() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        RecyclerView list = searchByName("Sharma");
        PopupMenu menu = openMenu(list);
        // An open enquiry offers both Activity Log and View Feedback.
        assertEquals(2, menu.getMenu().size());

        pick(menu, "Activity Log");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvLog) != null);
        Dialog log = ShadowDialog.getLatestDialog();
        assertEquals("Activity Log for Aarav Sharma", text(log.getWindow().getDecorView(), R.id.txtTitle));
        // Its test drive is done and none is open, so a new one is offered.
        assertEquals(View.VISIBLE, log.findViewById(R.id.btnCreateNewT).getVisibility());
        assertEquals(2, logRows(log).getAdapter().getItemCount());

        // Tapping a completed test drive row only reports that it is done.
        logRows(log).getChildAt(0).findViewById(R.id.constarain).performClick();
        assertEquals("This test drive is already done", ShadowToast.getTextOfLatestToast());

        // An open Alert activity for the same opportunity is put into the server's activities, so
        // the refresh must bring back one more row, 2 becoming 3.
        JsonObject added = new JsonObject();
        added.addProperty("OPTY_ID_s", "OPTY-001");
        added.addProperty("TODO_CD_so", "Alert");
        added.addProperty("EVT_STAT_CD_s", "Open");
        added.addProperty("TODO_PLAN_END_DT_dt", "2025-01-10T10:00:00Z");
        server.section("activities").add(added);
        log.findViewById(R.id.btn_refresh).performClick();
        await(() -> logRows(log).getAdapter().getItemCount() == 3);
        log.findViewById(R.id.imgClose).performClick();
        assertFalse(log.isShowing());

        // The feedback screen is started with the opportunity id and the extra set to no.
        pick(openMenu(list), "View Feedback");
        Intent feedback = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(TDFeedbackViewActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("OPTY-001", feedback.getStringExtra("opty_id"));
        assertEquals("no", feedback.getStringExtra("isFromSearchFeedack"));
    }

    /** Picks "Activity Log" in the first card's menu and returns the dialog it opens. */
    private static Dialog openLog(RecyclerView list) throws InterruptedException {
        // Resetting the dialog shadows drops dialogs from earlier steps, so the wait returns the
        // log that this pick opens.
        ShadowDialog.reset();
        pick(openMenu(list), "Activity Log");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvLog) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void closedStageEmptyLogAndInProgressRowReload() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        RecyclerView closedList = searchByName("Iyer");
        // A closed stage offers only the log, and its rows refuse taps with a toast.
        PopupMenu closed = openMenu(closedList);
        assertEquals(1, closed.getMenu().size());
        assertEquals("Activity Log", closed.getMenu().getItem(0).getTitle().toString());
        Dialog lostLog = openLog(closedList);
        assertEquals(View.GONE, lostLog.findViewById(R.id.btnCreateNewT).getVisibility());
        logRows(lostLog).getChildAt(0).findViewById(R.id.constarain).performClick();
        assertEquals("The activity is closed for this sales stage", ShadowToast.getTextOfLatestToast());

        // This enquiry has no activities, so its log shows the no-data text.
        assertEquals(View.VISIBLE, openLog(searchByName("Rao")).findViewById(R.id.txtNoData).getVisibility());

        Dialog log = openLog(searchByName("Khanna"));
        assertEquals(View.GONE, log.findViewById(R.id.btnCreateNewT).getVisibility());
        // Tapping the in-progress row shows a separate progress dialog while it reloads; once that
        // dialog closes, the log is still open.
        logRows(log).getChildAt(0).findViewById(R.id.constarain).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != log && progress.isShowing());
        await(() -> !progress.isShowing());
        assertTrue(log.isShowing());
    }

    /** Taps "Create" in a log's dialog and returns the create dialog it opens. */
    private static Dialog openCreateTestDrive(Dialog log) {
        log.findViewById(R.id.btnCreateNewT).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aTestDriveIsCreatedAndBothDialogsClose() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        Dialog log = openLog(searchByName("Sharma"));
        Dialog create = openCreateTestDrive(log);
        ((EditText) create.findViewById(R.id.planned_date_time_test_drive)).setText("20/01/2025 02:30:00 PM");
        create.findViewById(R.id.create_test_drive_submit_btn).performClick();
        // Each poll idles the main looper 5 seconds ahead, so work the create flow posts with a
        // delay can run before the dialog is checked again.
        await(() -> {
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            return !create.isShowing();
        });
        assertFalse(log.isShowing());
        assertEquals("Test Drive created", ShadowToast.getTextOfLatestToast());
        // The newest row in the server's activities is the one just created: OPTY-001, of type
        // Test Drive.
        JsonObject created = server.section("activities").get(server.section("activities").size() - 1).getAsJsonObject();
        assertEquals("OPTY-001", created.get("OPTY_ID_s").getAsString());
        assertEquals("Test Drive", created.get("TODO_CD_so").getAsString());
    }

    @Test
    public void anEmptyDateOrARefusedTestDriveLeavesSubmitUsable() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        Dialog create = openCreateTestDrive(openLog(searchByName("Sharma")));
        Button submit = create.findViewById(R.id.create_test_drive_submit_btn);
        // With the date empty, submit is refused with a toast and stays enabled.
        submit.performClick();
        assertEquals("Please select the planned date and time", ShadowToast.getTextOfLatestToast());
        assertTrue(submit.isEnabled());

        // With the first opportunity removed from the server's data, the create request does not
        // succeed. Submit is disabled while the request is in flight and enabled again after the
        // reply, and the dialog stays open for another try.
        server.section("opportunities").remove(0);
        ((EditText) create.findViewById(R.id.planned_date_time_test_drive)).setText("20/01/2025 02:30:00 PM");
        submit.performClick();
        assertFalse(submit.isEnabled());
        await(submit::isEnabled);
        assertTrue(create.isShowing());
    }
}
