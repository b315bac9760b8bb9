/*
 * Runs BookingsActivity and GFBookingsActivity against a local BackendServer started on a free
 * port. setUp points the app at it through the myleads.base_url and myleads.dashboard_url system
 * properties. tearDown waits for PendingCalls before stopping the server and clearing both
 * properties. signIn performs a real HTTP login and stores the reply in SessionHolder. Each screen
 * then obtains a dashboard token, which lastToken reads back from the server's dashboard_tokens
 * section to compare with the HTML loaded into the WebView. Network work finishes off the main
 * thread, so the checks go through await, which keeps idling the main looper.
 */
package com.peldera.myleadsanalytics.ui.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.ui.gfbooking.GFBookingsActivity;
import com.peldera.myleadsanalytics.ui.mpin.EnterPinActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.PendingCalls;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/** The drawer's bookings and GF bookings screens, opened as NavigationActivity opens them (no extras). */
@RunWith(RobolectricTestRunner.class)
public class BookingsActivityTest {
    private BackendServer server;
    private String host;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; host is built from it for dashboard URLs, while
        // base_url uses server.baseUrl(), to which signIn appends the API path directly.
        server = new BackendServer().start(0);
        host = "http://127.0.0.1:" + server.port();
        System.setProperty("myleads.base_url", server.baseUrl());
        System.setProperty("myleads.dashboard_url", host);
    }

    @After
    public void tearDown() throws Exception {
        // Waiting for outstanding calls before stop keeps a late request from one screen from
        // hitting a stopped server or spilling into the next test.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
        System.clearProperty("myleads.dashboard_url");
    }

    @Test
    public void eachScreenEmbedsItsViewWithTheUsersTokenAndTheViewShowsTheUsersDealers() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        Activity bookings = Robolectric.buildActivity(BookingsActivity.class, new Intent(app, BookingsActivity.class)).setup().get();
        String page = awaitPage(bookings);
        // The newest issued dashboard token is the one this screen just requested, so the page
        // must embed exactly that value.
        String token = lastToken();
        assertTrue(page, page.contains("src='" + host + "/#/site/DEMOSITE/views/RealTimeDashboard/Bookings?"));
        assertTrue(page, page.contains("token='" + token + "'"));
        assertEquals(View.GONE, bookings.findViewById(R.id.textNoData).getVisibility());
        assertEquals(app.getString(R.string.bookings), bookings.getTitle().toString());
        // Delhi's two dealers: 31 + 18 bookings this month.
        assertTrue(view("Bookings", token).contains("49"));

        Activity gf = Robolectric.buildActivity(GFBookingsActivity.class, new Intent(app, GFBookingsActivity.class)).setup().get();
        page = awaitPage(gf);
        assertTrue(page, page.contains("src='" + host + "/#/site/DEMOSITE/views/RealTimeDashboard/GFBookings?"));
        assertTrue(page, page.contains("token='" + lastToken() + "'"));
        assertTrue(view("GFBookings", lastToken()).contains("101"));
    }

    @Test
    public void offlineOrARefusedTokenGivesAToastAndNoPage() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        // Dropping the first stored token makes the server refuse this session's token, so the
        // screen must show refresh_token_expire_msg instead of loading a page.
        server.section("tokens").remove(0); // the server revokes the session
        Activity refused = Robolectric.buildActivity(GFBookingsActivity.class, new Intent(app, GFBookingsActivity.class)).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.refresh_token_expire_msg), ShadowToast.getTextOfLatestToast());
        // A null last loadDataWithBaseURL means the WebView never received a page.
        assertNull(shadowOf((WebView) refused.findViewById(R.id.webViewProduct)).getLastLoadDataWithBaseURL());

        ShadowToast.reset();
        // Clearing the active network makes the app see no connection; the toast is asserted right
        // after setup with no await, so this check happens during setup itself.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(BookingsActivity.class, new Intent(app, BookingsActivity.class)).setup();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upGoesBackAndTheHomeItemCloses() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        Activity up = Robolectric.buildActivity(BookingsActivity.class, new Intent(app, BookingsActivity.class)).setup().get();
        // android.R.id.home is the action-bar Up item; homeMenu is the app's own menu item, and
        // both must finish the screen.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        Activity home = Robolectric.buildActivity(GFBookingsActivity.class, new Intent(app, GFBookingsActivity.class)).setup().get();
        shadowOf(home).clickMenuItem(R.id.homeMenu);
        assertTrue(home.isFinishing());
    }

    @Test
    public void comingBackFromTheBackgroundOpensThePinScreenFirst() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        ActivityController<BookingsActivity> controller = Robolectric.buildActivity(BookingsActivity.class, new Intent(app, BookingsActivity.class)).setup();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // pause, stop, restart and resume stand for leaving to the background and coming back; the
        // earlier null check proves the PIN screen is started only by this return.
        controller.pause().stop().restart().resume();
        assertEquals(EnterPinActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Signs in at the stand-in and keeps the session as the login screen does (PIN already entered). */
    private void signIn(String login, String password) throws Exception {
        // Posts the JSON LoginRequest to the login endpoint; getInputStream sends the request and
        // reads the reply, which Gson maps to LoginResponse.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/myleads-analytics/login/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(new Gson().toJson(new LoginRequest(login, password)).getBytes(StandardCharsets.UTF_8));
        LoginResponse reply = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), LoginResponse.class);
        SessionHolder.SESSION.init(app);
        SessionHolder.SESSION.setLoginData(reply.getData());
        SessionHolder.SESSION.setTokenData(reply.getToken());
        PreferenceStore store = new PreferenceStore(app);
        // Both flags are cleared so a freshly set-up screen does not go to the PIN screen at once,
        // which the background test relies on.
        store.putBoolean(PrefKeys.INSTANCE.backgroundFlagKey(), false);
        store.putBoolean(PrefKeys.INSTANCE.pinRequiredKey(), false);
    }

    private String lastToken() {
        // Takes the element at size minus one, the latest entry; with no token issued yet this
        // index is -1 and the get fails.
        JsonElement last = server.section("dashboard_tokens").get(server.section("dashboard_tokens").size() - 1);
        return BackendServer.str(last.getAsJsonObject(), "token");
    }

    /** The page the stand-in's dashboard server shows for the view and token. */
    private String view(String view, String token) throws Exception {
        // Fetches the dashboard view directly with the token in the query string, so the test
        // checks what the token actually unlocks.
        try (InputStream in = new URL(host + "/t/DEMOSITE/views/RealTimeDashboard/" + view + "?token=" + token).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String awaitPage(Activity screen) throws InterruptedException {
        WebView webView = screen.findViewById(R.id.webViewProduct);
        // The page arrives after a token round trip, so the test polls for a loaded page before
        // checking that the WebView is visible.
        await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.VISIBLE, webView.getVisibility());
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 3000 rounds of 10 ms, about 30 seconds; each round idles the main looper so
        // posted callbacks run, and the final assert fails with a message if the condition never
        // held.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }
}
