/*
 * Drives the test-drive-delayed report screen in Robolectric under different signed-in users and
 * checks each level of its drill-down. open builds the activity from a plain intent after signIn
 * has set the session. rows waits until a list has items and then lays it out, so single rows can
 * be read and clicked. Each click opens the next level, so the assertions must run in the order
 * written: dealers, divisions, sales managers, team leaders with their consultants, then the
 * delayed activities.
 */
package com.peldera.myleadsanalytics.ui.testdrive_delayed;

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

/** The test-drive-delayed drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TestDriveDelayedActivityTest extends ReportScreenTest {

    private TestDriveDelayedActivity activity;

    /** Opens the screen as DashboardFragment does. */
    private void open() {
        // setup takes the activity through create, start and resume before returning it; its rows
        // appear only later, which is why every read goes through rows.
        activity = Robolectric.buildActivity(TestDriveDelayedActivity.class, new Intent(context, TestDriveDelayedActivity.class)).setup().get();
    }

    /** The list now showing under that id, once it has laid out some rows. */
    private RecyclerView rows(View parent, int listId) throws InterruptedException {
        // findViewById is repeated on every pass rather than done once, so a list that appears
        // only after a click is still found once it has an adapter with items.
        await(() -> {
            RecyclerView list = parent.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            // RecyclerView creates view holders only during layout, and
            // findViewHolderForAdapterPosition finds only those. Measuring at exactly 1080 wide
            // and at most 1920 tall, then laying out in that box, makes the first rows exist for
            // row and text.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        return parent.findViewById(listId);
    }

    @Override
    protected RecyclerView rows(int listId) throws InterruptedException {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    /**
     * Only rows bound by the last layout have a holder; for any other position the lookup gives
     * null and this throws NullPointerException.
     */
    private static View row(RecyclerView list, int row) {
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void regionManagerDrillsDownToAConsultantsDelayedTestDrives() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        open();
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Capital Motors", text(dealers, 0, R.id.tv_org_name));
        assertEquals("2", text(dealers, 0, R.id.tv_td_beyond_3_days_count));
        assertEquals("2", text(dealers, 0, R.id.tv_org_count));
        // This report has no products to expand.
        assertEquals(View.GONE, row(dealers, 0).findViewById(R.id.ib_expand).getVisibility());

        // The dealer row is opened by clicking its cv_dealership card, not the row itself.
        row(dealers, 0).findViewById(R.id.cv_dealership).performClick();
        RecyclerView divisions = rows(R.id.divisionRecyclerView);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.div_name));
        assertEquals("2", text(divisions, 0, R.id.count_text));

        row(divisions, 0).findViewById(R.id.row_card).performClick();
        RecyclerView managers = rows(R.id.rvSmListView);
        assertEquals("Pooja Bedi", text(managers, 0, R.id.tvPersonName));
        assertEquals("2", text(managers, 0, R.id.tvPersonCount));

        // Unlike the dealer and division rows, a sales manager row is clicked on its whole item
        // view.
        row(managers, 0).performClick();
        // No team leader is clicked: the consultant list is awaited straight away, so choosing the
        // manager alone has to fill both lists.
        assertEquals("Vikram Singh", text(rows(R.id.rvTLListView), 0, R.id.tvPersonName));
        RecyclerView consultants = rows(R.id.caTLListView);
        assertEquals("Neha Joshi", text(consultants, 0, R.id.tvPersonName));
        assertEquals("1", text(consultants, 0, R.id.tvPersonCount));

        row(consultants, 0).performClick();
        RecyclerView delayed = rows(R.id.rvMissed);
        // The consultant's count of 1 matches the single delayed row listed.
        assertEquals(1, delayed.getAdapter().getItemCount());
        assertEquals("Deepa Nair", text(delayed, 0, R.id.activity_cust_name));
        assertEquals("Test Drive", text(delayed, 0, R.id.set_activity_type));
    }

    @Test
    public void divisionWithoutSalesManagersShowsNoRecords() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        open();
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Ring Road Autos", text(dealers, 1, R.id.tv_org_name));
        row(dealers, 1).findViewById(R.id.cv_dealership).performClick();
        RecyclerView divisions = rows(R.id.divisionRecyclerView);
        assertEquals("0", text(divisions, 0, R.id.count_text));
        row(divisions, 0).findViewById(R.id.row_card).performClick();
        // A division counted 0 still opens, and the screen then shows txtNoData instead of rows.
        await(() -> activity.findViewById(R.id.txtNoData) != null && activity.findViewById(R.id.txtNoData).getVisibility() == View.VISIBLE);
    }
}
