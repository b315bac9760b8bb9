/*
 * Runs the four web-dashboard activities in SCREENS, plus TableauActivity, against a
 * BackendServer. setUp points myleads.base_url at the server and myleads.dashboard_url at its bare
 * host, so each expected page must embed a src under that host. The page must also carry the token
 * the server last issued to the user, which lastToken reads back from the dashboard_tokens
 * section. Each test signs in over HTTP, builds a screen with Robolectric, and lets awaitPage idle
 * the main looper until the WebView's loadDataWithBaseURL has been called, then inspects that
 * HTML.
 */
package com.peldera.myleadsanalytics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.customeview.CenteredToolbar;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.ui.mpin.EnterPinActivity;
import com.peldera.myleadsanalytics.ui.navigationmenu.NavigationActivity;
import com.peldera.myleadsanalytics.ui.performance.PerformanceActivity;
import com.peldera.myleadsanalytics.ui.productwise_pipeline.ProductWiseActivity;
import com.peldera.myleadsanalytics.ui.retail_offtake.RetailNOfftakeActivity;
import com.peldera.myleadsanalytics.ui.retail_cancellation.activity.TableauActivity;
import com.peldera.myleadsanalytics.ui.sourcewise_pipeline.SourceWiseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.PendingCalls;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/** The web dashboards: each screen asks the stand-in for the signed-in user's token and embeds its view with it. */
@RunWith(RobolectricTestRunner.class)
public class WebDashboardsTest {
    /**
     * Order matters: the webViews arrays in the tests pair their ids with these screens by index.
     */
    private static final List<Class<? extends Activity>> SCREENS = List.of(PerformanceActivity.class,
            ProductWiseActivity.class, SourceWiseActivity.class, RetailNOfftakeActivity.class);

    private BackendServer server;
    private Context app;
    private String host;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start(0);
        host = "http://127.0.0.1:" + server.port();
        System.setProperty("myleads.base_url", server.baseUrl());
        // The dashboard URL is the bare host, so every expected src reads host + "/#/site/...".
        System.setProperty("myleads.dashboard_url", host);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        // PendingCalls.await runs before server.stop, and both properties are cleared afterwards
        // so the next test starts without them.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
        System.clearProperty("myleads.dashboard_url");
    }

    @Test
    public void performanceShowsItsTitleAndEmbedsTheViewWithTheUsersToken() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        Intent intent = new Intent(app, PerformanceActivity.class).putExtra("title", app.getString(R.string.title_performance));
        PerformanceActivity screen = Robolectric.buildActivity(PerformanceActivity.class, intent).setup().get();

        // The token the server issued while the screen loaded; the page, the saved preference and
        // this value must all agree.
        String page = awaitPage(screen, R.id.webview_performance);
        String token = lastToken("rm.delhi");
        assertTrue(page, page.contains("src='" + host + "/#/site/SALESSITE/views/PerformanceDashboardNew_16332654214450/Performance?"));
        assertTrue(page, page.contains("token='" + token + "'"));
        // The toolbar title comes from the title extra put on the intent above.
        assertEquals("Performance", ((CenteredToolbar) screen.findViewById(R.id.my_toolbar)).getTitle().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.txtPerformanceLoader).getVisibility());
        // The screen keeps the token under the performance_token key, read back here through a
        // PreferenceStore on the activity.
        assertEquals(token, new PreferenceStore(screen).getString("performance_token"));
    }

    @Test
    public void productPipelineEmbedsItsView() throws Exception {
        signIn("zm.north", "Zm@1234");
        ProductWiseActivity screen = Robolectric.buildActivity(ProductWiseActivity.class, new Intent(app, ProductWiseActivity.class)).setup().get();

        String page = awaitPage(screen, R.id.webview_product);
        assertTrue(page, page.contains("src='" + host + "/#/site/SALESSITE/views/ProductPipelineNew/Productpipeline?"));
        assertTrue(page, page.contains("token='" + lastToken("zm.north") + "'"));
    }

    @Test
    public void sourceWisePipelineEmbedsItsView() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        SourceWiseActivity screen = Robolectric.buildActivity(SourceWiseActivity.class, new Intent(app, SourceWiseActivity.class)).setup().get();

        String page = awaitPage(screen, R.id.webviewSource);
        assertTrue(page, page.contains("src='" + host + "/#/site/ANALYTICS/views/Sources-wisepipelineNew/Sources-wisepipeline?"));
        assertTrue(page, page.contains("token='" + lastToken("dgm.capital") + "'"));
        assertEquals(View.GONE, screen.findViewById(R.id.placeholderText).getVisibility());
    }

    @Test
    public void retailOfftakeEmbedsItsView() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        RetailNOfftakeActivity screen = Robolectric.buildActivity(RetailNOfftakeActivity.class, new Intent(app, RetailNOfftakeActivity.class)).setup().get();

        String page = awaitPage(screen, R.id.webViewProduct);
        assertTrue(page, page.contains("src='" + host + "/#/site/DEMOSITE/views/RealTimeDashboard/Content?"));
        assertTrue(page, page.contains("token='" + lastToken("dam.delhi") + "'"));
        assertEquals(View.GONE, screen.findViewById(R.id.textNoData).getVisibility());
    }

    @Test
    public void offlineEachScreenToastsAndAsksNothing() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        // With no active network, every screen must toast no_internet during setup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : SCREENS) {
            // The reset runs per screen, so the toast being checked belongs to this screen and not
            // to the one before.
            ShadowToast.reset();
            Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
            assertEquals(screen.getSimpleName(), app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        }
        // No dashboard token was ever issued, which shows that none of the four screens made the
        // request.
        assertEquals(0, server.section("dashboard_tokens").size());
    }

    @Test
    public void aRefusedTokenRequestShowsTheErrorOnEachScreen() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        server.section("tokens").remove(0); // the server revokes the session
        int[] webViews = {R.id.webview_performance, R.id.webview_product, R.id.webviewSource, R.id.webViewProduct};
        for (int i = 0; i < SCREENS.size(); i++) {
            ShadowToast.reset();
            Activity screen = Robolectric.buildActivity(SCREENS.get(i), new Intent(app, SCREENS.get(i))).setup().get();
            // The error toast appears only once the refused reply has been handled on the main
            // looper, so await idles for it; no page may have been loaded.
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(SCREENS.get(i).getSimpleName(), app.getString(R.string.refresh_token_expire_msg), ShadowToast.getTextOfLatestToast());
            assertNull(page(screen, webViews[i]));
        }
    }

    @Test
    public void aTokenBroadcastReloadsEachScreen() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        int[] webViews = {R.id.webview_performance, R.id.webview_product, R.id.webviewSource, R.id.webViewProduct};
        for (int i = 0; i < SCREENS.size(); i++) {
            Activity screen = Robolectric.buildActivity(SCREENS.get(i), new Intent(app, SCREENS.get(i))).setup().get();
            awaitPage(screen, webViews[i]);
            // setPackage keeps the broadcast inside the app; the token extra (pushed-0 for the
            // first screen, and so on) differs from any token the server issues, so finding it in
            // the page proves the reload.
            app.sendBroadcast(new Intent("LOAD_PAGE_ACTION").setPackage(app.getPackageName()).putExtra("token", "pushed-" + i));
            // Idling the main looper delivers the broadcast and runs the screen's reload before
            // the page is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(SCREENS.get(i).getSimpleName(), page(screen, webViews[i]).contains("token='pushed-" + i + "'"));
        }
    }

    @Test
    public void upGoesBackAndTheHomeItemCloses() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        for (Class<? extends Activity> screen : SCREENS) {
            Activity up = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
            // Up must finish the screen and leave the background flag false.
            shadowOf(up).clickMenuItem(android.R.id.home);
            assertTrue(screen.getSimpleName(), up.isFinishing());
            assertEquals(false, new PreferenceStore(app).getBoolean(PrefKeys.INSTANCE.backgroundFlagKey()));

            Activity home = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
            // A fresh instance is built because the first one is already finishing.
            shadowOf(home).clickMenuItem(R.id.homeMenu);
            assertTrue(screen.getSimpleName(), home.isFinishing());
        }
    }

    @Test
    public void comingBackFromTheBackgroundOpensThePinScreenFirst() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
            // Opening normally starts nothing, so a later started activity can only come from the
            // trip to the background.
            assertNull(screen.getSimpleName(), shadowOf(controller.get()).getNextStartedActivity());
            // pause, stop, restart and resume take the screen to the background and back.
            controller.pause().stop().restart().resume();
            Intent next = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(screen.getSimpleName(), EnterPinActivity.class.getName(), next.getComponent().getClassName());
            // The flag is cleared by hand so the next screen in the loop starts as if it had never
            // been in the background.
            new PreferenceStore(app).putBoolean(PrefKeys.INSTANCE.backgroundFlagKey(), false);
        }
    }

    /** In a device's order: the closing Performance stops after home has resumed. */
    @Test
    public void backFromPerformanceThenProductWiseAsksNoPin() throws Exception {
        signIn("dsm.capital", "Dsm@1234");
        // Home is a NavigationActivity, set up first so that Performance is opened from it.
        ActivityController<NavigationActivity> home = Robolectric.buildActivity(NavigationActivity.class, new Intent(app, NavigationActivity.class)).setup();
        ActivityController<PerformanceActivity> performance = openPerformance(home);
        // The order follows a device after back: Performance pauses, home restarts and resumes,
        // and only then does Performance stop and get destroyed; ProductWise, opened next, must
        // still not ask for the PIN.
        performance.get().onBackPressed();
        performance.pause();
        home.restart().resume();
        performance.stop().destroy();
        // Tapping the product-wise tile makes home start ProductWiseActivity; that intent is read
        // before the started-activity list is cleared.
        home.get().findViewById(R.id.productWiseLayout).performClick();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        shadowOf(home.get()).clearNextStartedActivities(); // home's own permission request
        // The screen is built from home's own intent, and nothing may be started on opening, the
        // PIN screen included.
        ProductWiseActivity productWise = Robolectric.buildActivity(ProductWiseActivity.class, opened).setup().get();
        assertNull(shadowOf(productWise).getNextStartedActivity());
    }

    /** Opens Performance from home's bottom tab in a device's order: home pauses, Performance comes up, home stops. */
    private ActivityController<PerformanceActivity> openPerformance(ActivityController<NavigationActivity> home) {
        // The intent home started is read back from its shadow and used to build Performance, so
        // it carries whatever home put on it.
        home.get().<BottomNavigationView>findViewById(R.id.bottomNavigation).setSelectedItemId(R.id.navigation_performance);
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        home.pause();
        ActivityController<PerformanceActivity> performance = Robolectric.buildActivity(PerformanceActivity.class, opened).setup();
        home.stop();
        return performance;
    }

    /** Signs in at the stand-in and keeps the session as the login screen does (PIN already entered). */
    @Test
    public void retailCancellationDashboardFollowsTheRole() throws Exception {
        // Each row holds a login, a password and the RetailCancellation view that user's role must
        // get, so the three users map to views 2, 3 and 1.
        String[][] cases = {{"rm.delhi", "Rm@1234", "RetailCancellation2"}, {"dam.delhi", "Dam@1234", "RetailCancellation3"},
                {"zm.north", "Zm@1234", "RetailCancellation1"}};
        for (String[] user : cases) {
            // Signing in again for each case replaces the stored session, so each screen sees only
            // that user.
            signIn(user[0], user[1]);
            TableauActivity screen = Robolectric.buildActivity(TableauActivity.class, new Intent(app, TableauActivity.class)).setup().get();
            String page = awaitPage(screen, R.id.webview_source);
            assertTrue(page, page.contains("src='" + host + "/#/site/DemoSite/views/RetailCancellationDashboard/" + user[2] + "'"));
            assertTrue(page, page.contains("token='" + lastToken(user[0]) + "'"));
        }
    }

    /**
     * Unlike the base classes' sign-ins, this one also clears the background and PIN-required
     * flags, so a freshly opened screen starts nothing, which the PIN tests check first.
     */
    private void signIn(String login, String password) throws Exception {
        // Posts the LoginRequest as JSON to the server's login endpoint and reads the
        // LoginResponse from the reply body.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/myleads-analytics/login/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(new Gson().toJson(new LoginRequest(login, password)).getBytes(StandardCharsets.UTF_8));
        LoginResponse reply = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), LoginResponse.class);
        SessionHolder.SESSION.init(app);
        SessionHolder.SESSION.setLoginData(reply.getData());
        SessionHolder.SESSION.setTokenData(reply.getToken());
        PreferenceStore store = new PreferenceStore(app);
        store.putBoolean(PrefKeys.INSTANCE.loggedOutKey(), false);
        store.putBoolean(PrefKeys.INSTANCE.backgroundFlagKey(), false);
        store.putBoolean(PrefKeys.INSTANCE.pinRequiredKey(), false);
    }

    /** The last dashboard token the stand-in issued to the user. */
    private String lastToken(String login) {
        String token = null;
        // token is overwritten on every match, so the latest token for that login wins; the result
        // is null when none was issued.
        for (JsonElement issued : server.section("dashboard_tokens")) {
            if (login.equals(BackendServer.str(issued.getAsJsonObject(), "login"))) {
                token = BackendServer.str(issued.getAsJsonObject(), "token");
            }
        }
        return token;
    }

    private static String page(Activity screen, int webView) {
        WebView view = screen.findViewById(webView);
        // Null until the screen has called loadDataWithBaseURL; after that it is the HTML string
        // the screen passed.
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? null : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /** Runs the main looper until the screen's WebView has loaded a page; returns the page. */
    private static String awaitPage(Activity screen, int webView) throws InterruptedException {
        await(() -> page(screen, webView) != null);
        // A loaded page must also leave its WebView visible.
        assertEquals(View.VISIBLE, screen.findViewById(webView).getVisibility());
        return page(screen, webView);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is 30 seconds of wall-clock time; the condition is checked before each
        // idle, so a condition that already holds costs no idling.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idles the main looper so work posted to it by requests in progress gets run, then
            // sleeps 20 ms to let those requests progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
