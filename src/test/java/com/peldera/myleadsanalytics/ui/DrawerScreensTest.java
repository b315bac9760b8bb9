/*
 * Screen tests for the drawer's destinations under Robolectric, each run against a fresh
 * BackendServer started in @Before and stopped in @After. Each test signs in first by posting to
 * the server's login endpoint and storing the reply in SessionHolder. It then builds the activity
 * with the title extra the app passes and checks the texts that the server's seeded data produces.
 * waitFor bridges replies that arrive on network threads, and signIn and waitFor are static so
 * NotificationActivityTest can reuse them.
 */
package com.peldera.myleadsanalytics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.ui.aboutus.AboutUsActivity;
import com.peldera.myleadsanalytics.ui.cx_manual.CXManualActivity;
import com.peldera.myleadsanalytics.ui.cx_manual.PdfActivity;
import com.peldera.myleadsanalytics.ui.hotleads.HotLeadActivity;
import com.peldera.myleadsanalytics.ui.loyalty.LoyaltyActivity;
import com.peldera.myleadsanalytics.ui.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.PendingCalls;
import unnamed.SessionHolder;

/** The drawer's screens, opened as NavigationActivity and the dashboard open them. */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    private BackendServer server;
    private final android.content.Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        // Set before any screen is built so the app's calls reach this server; @After clears it so
        // the value does not carry into the next test.
        System.setProperty("myleads.base_url", server.baseUrl());
    }

    @After
    public void stopBackend() throws Exception {
        // The app's outstanding calls are awaited before the server stops, so no late request
        // meets a closed port.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    /** Signs in on the stand-in and stores the reply's data and token as login does. */
    static void signIn(BackendServer server, String login, String password) throws Exception {
        // The JSON is built by concatenation without escaping, so the login and password must not
        // contain a quote or backslash.
        String body = "{\"username\":\"" + login + "\",\"password\":\"" + password + "\"}";
        // This is a synchronous OkHttp call on the test thread, and try-with-resources closes the
        // reply.
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/myleads-analytics/login/")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            LoginResponse response = new Gson().fromJson(reply.body().string(), LoginResponse.class);
            // init with the application comes before the setters, the same order LeadsTestBase
            // uses.
            SessionHolder.SESSION.init(RuntimeEnvironment.getApplication());
            SessionHolder.SESSION.setLoginData(response.getData());
            SessionHolder.SESSION.setTokenData(response.getToken());
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1500 checks 20 ms apart, about 30 seconds. The condition is tested before each
        // sleep, so one that already holds returns at once.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that became true on the last idle still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        // If the id is absent or is not a TextView, the cast or getText throws and the test fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheSignedInUser() throws Exception {
        signIn(server, "tl.capital", "Tl@1234");
        // The title extra is passed the way the drawer passes it; the assertion checks that the
        // activity made it its title.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, new Intent(app, ProfileActivity.class)
                .putExtra("title", app.getString(R.string.title_profile))).setup().get();
        assertEquals("My Profile", profile.getTitle().toString());
        assertEquals("Vikram Singh", text(profile, R.id.profileName));
        assertEquals("TL", text(profile, R.id.profileRole));
        assertEquals("9810000701", text(profile, R.id.profilePhone));
        assertEquals("DIV-1001-PV", text(profile, R.id.profileDivision));
    }

    @Test
    public void aboutUsShowsNameAndVersion() throws Exception {
        signIn(server, "tl.capital", "Tl@1234");
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, new Intent(app, AboutUsActivity.class)
                .putExtra("title", app.getString(R.string.about))).setup().get();
        assertEquals("My Leads Analytics", text(about, R.id.aboutAppName));
        assertEquals("Version 3.2.3", text(about, R.id.aboutVersion));
    }

    @Test
    public void loyaltyIsComingSoon() throws Exception {
        signIn(server, "tl.capital", "Tl@1234");
        Activity loyalty = Robolectric.buildActivity(LoyaltyActivity.class, new Intent(app, LoyaltyActivity.class)
                .putExtra("title", app.getString(R.string.title_loyalty))).setup().get();
        assertEquals("Loyalty", loyalty.getTitle().toString());
    }

    @Test
    public void hotLeadsListsTheDealersHotLeads() throws Exception {
        signIn(server, "dgm.capital", "Dgm@1234");
        HotLeadActivity hot = Robolectric.buildActivity(HotLeadActivity.class, new Intent(app, HotLeadActivity.class)).setup().get();
        // Null is checked before visibility, so the lambda does not throw while the view is
        // absent.
        waitFor(() -> hot.findViewById(R.id.hotLeadsCount) != null
                && hot.findViewById(R.id.hotLeadsCount).getVisibility() == View.VISIBLE);
        // the dealer's two divisions hold three hot leads; Ludhiana's lead is another dealer's
        assertEquals("3 hot leads", text(hot, R.id.hotLeadsCount));
        ListView list = hot.findViewById(R.id.hotLeadsList);
        // The adapter's row count must match the number in the heading.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void cxManualListsTheRolesManualsAndOpensOne() throws Exception {
        signIn(server, "rm.delhi", "Rm@1234");
        CXManualActivity cx = Robolectric.buildActivity(CXManualActivity.class, new Intent(app, CXManualActivity.class)
                .putExtra("title", app.getString(R.string.nav_drawer_item_cx_manual))).setup().get();
        ListView list = cx.findViewById(R.id.cxManualList);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Regional Audit Checklist", list.getAdapter().getItem(1));
        // Clicking position 1, the manual asserted just above, must start PdfActivity with that
        // manual's PDF path as the url extra.
        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(cx).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), opened.getComponent().getClassName());
        // The url extra is a path only; the server's base URL is not part of it.
        assertEquals("/api/myleads-analytics/get/cx/manual/CX-03/pdf/", opened.getStringExtra("url"));
    }
}
