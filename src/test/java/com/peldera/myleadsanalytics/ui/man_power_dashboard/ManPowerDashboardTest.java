/*
 * Drives the manpower dashboard under Robolectric against the backend that RequestsTestBase
 * provides. Each test signs in, builds the activity with a title extra through open(), then polls
 * with waitFor until asynchronous replies have filled the views. The text and rows helpers read a
 * TextView's text or a RecyclerView's adapter count. The second test edits server records before
 * opening, so the screen's first request already sees the changed state.
 */
package com.peldera.myleadsanalytics.ui.man_power_dashboard;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;
import com.peldera.myleadsanalytics.ui.man_power_dashboard.activity.ManPowerDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The manpower dashboard: three consultant counts and the registration, check-in and pending lists. */
@RunWith(RobolectricTestRunner.class)
public class ManPowerDashboardTest extends RequestsTestBase {

    private ManPowerDashboardActivity open() {
        Intent intent = new Intent(app, ManPowerDashboardActivity.class).putExtra("title", app.getString(R.string.man_power_dashboard));
        return Robolectric.buildActivity(ManPowerDashboardActivity.class, intent).setup().get();
    }

    private static String text(ManPowerDashboardActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int rows(ManPowerDashboardActivity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        // Returning -1 while no adapter is attached keeps "not loaded yet" apart from a loaded but
        // empty list, which reports 0; a wait condition of ">= 0" therefore means the list has
        // arrived.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void countsAndListsOfTheDgmsConsultants() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        ManPowerDashboardActivity screen = open();
        // All six views must leave their placeholder first: the counts start as "-" and the lists
        // have no adapter, so asserting before this would race the network replies.
        waitFor(() -> rows(screen, R.id.rvMpPendingList) >= 0 && rows(screen, R.id.rvMpRegList) >= 0
                && rows(screen, R.id.rvMpCheckInList) >= 0 && !text(screen, R.id.textView_ca_s_without_check_in).equals("-")
                && !text(screen, R.id.textView_total_ca_s).equals("-") && !text(screen, R.id.textView_ca_s_without_registration).equals("-"));
        assertEquals("7", text(screen, R.id.textView_total_ca_s));
        assertEquals("2", text(screen, R.id.textView_ca_s_without_registration));
        assertEquals("4", text(screen, R.id.textView_ca_s_without_check_in));
        assertEquals("Registrations (5)", text(screen, R.id.txtMpRegTitle));
        assertEquals("Check-Ins (3)", text(screen, R.id.txtMpCheckInTitle));
        assertEquals("Pending Approvals (3)", text(screen, R.id.txtMpPendingTitle));
        assertEquals(3, rows(screen, R.id.rvMpPendingList));
    }

    @Test
    public void aDecidedRegistrationLeavesThePendingListAndARefusedCallIsShown() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        // Approving one registration on the server before the screen opens should drop the pending
        // list from 3 rows to 2.
        server.find("mp_registrations", "login_id", "ca.capital").addProperty("dgm_approval_status", "approved");
        ManPowerDashboardActivity screen = open();
        waitFor(() -> rows(screen, R.id.rvMpPendingList) == 2);

        // With the tokens section emptied the server rejects the stored session, so the second
        // open() takes the refusal path and must show the refresh-expired toast.
        server.section("tokens").asList().clear(); // the session is revoked
        open();
        waitFor(() -> app.getString(R.string.refresh_token_expire_msg).equals(ShadowToast.getTextOfLatestToast()));
    }
}
