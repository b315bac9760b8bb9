/*
 * Base for the approval-request screen tests. Before each test a BackendServer starts on a free
 * port with its URL in myleads.base_url. signIn logs in over plain HTTP and writes the session and
 * the logged-out flag the screens read. waitFor idles the main looper until a condition holds, and
 * stopBackend undoes the setup after waiting on PendingCalls.
 */
package com.peldera.myleadsanalytics.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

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

/**
 * The approval-request screens' tests: the stand-in on a free port, a user signed in as login
 * stores it.
 */
public abstract class RequestsTestBase {
    protected BackendServer server;
    protected Context app;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() throws Exception {
        PendingCalls.await();
        // server is still null when start threw in startBackend, and then there is nothing to
        // stop.
        if (server != null) {
            server.stop();
        }
        System.clearProperty("myleads.base_url");
    }

    protected void signIn(String login, String password) throws Exception {
        // Logs in directly at the server's login endpoint rather than through a presenter: the
        // LoginRequest is posted as JSON and the LoginResponse is read from the reply body.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/myleads-analytics/login/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(new Gson().toJson(new LoginRequest(login, password)).getBytes(StandardCharsets.UTF_8));
        LoginResponse reply = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), LoginResponse.class);
        // The session is initialised here because, unlike ReportScreenTest, startBackend does not
        // do it.
        SessionHolder.SESSION.init(app);
        SessionHolder.SESSION.setLoginData(reply.getData());
        SessionHolder.SESSION.setTokenData(reply.getToken());
        PreferenceStore store = new PreferenceStore(app);
        // Sets the logged-out flag to false, as a login stores it.
        store.putBoolean(PrefKeys.INSTANCE.loggedOutKey(), false);
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 1200 rounds of idle, check and 25 ms sleep, about 30 seconds in all; the check
        // comes right after each idle, so a reply handled in that round ends the wait at once.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
