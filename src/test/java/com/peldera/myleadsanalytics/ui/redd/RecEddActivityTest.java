/*
 * Drives the REC-EDD screen end to end against a BackendServer started for each test and reached
 * through the myleads.base_url system property. open() signs in over HTTP, stores the reply in
 * SessionHolder.SESSION, then builds RecEddActivity. Tests then fill the dealer field and spinners
 * in the screen's order, press search, and check the result row, the refusal toasts or the empty
 * message. waitFor and settle pump the paused main looper while background lookups finish; pick
 * relies on both so that each selection sees the options left by the previous one.
 */
package com.peldera.myleadsanalytics.ui.redd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.PendingCalls;
import unnamed.SessionHolder;

/** REC-EDD as the drawer opens it: role's place, then PPL, fuel, PL, colour, and the search. */
@RunWith(RobolectricTestRunner.class)
public class RecEddActivityTest {

    private BackendServer server;
    private RecEddActivity screen;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, so the URL must come from baseUrl() after
        // start.
        server = new BackendServer().start(0);
        // Set before open() builds any activity, so the app's calls go to this server.
        System.setProperty("myleads.base_url", server.baseUrl());
    }

    @After
    public void stopBackend() throws Exception {
        // Runs before the server stops and before the property is cleared.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    /** Signs in on the stand-in, stores the reply as login does, and opens the screen. */
    private void open(String login, String password) throws Exception {
        String body = "{\"username\":\"" + login + "\",\"password\":\"" + password + "\"}";
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/myleads-analytics/login/")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            LoginResponse response = new Gson().fromJson(reply.body().string(), LoginResponse.class);
            // The session is initialised with the application before the login and token data are
            // stored in it.
            SessionHolder.SESSION.init(RuntimeEnvironment.getApplication());
            SessionHolder.SESSION.setLoginData(response.getData());
            SessionHolder.SESSION.setTokenData(response.getToken());
        }
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The "title" extra is the string the REC-EDD test asserts as the action bar title.
        screen = Robolectric.buildActivity(RecEddActivity.class, new Intent(app, RecEddActivity.class)
                .putExtra("title", app.getString(R.string.rec_edd))).setup().get();
    }

    /**
     * Polls up to 1500 times at 20 ms, about 30 seconds. Each round sleeps so background calls can
     * progress, then idles the main looper so their posted results are applied. If the condition
     * already holds, it returns without idling.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets the lookups a pick set off come back (in any order) before the next pick. */
    private static void settle() throws InterruptedException {
        // A fixed 20 rounds of 20 ms (about 400 ms) with no condition, because no single view
        // change marks that every lookup has returned.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the spinner to offer the item, then picks it. */
    private void pick(int spinnerId, String item) throws InterruptedException {
        Spinner spinner = screen.findViewById(spinnerId);
        settle();
        // Requires an index above 0, so an item sitting at position 0 can never be picked and the
        // wait times out instead.
        waitFor(() -> indexOf(spinner, item) > 0);
        // Selecting the item fires the spinner's listener, which starts the next lookups that the
        // trailing settle waits for.
        spinner.setSelection(indexOf(spinner, item));
        settle();
    }

    private static int indexOf(Spinner spinner, String item) {
        // Returns -1 when there is no adapter yet or the item is absent. Items are matched with
        // equals against getItem, so they must equal the given string.
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            if (item.equals(spinner.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    /** Types into the dealer field until one suggestion is left and takes it. */
    private void pickDealer(String typed) throws InterruptedException {
        AutoCompleteTextView dealer = screen.findViewById(R.id.actvDealer);
        waitFor(() -> dealer.getAdapter() != null);
        // Setting the text runs the adapter's filter; the wait below needs exactly one match, so
        // the typed text must narrow to a single dealer.
        dealer.setText(typed);
        waitFor(() -> dealer.getAdapter().getCount() == 1);
        dealer.showDropDown();
        View suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content is either the ListView itself or a container holding it as its first
        // child, so both shapes are handled.
        ListView list = suggestions instanceof ListView ? (ListView) suggestions
                : (ListView) ((ViewGroup) suggestions).getChildAt(0);
        // The list gets a size of 1080×400 so it creates child views; without layout,
        // getChildAt(0) would have nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 400);
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
    }

    private void search() {
        screen.findViewById(R.id.ivSearch).performClick();
        // Idling runs the click's work right away, so a validation toast is present for the very
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void damFindsTheDealersExpectedDeliveryDate() throws Exception {
        open("dam.delhi", "Dam@1234");
        assertEquals("REC-EDD", screen.getSupportActionBar().getTitle().toString());
        java.util.ArrayList<View> title = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(title, "REC-EDD", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(Color.WHITE, ((TextView) title.get(0)).getCurrentTextColor());
        // the second dealer of the list, first of the narrowed suggestions
        pickDealer("Ring");
        pick(R.id.spPpl, "Terra SUV");
        pick(R.id.spFuel, "Diesel");
        pick(R.id.spPl, "Terra SUV XM");
        pick(R.id.spColor, "Graphite Grey");
        search();

        RecyclerView list = screen.findViewById(R.id.rvRecEdd);
        // Rows arrive asynchronously after search, so the count is awaited before it is asserted
        // to be exactly one.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        // The RecyclerView is laid out by hand so that its first row view exists to be inspected.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1200);
        View row = list.getChildAt(0);
        assertEquals("Terra SUV XM", ((TextView) row.findViewById(R.id.tvReddVariant)).getText().toString());
        // The details line reads colour, dealer code and 1, joined by " · ".
        assertEquals("Graphite Grey · DLR1002 · 1", ((TextView) row.findViewById(R.id.tvReddDetails)).getText().toString());
        // in stock: delivered after the 2-day inspection
        assertEquals(LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                ((TextView) row.findViewById(R.id.tvReddDate)).getText().toString());
    }

    @Test
    public void missingPicksAreRefusedAndAnEmptyResultSaysSo() throws Exception {
        open("dam.delhi", "Dam@1234");
        // With only a PPL picked, the dealer check fires first.
        pick(R.id.spPpl, "Volt EV");
        search();
        assertEquals("Please select a dealer", ShadowToast.getTextOfLatestToast());

        pickDealer("Ring");
        // After a dealer is chosen the PPL is picked again, and fuel becomes the missing pick
        // reported.
        pick(R.id.spPpl, "Volt EV");
        search();
        assertEquals("Please select a fuel", ShadowToast.getTextOfLatestToast());

        pick(R.id.spFuel, "Electric");
        // PL and colour are still unpicked here, yet the search goes ahead, so only dealer, PPL
        // and fuel are required.
        search();
        TextView noData = screen.findViewById(R.id.tvNoData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals("No data found", noData.getText().toString());
        // An empty result hides the list entirely and shows the no-data text in its place.
        assertEquals(View.GONE, screen.findViewById(R.id.rvRecEdd).getVisibility());
    }

    @Test
    public void zmPicksARegionOfTheZoneForItsDealers() throws Exception {
        open("zm.north", "Zm@1234");
        // For the zm login the region row is visible, and the region has to be picked before
        // dealers are offered.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llRegion).getVisibility());
        pick(R.id.spRegion, "Punjab Region");
        AutoCompleteTextView dealer = screen.findViewById(R.id.actvDealer);
        waitFor(() -> dealer.getAdapter() != null && dealer.getAdapter().getCount() == 1);
        // Dealer suggestions read "code - name", and this region leaves a single dealer.
        assertEquals("DLR2001 - Five Rivers Motors", dealer.getAdapter().getItem(0));
    }
}
