/*
 * Exercises LoginActivity as it is first opened, against a local BackendServer reached through
 * myleads.base_url. The activity is set up before each test with a fixed ANDROID_ID, and the
 * server is stopped only after PendingCalls have finished. signIn fills the two fields and taps
 * the button; error reads the error label only while it is shown. waitFor polls while idling the
 * main looper, because the login and device registration finish asynchronously.
 */
package com.peldera.myleadsanalytics.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.peldera.myleadsanalytics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.PendingCalls;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/** Sign-in as the splash opens it (no extras), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackendServer server;
    private LoginActivity screen;

    @Before
    public void open() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        // A fixed ANDROID_ID gives the device registration a known device_id to assert.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        screen = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    @After
    public void stopBackend() throws Exception {
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    /**
     * At most 1500 rounds of 20 ms, about 30 seconds; each round sleeps first and then idles the
     * main looper, and the test fails with a "timed out" message if the condition is still false.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private void signIn(String user, String password) {
        ((EditText) screen.findViewById(R.id.etUsername)).setText(user);
        ((EditText) screen.findViewById(R.id.etPassword)).setText(password);
        screen.findViewById(R.id.btnLogin).performClick();
    }

    private String error() {
        TextView text = screen.findViewById(R.id.tvLoginError);
        // A hidden label counts as an empty string, so earlier error text that is no longer shown
        // is not mistaken for a current error.
        return text.isShown() ? text.getText().toString() : "";
    }

    @Test
    public void signInStoresTheSessionRegistersTheDeviceAndOpensHome() throws Exception {
        signIn("tl.capital", "Tl@1234");
        waitFor(screen::isFinishing);
        assertEquals("com.peldera.myleadsanalytics.ui.navigationmenu.NavigationActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tl.capital", SessionHolder.SESSION.getLoginData().getUser_login_s());
        assertEquals("TL", SessionHolder.SESSION.getLoginData().getPostn_type_cd());
        assertFalse(SessionHolder.SESSION.getTokenData().getACCESS_TOKEN().isEmpty());
        PreferenceStore store = new PreferenceStore(screen);
        assertFalse(store.getBoolean(PrefKeys.instance.loggedOutKey()));
        assertFalse(store.getBoolean(PrefKeys.instance.pinRequiredKey()));
        // Registration is a separate call made after sign-in, so the test waits for exactly one
        // row in the server's devices section.
        waitFor(() -> server.db.getAsJsonArray("devices").size() == 1);
        JsonElement device = server.db.getAsJsonArray("devices").get(0);
        assertEquals("tl.capital", device.getAsJsonObject().get("login").getAsString());
        assertEquals("device-1", device.getAsJsonObject().get("device_id").getAsString());
        // The registered fcm_id must equal the value the app stored under fcmKey.
        assertEquals(store.getString(PrefKeys.instance.fcmKey()), device.getAsJsonObject().get("fcm_id").getAsString());
    }

    @Test
    public void bothFieldsAreRequiredAndAWrongPasswordIsRefused() throws Exception {
        // The empty-field checks run without waiting, so this validation happens at once on the
        // click.
        signIn("tl.capital", "");
        assertEquals("Please enter your user ID and password", error());
        signIn("", "Tl@1234");
        assertEquals("Please enter your user ID and password", error());
        assertNull(shadowOf(screen).getNextStartedActivity());

        signIn("tl.capital", "wrong");
        waitFor(() -> error().equals("Invalid username or password"));
        assertFalse(screen.isFinishing());
        // A refused password leaves the screen open and stores no login data.
        assertNull(SessionHolder.SESSION.getLoginData());
    }
}
