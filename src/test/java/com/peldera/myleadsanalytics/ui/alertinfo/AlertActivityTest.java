/*
 * Drives AlertActivity through its alert tiles against a BackendServer, reusing ReportScreenTest's
 * server setup, signIn, await and text. It keeps its own activity field, set by open(String),
 * which hides the base class's field of the same name. That is why rows(int) is overridden: the
 * base version reads the base field, and that field stays null here. Each test opens one flag and
 * drills down by tapping a row and waiting for the next list id to fill.
 */
package com.peldera.myleadsanalytics.ui.alertinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.peldera.myleadsanalytics.ui.ReportScreenTest;
import unnamed.AuthPresenter;
import unnamed.LoginView;
import unnamed.PendingCalls;
import unnamed.SessionHolder;

/** The activity alerts, opened as the dashboard tiles open them (extra flag), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlertActivityTest extends ReportScreenTest {

    /**
     * Hides ReportScreenTest.activity; only this field is set, by open(String).
     */
    private AlertActivity activity;

    /** Opens the screen as DashboardFragment's alert tiles do. */
    private void open(String flag) {
        // The flag extra chooses the alert: "4" gives total pending, "2" total created, and an
        // unknown value such as "9" is refused with a toast.
        Intent intent = new Intent(context, AlertActivity.class).putExtra("flag", flag);
        activity = Robolectric.buildActivity(AlertActivity.class, intent).setup().get();
    }

    /** The list now showing under that id, once it has laid out some rows. */
    private RecyclerView rows(View parent, int listId) throws InterruptedException {
        // Same wait as the base rows, but searching a given parent, because the base layOut is
        // private and the base rows reads a field that stays null here.
        await(() -> {
            RecyclerView list = parent.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            // A width of exactly 1080 and a height of at most 1920 leave room for the first rows
            // to get views.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        // The list is looked up again under parent because the lambda cannot hand its local back
        // out.
        return parent.findViewById(listId);
    }

    @Override
    protected RecyclerView rows(int listId) throws InterruptedException {
        // The decor view spans the whole window, so a list anywhere on the screen is found.
        return rows(activity.getWindow().getDecorView(), listId);
    }

    private static View row(RecyclerView list, int row) {
        // Throws when that position has no laid-out holder, so call it only on rows that rows()
        // has already shown.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private String header() {
        return ((TextView) activity.findViewById(R.id.headerText)).getText().toString();
    }

    @Test
    public void totalPendingTileDrillsFromZonesToDivisions() throws Exception {
        signIn("shq.admin", "Shq@1234");
        // Flag "4" is the total-pending tile, which the header text confirms.
        open("4");
        assertEquals(activity.getString(R.string.total_pending_activities_180), header());
        RecyclerView zones = rows(R.id.rvZone);
        assertEquals("North Zone", text(zones, 0, R.id.tvAlertTitle));
        assertEquals("3", text(zones, 0, R.id.tvAlertFollowups));
        assertEquals("2", text(zones, 0, R.id.tvAlertTestDrives));
        // A zone without a zone manager still counts its consultants' activities.
        assertEquals("1", text(zones, 1, R.id.tvAlertFollowups));

        // Tapping a zone row fills a different list, rvRegion, which rows waits for.
        row(zones, 0).performClick();
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("Delhi Region", text(regions, 0, R.id.tvAlertTitle));
        assertEquals("3", text(regions, 0, R.id.tvAlertFollowups));

        row(regions, 0).performClick();
        RecyclerView dealers = rows(R.id.rvItem);
        assertEquals("Capital Motors", text(dealers, 0, R.id.tvAlertTitle));
        assertEquals("2", text(dealers, 0, R.id.tvAlertTestDrives));

        row(dealers, 0).performClick();
        RecyclerView divisions = rows(R.id.division_list);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.div_name));
        // 5 equals the 3 follow-ups plus 2 test drives shown for North Zone at the top of the
        // drill-down.
        assertEquals("5", text(divisions, 0, R.id.count_text));
    }

    @Test
    public void totalCreatedTileCountsTheSalesManagersTeam() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        open("2");
        assertEquals(activity.getString(R.string.total_activities_created_180), header());
        RecyclerView divisions = rows(R.id.division_list);
        assertEquals("6", text(divisions, 0, R.id.count_text));

        // This list's row reacts on its row_card part rather than on the row view itself.
        row(divisions, 0).findViewById(R.id.row_card).performClick();
        // Tapping a division fills two lists, team leads in rvTLListView and consultants in
        // caTLListView.
        RecyclerView teamLeads = rows(R.id.rvTLListView);
        assertEquals("Vikram Singh", text(teamLeads, 0, R.id.tvPersonName));
        assertEquals("4", text(teamLeads, 0, R.id.tvPersonCount));
        // The division's 6 equals Vikram Singh's 4 plus this first consultant row's 2.
        assertEquals("2", text(rows(R.id.caTLListView), 0, R.id.tvPersonCount));
    }

    @Test
    public void unknownFlagIsRefused() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        // Flag "9" matches no tile, and the test passes only if the refusal toast appears before
        // await's time limit.
        open("9");
        await(() -> "Unknown alert flag: 9".equals(ShadowToast.getTextOfLatestToast()));
    }
}
