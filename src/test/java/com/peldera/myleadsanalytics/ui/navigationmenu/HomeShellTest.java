/*
 * Tests NavigationActivity, the home shell, opened without extras after a sign-in that stores what
 * login would. Each test starts its own BackendServer on a free port and points the app at it
 * through the myleads.base_url system property; stopBackend runs PendingCalls.await before
 * stopping the server and clearing the property. signIn posts credentials over OkHttp, puts the
 * reply's login and token data into SessionHolder.SESSION, sets the logged-out and FCM
 * preferences, and adds a device record matching the ANDROID_ID that startBackend fixes. Tests
 * then read tiles, drawer group titles and dialogs, and follow the intents the shell starts.
 */
package com.peldera.myleadsanalytics.ui.navigationmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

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
import org.robolectric.shadows.ShadowAlertDialog;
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
import unnamed.PendingCalls;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/** The home shell as login opens it (no extras), with the session login stores. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server choose a free port, which baseUrl then reports.
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        // The fixed ANDROID_ID matches the device_id that signIn registers on the server.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopBackend() throws Exception {
        // PendingCalls.await runs before the server stops and before the base URL property is
        // cleared, so calls still in flight finish against a running server.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 rounds of 20 ms, about 30 seconds; idling the main looper each round runs
        // callbacks that background replies posted, and the final check fails with "timed out".
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Signs in on the stand-in and stores the session, the flags and a registered device as LoginActivity does. */
    private void signIn(String login, String password) throws Exception {
        OkHttpClient http = new OkHttpClient();
        // The JSON body is built by concatenation, so logins and passwords passed here must not
        // contain quotes.
        String body = "{\"username\":\"" + login + "\",\"password\":\"" + password + "\"}";
        try (okhttp3.Response reply = http.newCall(new Request.Builder().url(server.baseUrl() + "api/myleads-analytics/login/")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            LoginResponse response = new Gson().fromJson(reply.body().string(), LoginResponse.class);
            // init must run before the login and token data are set on the shared session.
            SessionHolder.SESSION.init(RuntimeEnvironment.getApplication());
            SessionHolder.SESSION.setLoginData(response.getData());
            SessionHolder.SESSION.setTokenData(response.getToken());
        }
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        store.putBoolean(PrefKeys.instance.loggedOutKey(), false);
        store.putString(PrefKeys.instance.fcmKey(), "fcm-1");
        // The record ties device-1, fcm-1 and the login together, the same values stored locally
        // above.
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
        // Only group titles are collected, so contains checks top-level drawer entries, not
        // children.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            titles.add(((unnamed.MenuItemModel) list.getExpandableListAdapter().getGroup(i)).getTitle());
        }
        return titles;
    }

    /** The shell's own (appcompat) dialog shown last; the dashboard's version dialogs are framework ones. */
    private static androidx.appcompat.app.AlertDialog shellDialog() {
        androidx.appcompat.app.AlertDialog last = null;
        // All shown dialogs are walked and the last appcompat one is kept, skipping framework
        // AlertDialogs that ShadowAlertDialog would report instead.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog) last = (androidx.appcompat.app.AlertDialog) d;
        }
        return last;
    }

    private static DrawerLayout openDrawer(NavigationActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // Opening without animation and idling the looper leaves the drawer fully open before back
        // is pressed.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        return drawer;
    }

    @Test
    public void backClosesTheOpenDrawerElseAsksBeforeLeaving() throws Exception {
        signIn("tl.capital", "Tl@1234");
        NavigationActivity home = open();
        DrawerLayout drawer = openDrawer(home);
        home.onBackPressed();
        // An offscreen 480x800 canvas lets the decor view be drawn; 30 frames of 20 ms give the
        // close animation 600 ms to finish.
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 30; frame++) { // the drawer slides shut as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            home.getWindow().getDecorView().draw(screen);
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        // With the drawer shut, back shows the exit confirmation instead of finishing at once.
        home.onBackPressed();
        androidx.appcompat.app.AlertDialog exit = shellDialog();
        assertEquals(home.getString(R.string.alert_exit_application_popup), ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aTileOpensItsScreenWithItsExtras() throws Exception {
        signIn("tl.capital", "Tl@1234");
        NavigationActivity home = open();
        home.findViewById(R.id.bookingYfLayout).performClick();
        Intent yf = shadowOf(home).getNextStartedActivity();
        assertEquals("com.peldera.myleadsanalytics.ui.smtl_booking_yellow_form.BookingYFActivity", yf.getComponent().getClassName());
        assertEquals(home.getString(R.string.yf_mtd), yf.getStringExtra("title"));
        home.findViewById(R.id.totalPendingAlertLayout).performClick();
        Intent alerts = shadowOf(home).getNextStartedActivity();
        assertEquals("com.peldera.myleadsanalytics.ui.alertinfo.AlertActivity", alerts.getComponent().getClassName());
        // The pending-alerts tile passes flag "4" as a string extra.
        assertEquals("4", alerts.getStringExtra("flag"));
    }

    @Test
    public void theViewModelTilesOpenLiveGfMissedAndLiveYf() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        NavigationActivity home = open();
        home.findViewById(R.id.liveGfLayout).performClick();
        Intent gf = shadowOf(home).getNextStartedActivity();
        assertEquals("com.peldera.myleadsanalytics.ui.smtl_live_green_form.LiveGFActivity", gf.getComponent().getClassName());
        assertEquals(home.getString(R.string.live_green_form), gf.getStringExtra("title"));
        home.findViewById(R.id.missedLayout).performClick();
        Intent missed = shadowOf(home).getNextStartedActivity();
        assertEquals("com.peldera.myleadsanalytics.ui.smtl_missed_activity.MissedActivity", missed.getComponent().getClassName());
        // The missed tile passes its endpoint name as the "url" extra rather than a title.
        assertEquals("Missed_Follow_up", missed.getStringExtra("url"));
        home.findViewById(R.id.liveYfLayout).performClick();
        Intent yf = shadowOf(home).getNextStartedActivity();
        assertEquals("com.peldera.myleadsanalytics.ui.smtl_live_yellow_form.LiveYFActivity", yf.getComponent().getClassName());
        assertEquals(home.getString(R.string.live_yellow_form), yf.getStringExtra("title"));
    }

    @Test
    public void dashboardOffersTheNewerVersionOnTheStandIn() throws Exception {
        // Setting latest_ver_code to 50 on the first app_versions record before sign-in makes the
        // dashboard show the update prompt.
        server.section("app_versions").get(0).getAsJsonObject().addProperty("latest_ver_code", "50");
        signIn("dsm.capital", "Dsm@1234");
        NavigationActivity home = open();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.update_app), shadowOf(prompt).getMessage().toString());
        assertEquals("Later", prompt.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
        prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the update starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void dashboardShowsTheSignedInUsersFigures() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        NavigationActivity home = open();
        // each tile arrives by its own call
        waitFor(() -> text(home, R.id.liveYfCountText).equals("6") && text(home, R.id.retailActualText).equals("12")
                && text(home, R.id.bookingGfActualText).equals("25") && text(home, R.id.liveGfCountText).equals("9")
                && text(home, R.id.todaysPendingText).equals("5"));
        assertEquals("18", text(home, R.id.bookingYfActualText));
        // The target is shown with a leading slash next to the actual figure, 18 of 30.
        assertEquals("/30", text(home, R.id.bookingYfTargetText));
    }

    @Test
    public void shqGetsTheConsolidatedDashboard() throws Exception {
        signIn("shq.admin", "Shq@1234");
        NavigationActivity home = open();
        // SHQ sees consolidated figures, 72 of 105 bookings and 31 live green forms, rather than
        // one user's.
        waitFor(() -> text(home, R.id.bookingYfActualText).equals("72"));
        assertEquals("/105", text(home, R.id.bookingYfTargetText));
        assertEquals("31", text(home, R.id.liveGfCountText));
    }

    /** SHQ's consolidated call and the others' booking YF call both meet the refused refresh. */
    @Test
    public void anEndedSessionAsksToSignInAgain() throws Exception {
        for (String[] user : new String[][]{{"shq.admin", "Shq@1234"}, {"dsm.capital", "Dsm@1234"}}) {
            signIn(user[0], user[1]);
            // Tokens are cleared after each sign-in, so every round meets a revoked session,
            // refresh token included.
            server.section("tokens").asList().clear(); // the server revokes the session, refresh token included
            NavigationActivity home = open();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // The login is the assertion message, so a failure names the role that did not get the
            // prompt.
            assertEquals(user[0], home.getString(R.string.session_exp_error),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Dismissing makes isShowing false, so the next round's wait needs a newly shown
            // dialog instead of this one.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
    }

    @Test
    public void drawerEntriesAreGatedByRoleAndTheBellIsCappedAt99() throws Exception {
        // 120 unread notifications for the DGM, more than the badge can show.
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
        // The wait on AppConfig's retry count reaching 120, the number of seeded notifications,
        // comes before the badge is read.
        waitFor(() -> AppConfig.instance.getRetryCount() == 120);
        TextView badge = home.findViewById(R.id.txtNotificationBadge);
        waitFor(() -> badge != null && badge.getVisibility() == View.VISIBLE);
        // 120 unread are shown as "99", the cap.
        assertEquals("99", badge.getText().toString());
    }

    /** An RM whose retail invoice flag is off gets no cancellation entry; a denied notification prompt the system will not show again is not asked for again. */
    @Test
    public void theCancellationEntryFollowsTheFlagAndADeniedPromptIsNotRepeated() throws Exception {
        // The flag is stored as the string "false", which must still hide the cancellation entry.
        server.find("users", "login", "rm.delhi").addProperty("retail_invoice_enabled", "false");
        signIn("rm.delhi", "Rm@1234");
        NavigationActivity home = open();
        assertFalse(drawer(home).contains(home.getString(R.string.retail_invoice_cancellation)));

        // The last requested permission is captured before a denial with request code 102 is
        // simulated, so assertSame below proves no new request followed.
        Object asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(102, new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void logoutUnregistersTheDeviceClearsTheSessionAndOpensLogin() throws Exception {
        signIn("tl.capital", "Tl@1234");
        NavigationActivity home = open();
        openDrawer(home);
        ExpandableListView list = home.findViewById(R.id.expandableListView);
        // The Logout group's index serves as both position and id for the click.
        int logout = drawer(home).indexOf("Logout");
        list.performItemClick(null, logout, logout);
        shadowOf(Looper.getMainLooper()).idle();
        shellDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(home::isFinishing);
        // Logout removes the device record that signIn added.
        assertEquals(0, server.section("devices").size());
        assertNull(SessionHolder.SESSION.getLoginData());
        PreferenceStore store = new PreferenceStore(home);
        assertTrue(store.getBoolean(PrefKeys.instance.loggedOutKey()));
        // The FCM key survives logout while the logged-out flag is set.
        assertEquals("fcm-1", store.getString(PrefKeys.instance.fcmKey()));
        assertEquals("com.peldera.myleadsanalytics.ui.login.LoginActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
