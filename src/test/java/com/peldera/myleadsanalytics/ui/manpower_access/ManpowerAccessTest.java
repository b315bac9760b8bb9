/*
 * Exercises the device-access approval screen. open(rows) builds the activity and blocks until the
 * list adapter reports exactly that many rows; row and tick scroll a position into view, wait for
 * its view holder, then act on it. Tests check both what the screen shows (action bar visibility,
 * dialog and toast text, the activity's selected set) and the records the server keeps in its
 * mp_access section. Each tab click reloads the list, so it is always followed by waitForRows with
 * the count that tab should hold.
 */
package com.peldera.myleadsanalytics.ui.manpower_access;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;
import com.peldera.myleadsanalytics.ui.manpower_access.activity.ManpowerAccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Device-access approvals: three tabs, pick at most 10 pending requests, approve or reject them. */
@RunWith(RobolectricTestRunner.class)
public class ManpowerAccessTest extends RequestsTestBase {

    private ManpowerAccessActivity open(int rows) throws Exception {
        Intent intent = new Intent(app, ManpowerAccessActivity.class).putExtra("title", app.getString(R.string.man_power_access));
        ManpowerAccessActivity screen = Robolectric.buildActivity(ManpowerAccessActivity.class, intent).setup().get();
        waitForRows(screen, rows);
        return screen;
    }

    private void waitForRows(ManpowerAccessActivity screen, int count) throws InterruptedException {
        // The adapter is checked for null first because the RecyclerView has none until the first
        // reply arrives.
        waitFor(() -> list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() == count);
    }

    private static RecyclerView list(ManpowerAccessActivity screen) {
        return screen.findViewById(R.id.rvAccess);
    }

    private View row(ManpowerAccessActivity screen, int position) throws InterruptedException {
        // RecyclerView binds holders only for on-screen positions, so scrolling first and then
        // waiting for the layout pass keeps findViewHolderForAdapterPosition from returning null
        // for far rows, such as position 10 in the limit test.
        list(screen).scrollToPosition(position);
        waitFor(() -> list(screen).findViewHolderForAdapterPosition(position) != null);
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    private void tick(ManpowerAccessActivity screen, int position) throws InterruptedException {
        row(screen, position).findViewById(R.id.checkbox).performClick();
    }

    @Test
    public void theDgmApprovesPickedRequestsAndTheyMoveToApproved() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        ManpowerAccessActivity screen = open(3);
        assertEquals("Kavya Sharma", ((TextView) row(screen, 0).findViewById(R.id.txtEmployeeName)).getText().toString());
        // The approve and reject bar stays hidden until at least one request is ticked.
        assertEquals(View.GONE, screen.findViewById(R.id.llAccessActions).getVisibility());
        tick(screen, 0);
        tick(screen, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llAccessActions).getVisibility());
        screen.findViewById(R.id.btnAccessApprove).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2 device access request(s) approved", shadowOf(dialog).getMessage().toString());
        // Both ticked requests are checked on the server, not only the dialog's count of 2, so a
        // screen that reported success without sending both would fail here.
        assertEquals("approved", server.find("mp_access", "ca_login_id", "ca.okhla").get("submission_status").getAsString());
        assertEquals("Sanjay Gupta", server.find("mp_access", "ca_login_id", "ca.capital").get("submitted_by").getAsString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog reloads the pending tab, which now holds 3 - 2 = 1 request.
        waitForRows(screen, 1);

        screen.findViewById(R.id.tabApproved).performClick();
        waitForRows(screen, 3);
        // Already decided requests show no selectable checkbox.
        assertEquals(View.INVISIBLE, row(screen, 0).findViewById(R.id.checkbox).getVisibility());
        screen.findViewById(R.id.tabRejected).performClick();
        waitForRows(screen, 1);
        assertEquals("Pooja Rana", ((TextView) row(screen, 0).findViewById(R.id.txtEmployeeName)).getText().toString());
    }

    @Test
    public void atMostTenCanBePickedAndARefusedDecisionIsShown() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        JsonObject template = server.find("mp_access", "ca_login_id", "ca.capital");
        // Eight copies of one record plus the three seeded ones give 11 pending rows, one more
        // than the limit of 10.
        for (int i = 0; i < 8; i++) {
            JsonObject copy = template.deepCopy();
            copy.addProperty("ca_login_id", "ca.extra" + i);
            server.section("mp_access").add(copy);
        }
        ManpowerAccessActivity screen = open(11);
        for (int i = 0; i < 11; i++) {
            tick(screen, i);
        }
        // The eleventh tick is refused with the limit toast, and the selection stays at 10.
        assertEquals(app.getString(R.string.limitexcid), ShadowToast.getTextOfLatestToast());
        assertEquals(10, screen.selected.size());

        // Marking ca.capital rejected on the server before submitting makes the server refuse that
        // item, and its message must appear as a toast.
        server.find("mp_access", "ca_login_id", "ca.capital").addProperty("submission_status", "rejected");
        screen.findViewById(R.id.btnAccessReject).performClick();
        waitFor(() -> "No pending access request for ca.capital".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDamOnlyLooksAndAnEmptyTabSaysSo() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        ManpowerAccessActivity screen = open(4);
        // A DAM session lists four requests but gets no checkbox, so it can only look.
        assertEquals(View.INVISIBLE, row(screen, 0).findViewById(R.id.checkbox).getVisibility());
        // The server's records are cleared before switching tabs, so the rejected tab loads empty
        // and must reveal the empty-state text.
        server.section("mp_access").asList().clear();
        screen.findViewById(R.id.tabRejected).performClick();
        waitFor(() -> screen.findViewById(R.id.txtNoAccess).getVisibility() == View.VISIBLE);
    }
}
