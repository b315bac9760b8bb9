package com.peldera.myleadsanalytics.ui.smtl_live_green_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.AuthPresenter;
import unnamed.LoginView;
import unnamed.SessionHolder;

import static org.robolectric.Shadows.shadowOf;

/** The live green form drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveGFActivityTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private LiveGFActivity activity;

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

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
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
        Intent intent = new Intent(context, LiveGFActivity.class).putExtra("title", context.getString(R.string.live_green_form));
        ActivityController<LiveGFActivity> controller = Robolectric.buildActivity(LiveGFActivity.class, intent).setup();
        activity = controller.get();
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

    /** Whether a row's part shows, once the list has laid out its changes. */
    private static boolean shows(RecyclerView list, int row, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder != null && holder.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void click(RecyclerView list, int row, int id) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    @Test
    public void headquartersDrillsFromZonesToDivisions() throws Exception {
        signIn("shq.admin", "Shq@1234");
        open();
        assertEquals("Live Green Forms", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());

        RecyclerView zones = rows(R.id.zoneRecyclerView);
        assertEquals("North Zone", text(zones, 0, R.id.tvZone));
        assertEquals("Arjun Malhotra", text(zones, 0, R.id.tvZmName));
        assertEquals("5", text(zones, 0, R.id.tvCount));

        // Expanding the zone loads its products, most green forms first.
        click(zones, 0, R.id.btnExpand);
        await(() -> shows(zones, 0, R.id.llPplDetails));
        RecyclerView products = zones.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvPPLList);
        products.measure(0, 0);
        products.layout(0, 0, 1000, 400);
        assertEquals("Nexa Hatch", text(products, 0, R.id.tvProductName));
        assertEquals("3", text(products, 0, R.id.tvProductCount));
        assertEquals("Terra SUV", text(products, 1, R.id.tvProductName));

        click(zones, 0, R.id.cardZone);
        RecyclerView regions = rows(R.id.rvRegion);
        assertEquals("Delhi Region", text(regions, 0, R.id.regionText));
        assertEquals("5", text(regions, 0, R.id.countText));

        click(regions, 0, R.id.regionCard);
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Capital Motors", text(dealers, 0, R.id.orgNameText));
        assertEquals("4", text(dealers, 0, R.id.ledger_count));

        click(dealers, 0, R.id.cardVisit);
        RecyclerView divisions = rows(R.id.rvItem);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        assertEquals("4", text(divisions, 0, R.id.divisionCount));

        // Up goes back one level; the home item closes the report.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals("Capital Motors", text(rows(R.id.rvDealership), 0, R.id.orgNameText));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.homeMenu));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dealerManagerStartsAtDealersAndEmptyProductsToast() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        open();
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals(2, dealers.getAdapter().getItemCount());
        assertEquals("Ring Road Autos", text(dealers, 1, R.id.orgNameText));

        click(dealers, 0, R.id.cardVisit);
        RecyclerView divisions = rows(R.id.rvItem);
        assertEquals(2, divisions.getAdapter().getItemCount());

        // A division with no live green forms has no products.
        click(divisions, 1, R.id.expandButton);
        await(() -> activity.getString(R.string.no_product_data_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void salesManagerOpensTeamLeadsAndTheirConsultants() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        open();
        RecyclerView divisions = rows(R.id.rvItem);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));

        click(divisions, 0, R.id.divisionCard);
        RecyclerView teamLeads = rows(R.id.rvTLListView);
        assertEquals("Vikram Singh", text(teamLeads, 0, R.id.tvPersonName));
        assertEquals("3", text(teamLeads, 0, R.id.tvPersonCount));
        assertEquals("Neha Joshi", text(rows(R.id.caTLListView), 0, R.id.tvPersonName));

        click(teamLeads, 0, R.id.btnPersonExpand);
        await(() -> shows(teamLeads, 0, R.id.llPersonProducts));

        click(teamLeads, 0, 0);
        RecyclerView consultants = rows(R.id.rvCa);
        assertEquals("Rahul Mehta", text(consultants, 0, R.id.tvPersonName));
        assertEquals("3", text(consultants, 0, R.id.tvPersonCount));
    }

    @Test
    public void refusedAndOfflineRequestsToast() throws Exception {
        signIn("ca.capital", "Ca@1234");
        open();
        await(() -> "No team reports to ca.capital".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorText).getVisibility());

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        open();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.action_check_network), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.container));
    }
}
