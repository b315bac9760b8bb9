package com.peldera.myleadsanalytics.ui.smtl_booking_yellow_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.AuthPresenter;
import unnamed.LoginView;
import unnamed.SessionHolder;

/** The booking yellow form (MTD) drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BookingYFActivityTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private BookingYFActivity activity;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        SessionHolder.getInstance().init(context);
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    @Test
    public void regionManagerDrillsFromDealersToTheConsultantsWithAchievedOverTarget() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        open();
        assertEquals("Booking YF (MTD)", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        RecyclerView dealers = rows(R.id.dataList);
        assertEquals("Capital Motors", text(dealers, 0, R.id.orgNameText));
        assertEquals("8 / 9", text(dealers, 0, R.id.gfText));
        assertEquals("4 / 6", text(dealers, 0, R.id.yfText));
        assertEquals("1 / 3", text(dealers, 0, R.id.retailText));

        click(dealers, 0, R.id.orgNameText);
        RecyclerView divisions = rows(R.id.rvDivisionList);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        assertEquals("4", text(divisions, 0, R.id.divisionCount));

        click(divisions, 0, 0);
        RecyclerView managers = rows(R.id.rvServiceCustomers);
        assertEquals("Pooja Bedi", text(managers, 0, R.id.userNameText));
        assertEquals("4 / 6", text(managers, 0, R.id.yfText));

        click(managers, 0, R.id.userNameText);
        RecyclerView teamLeads = rows(R.id.rvTLListView);
        assertEquals("Vikram Singh", text(teamLeads, 0, R.id.tvPersonName));
        assertEquals("GF 6 / 6   YF 3 / 4   Retail 1 / 2", text(teamLeads, 0, R.id.tvPersonCount));
        assertEquals(View.GONE, teamLeads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnPersonExpand).getVisibility());
        assertEquals("GF 2 / 3   YF 1 / 2   Retail 0 / 1", text(rows(R.id.caTLListView), 0, R.id.tvPersonCount));

        click(teamLeads, 0, 0);
        RecyclerView consultants = rows(R.id.rvCa);
        assertEquals("Rahul Mehta", text(consultants, 0, R.id.tvPersonName));

        // Up goes back one level; the home item closes the report.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals("Vikram Singh", text(rows(R.id.rvTLListView), 0, R.id.tvPersonName));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.homeMenu));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headquartersStartsFromZonesWithYellowFormCounts() throws Exception {
        signIn("shq.admin", "Shq@1234");
        open();
        RecyclerView zones = rows(R.id.zoneRecyclerView);
        assertEquals("North Zone", text(zones, 0, R.id.tvZone));
        assertEquals("4", text(zones, 0, R.id.tvCount));

        click(zones, 0, 0);
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("Delhi Region", text(regions, 0, R.id.tvZone));
        assertEquals("4", text(regions, 0, R.id.tvCount));
        assertEquals("0", text(regions, 1, R.id.tvCount));

        click(regions, 0, 0);
        assertEquals("Ring Road Autos", text(rows(R.id.dataList), 1, R.id.orgNameText));
    }

    @Test
    public void aRefusedRequestOrNoNetworkGivesAToast() throws Exception {
        signIn("ca.capital", "Ca@1234");
        open();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No team reports to ca.capital", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textError).getVisibility());

        ShadowToast.reset();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        open();
        assertEquals(context.getString(R.string.action_check_network), ShadowToast.getTextOfLatestToast());
    }

    /** Signs in through AuthPresenter and stores the reply in the session, as the login screen does. */
    private void signIn(String user, String password) throws InterruptedException {
        LoginResponse[] reply = new LoginResponse[1];
        AuthPresenter presenter = new AuthPresenter();
        presenter.attachView((LoginView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LoginView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onLoginSuccess")) {
                        reply[0] = (LoginResponse) args[1];
                    }
                    return null;
                }));
        presenter.login(new LoginRequest(user, password));
        await(() -> reply[0] != null);
        SessionHolder.getInstance().setLoginData(reply[0].getData());
        SessionHolder.getInstance().setTokenData(reply[0].getToken());
    }

    private void open() {
        Intent intent = new Intent(context, BookingYFActivity.class).putExtra("title", context.getString(R.string.yf_mtd));
        activity = Robolectric.buildActivity(BookingYFActivity.class, intent).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }

    /** The rows of the list now showing, once the list has some. */
    private RecyclerView rows(int listId) throws InterruptedException {
        await(() -> {
            RecyclerView list = activity.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        return activity.findViewById(listId);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void click(RecyclerView list, int row, int id) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }
}
