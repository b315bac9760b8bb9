/*
 * Shared setup for the leads tests. Each test gets its own BackendServer, pointed to by a system
 * property, and signIn posts a LoginRequest to it and stores the reply in SessionHolder.
 * searchByName drives SearchEnquiryActivity and hands the intent it started to openResults, which
 * builds AllOptyListActivity and waits until its list has rows. await is the polling loop both
 * rely on, and text and withText find views.
 */
package com.peldera.myleadsanalytics.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.ui.search_enquiry.SearchEnquiryActivity;
import com.peldera.myleadsanalytics.ui.search_enquiry.activity.AllOptyListActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.PendingCalls;
import unnamed.SessionHolder;

/** The leads screens' tests: the stand-in on a free port and a user signed in as login stores it. */
public abstract class LeadsTestBase {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
    }

    @After
    public void stopBackend() throws Exception {
        // The app's outstanding calls are awaited before the server stops, so none of them lands
        // on a closed server; the property is then cleared for the next test.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    protected void signIn(String login, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/myleads-analytics/login/").openConnection();
        // setDoOutput turns the default GET into a POST. Writing the body opens the connection,
        // and getInputStream then reads the reply.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(new Gson().toJson(new LoginRequest(login, password)).getBytes(StandardCharsets.UTF_8));
        // A non-2xx status makes getInputStream throw an IOException, which fails the test before
        // the session is touched.
        LoginResponse reply = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), LoginResponse.class);
        SessionHolder.getInstance().init(RuntimeEnvironment.getApplication());
        SessionHolder.getInstance().setLoginData(reply.getData());
        SessionHolder.getInstance().setTokenData(reply.getToken());
    }

    /** Searches the enquiries by name in the form and opens the results list it starts. */
    protected static RecyclerView searchByName(String name) throws InterruptedException {
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class).setup().get();
        // One idle lets anything the form posted on creation run before the name is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.last_name_filter)).setText(name);
        // Clicks the first view showing exactly "Search"; if there is none, withText returns null
        // and the click throws.
        withText(form.getWindow().getDecorView(), "Search").performClick();
        return openResults(form);
    }

    /** Opens the results list that the search form started, once its rows have arrived. */
    protected static RecyclerView openResults(Activity form) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(form).getNextStartedActivity();
        Activity results = Robolectric.buildActivity(AllOptyListActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.rvOptyList);
        // The list exists before its rows arrive, so the wait is on a non-empty adapter rather
        // than on the view.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Measuring and laying out at a fixed 1080 × 2200 px makes the RecyclerView create and
        // bind row views that callers can read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2200);
        return list;
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 rounds of 10 ms, about 30 seconds, with an idle before each sleep.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no reply from the backend stand-in", done.getAsBoolean());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        // contentEquals compares against any CharSequence, so a styled text matches when its
        // characters equal the string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            // The search goes depth first in child order, so the first match found wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
