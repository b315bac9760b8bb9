/*
 * Drives the my-team screen under Robolectric for users at different levels, each signed in
 * through the base class before open() builds the activity with the drawer's title extra. rows()
 * waits, through the base class's await, until a list id has adapter items and laid-out children,
 * then returns that list. One test drills down five levels, and each click brings up a different
 * list id, so every level is looked up afresh by its own id. The other two tests check how a lower
 * level lays out its outlets and how the lowest level is refused.
 */
package com.peldera.myleadsanalytics.ui.smtl_my_team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** My team, opened as the drawer opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyTeamActivityTest extends ReportScreenTest {

    /**
     * Set only by open(), and read by the rows(int) override and the assertions, so every test
     * calls open() before any lookup.
     */
    private MyTeamActivity activity;

    /** Opens the screen as NavigationActivity's drawer item does. */
    private void open() {
        // The title extra is the my_team string, matching what the drawer item sends.
        Intent intent = new Intent(context, MyTeamActivity.class).putExtra("title", context.getString(R.string.my_team));
        activity = Robolectric.buildActivity(MyTeamActivity.class, intent).setup().get();
    }

    /** The list now showing under that id, once it has laid out some rows. */
    private RecyclerView rows(View parent, int listId) throws InterruptedException {
        // The lambda is polled until it holds, and it returns false while the list is absent, has
        // no adapter or has an empty adapter, so measuring and layout are only tried once data has
        // arrived.
        await(() -> {
            RecyclerView list = parent.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            // Measuring exactly 1080 wide and at most 1920 high, then laying out at those bounds,
            // binds view holders for the first rows; without that,
            // findViewHolderForAdapterPosition in row() returns null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        // The lambda's local is out of scope here, so the list is found again by id; it is the
        // same list as long as nothing replaced it after the wait.
        return parent.findViewById(listId);
    }

    /**
     * Lets the base class's list lookups search this activity's whole decor view, so lists inside
     * fragments are found as well as those in the content view.
     */
    @Override
    protected RecyclerView rows(int listId) throws InterruptedException {
        return rows(activity.getWindow().getDecorView(), listId);
    }

    private static View row(RecyclerView list, int row) {
        // Only valid for positions that rows() has laid out; an unbound position yields a null
        // holder and a NullPointerException here.
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    @Test
    public void regionManagerSeesTheTeamDownToItsConsultants() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        open();
        RecyclerView dealers = rows(R.id.rcv_organisation);
        assertEquals("Capital Motors", text(dealers, 0, R.id.tvAlertTitle));
        // The follow-up and test-drive columns are compared as text, so "8" and "4" must be the
        // rendered strings, not numbers.
        assertEquals("8", text(dealers, 0, R.id.tvAlertFollowups));
        assertEquals("4", text(dealers, 0, R.id.tvAlertTestDrives));

        // Each row click opens the next level down, which shows in another list id that rows()
        // then waits for.
        row(dealers, 0).performClick();
        RecyclerView divisions = rows(R.id.recyclerView);
        // After the first click the header shows the chosen top-level row's name.
        assertEquals("Capital Motors", ((TextView) activity.findViewById(R.id.text_smtlCode)).getText().toString());
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.tvAlertTitle));

        row(divisions, 0).performClick();
        RecyclerView managers = rows(R.id.rvSmListView);
        assertEquals("Pooja Bedi", text(managers, 0, R.id.tvPersonName));
        // The count cell puts two a/b pairs into one string, split by two spaces.
        assertEquals("GF 8/9  YF 4/6", text(managers, 0, R.id.tvPersonCount));

        row(managers, 0).performClick();
        RecyclerView teamLeads = rows(R.id.rvTLListView);
        assertEquals("Vikram Singh", text(teamLeads, 0, R.id.tvPersonName));
        assertEquals("GF 6/6  YF 3/4", text(teamLeads, 0, R.id.tvPersonCount));

        row(teamLeads, 0).performClick();
        RecyclerView consultants = rows(R.id.rvCa);
        assertEquals("Rahul Mehta", text(consultants, 0, R.id.userNameText));
        assertEquals("6 / 6", text(consultants, 0, R.id.gfText));

        // The card's call action dials the consultant.
        row(consultants, 0).findViewById(R.id.callButton).performClick();
        // Robolectric records the dial intent rather than starting it, so the test reads it back
        // and checks the action and the tel: data.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9810000901", dial.getDataString());
    }

    @Test
    public void teamLeadSeesItsOutletWithGreenAndYellowFormsAchieved() throws Exception {
        signIn("tl.capital", "Tl@1234");
        open();
        // The outlets show as the window lays the screen out, not pushed to its bottom.
        await(() -> activity.findViewById(R.id.recyclerView) != null && ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount() > 0);
        // Found again by id after the wait, because the lambda's view is not kept.
        RecyclerView divisions = activity.findViewById(R.id.recyclerView);
        // The list's bottom lies above its parent's height, so it does not fill down to the bottom
        // of the screen.
        assertTrue(divisions.getBottom() < ((View) divisions.getParent()).getHeight());
        assertEquals("nothing blank above the outlets", 0, divisions.getTop());
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.tvAlertTitle));
        assertEquals("8", text(divisions, 0, R.id.tvAlertFollowups));
        assertEquals("4", text(divisions, 0, R.id.tvAlertTestDrives));
    }

    @Test
    public void consultantHasNoTeamAndIsRefused() throws Exception {
        signIn("ca.capital", "Ca@1234");
        open();
        // Polled because the refusal toast, which names the signed-in username, is not yet shown
        // when setup returns.
        await(() -> "No team reports to ca.capital".equals(ShadowToast.getTextOfLatestToast()));
        // The error view is shown as well as the toast.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorText).getVisibility());
    }
}
