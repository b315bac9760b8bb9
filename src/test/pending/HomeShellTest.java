// Pending: joins src/test/java/com/peldera/myleadsanalytics/ui/navigationmenu/ when NavigationActivity and
// DashboardFragment join the build (it passed with stand-in classes for the missing destination screens).
package com.peldera.myleadsanalytics.ui.navigationmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.AppConfig;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/** The home shell as login opens it (no extras), with the session login stores. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs in on the stand-in and stores the session, the flags and a registered device as LoginActivity does. */
    private void signIn(String login, String password) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String body = "{\"username\":\"" + login + "\",\"password\":\"" + password + "\"}";
        try (okhttp3.Response reply = http.newCall(new Request.Builder().url(server.baseUrl() + "api/myleads-analytics/login/")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            LoginResponse response = new Gson().fromJson(reply.body().string(), LoginResponse.class);
            SessionHolder.SESSION.init(RuntimeEnvironment.getApplication());
            SessionHolder.SESSION.setLoginData(response.getData());
            SessionHolder.SESSION.setTokenData(response.getToken());
        }
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        store.putBoolean(PrefKeys.instance.loggedOutKey(), false);
        store.putString(PrefKeys.instance.fcmKey(), "fcm-1");
        JsonObject device = new JsonObject();
        device.addProperty("device_id", "device-1");
        device.addProperty("fcm_id", "fcm-1");
        device.addProperty("login", login);
        server.section("devices").add(device);
    }

    private NavigationActivity open() {
        return Robolectric.buildActivity(NavigationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)).setup().get();
    }

    private static String text(NavigationActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static List<String> drawer(NavigationActivity home) {
        ExpandableListView list = home.findViewById(R.id.expandableListView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            titles.add(((unnamed.MenuItemModel) list.getExpandableListAdapter().getGroup(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void dashboardShowsTheSignedInUsersFigures() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        NavigationActivity home = open();
        waitFor(() -> text(home, R.id.liveYfCountText).equals("6"));
        assertEquals("18", text(home, R.id.bookingYfActualText));
        assertEquals("/30", text(home, R.id.bookingYfTargetText));
        assertEquals("12", text(home, R.id.retailActualText));
        assertEquals("25", text(home, R.id.bookingGfActualText));
        assertEquals("9", text(home, R.id.liveGfCountText));
        assertEquals("5", text(home, R.id.todaysPendingText));
    }

    @Test
    public void shqGetsTheConsolidatedDashboard() throws Exception {
        signIn("shq.admin", "Shq@1234");
        NavigationActivity home = open();
        waitFor(() -> text(home, R.id.bookingYfActualText).equals("72"));
        assertEquals("/105", text(home, R.id.bookingYfTargetText));
        assertEquals("31", text(home, R.id.liveGfCountText));
    }

    @Test
    public void drawerEntriesAreGatedByRoleAndTheBellIsCappedAt99() throws Exception {
        for (int i = 0; i < 120; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", 1000 + i);
            n.addProperty("login", "dgm.capital");
            n.addProperty("title", "Alert " + i);
            n.addProperty("message", "m");
            n.addProperty("created", "2024-11-01 10:00");
            n.addProperty("is_read", false);
            server.section("notifications").add(n);
        }
        signIn("dgm.capital", "Dgm@1234");
        NavigationActivity home = open();
        List<String> dgm = drawer(home);
        assertTrue(dgm.contains("Manpower Approval"));
        assertFalse(dgm.contains("Resource Management"));
        assertFalse(dgm.contains("Stock Transfer"));
        waitFor(() -> AppConfig.instance.getRetryCount() == 120);
        TextView badge = home.findViewById(R.id.txtNotificationBadge);
        waitFor(() -> badge != null && badge.getVisibility() == View.VISIBLE);
        assertEquals("99", badge.getText().toString());
    }

    @Test
    public void logoutUnregistersTheDeviceClearsTheSessionAndOpensLogin() throws Exception {
        signIn("tl.capital", "Tl@1234");
        NavigationActivity home = open();
        ExpandableListView list = home.findViewById(R.id.expandableListView);
        int logout = drawer(home).indexOf("Logout");
        list.performItemClick(null, logout, logout);
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(home::isFinishing);
        assertEquals(0, server.section("devices").size());
        assertNull(SessionHolder.SESSION.getLoginData());
        PreferenceStore store = new PreferenceStore(home);
        assertTrue(store.getBoolean(PrefKeys.instance.loggedOutKey()));
        assertEquals("fcm-1", store.getString(PrefKeys.instance.fcmKey()));
        assertEquals("com.peldera.myleadsanalytics.ui.login.LoginActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
