/*
 * Launches the splash the way the system does, with a MAIN/LAUNCHER intent, against a fresh
 * backend for each test. The tests steer the version check by editing the first record of the
 * server's "app_versions" section before launching: left alone it leads straight on to login or
 * home, latest_ver_code 51 with min_ver_code 50 forces an update, and lowering min_ver_code to 45
 * makes the update optional. waitFor polls with the main looper, prompt waits for a showing
 * dialog, and next reads which activity the splash started.
 */
package com.peldera.myleadsanalytics.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.PendingCalls;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;

/** The launcher as the system starts it (MAIN/LAUNCHER), against the version data of the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 takes any free port, and the base URL is set as the myleads.base_url system
        // property before any activity is built; stopBackend clears it again.
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        // A fixed ANDROID_ID keeps the device id the same on every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopBackend() throws Exception {
        // Waits on PendingCalls before the server is stopped.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    /**
     * Polls up to 1500 times, 20 ms apart (about 30 seconds), idling the main looper each time so
     * callbacks posted from network threads run; if the condition is still false it fails with
     * "timed out".
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static SplashActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return Robolectric.buildActivity(SplashActivity.class, main).setup().get();
    }

    private static String next(SplashActivity splash) {
        // Returns the class name of the next recorded start; it throws a NullPointerException if
        // the splash started nothing.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private JsonObject release() {
        // Returns the live record, so addProperty calls on it change what the server sends on the
        // next launch.
        return server.section("app_versions").get(0).getAsJsonObject();
    }

    private static AlertDialog prompt() throws InterruptedException {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void upToDateGoesToLoginOnAFreshInstallAndHomeWhenSignedIn() throws Exception {
        SplashActivity fresh = launch();
        // The version label is read straight after setup, before the version check finishes.
        assertEquals("Version 3.2.3", ((TextView) fresh.findViewById(R.id.tvVersion)).getText().toString());
        waitFor(fresh::isFinishing);
        assertEquals("com.peldera.myleadsanalytics.ui.login.LoginActivity", next(fresh));

        // Setting the logged-out flag to false stands for a signed-in user, so the second launch
        // goes to NavigationActivity and not to login.
        new PreferenceStore(fresh).putBoolean(PrefKeys.instance.loggedOutKey(), false);
        SplashActivity signedIn = launch();
        waitFor(signedIn::isFinishing);
        assertEquals("com.peldera.myleadsanalytics.ui.navigationmenu.NavigationActivity", next(signedIn));
    }

    @Test
    public void aForcedUpdateOnlyOffersTheStoreAndARecommendedOneCanBePostponed() throws Exception {
        release().addProperty("latest_ver_code", "51");
        release().addProperty("min_ver_code", "50");
        SplashActivity forced = launch();
        AlertDialog dialog = prompt();
        assertEquals(forced.getString(R.string.update_app), shadowOf(dialog).getMessage().toString());
        // A forced update leaves no visible negative button, so the store is the only way on.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent's data must equal the record's app_redirect_url.
        assertEquals(release().get("app_redirect_url").getAsString(), store.getDataString());
        assertTrue(forced.isFinishing());

        // With the minimum lowered to 45 while latest stays 51, the prompt becomes postponable.
        release().addProperty("min_ver_code", "45");
        SplashActivity recommended = launch();
        AlertDialog later = prompt();
        assertEquals("Later", later.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.peldera.myleadsanalytics.ui.login.LoginActivity", next(recommended));
        assertTrue(recommended.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUpdatePromptsButtonLabelStandsOutFromTheCard() throws Exception {
        release().addProperty("latest_ver_code", "51");
        launch();
        Button update = prompt().getButton(DialogInterface.BUTTON_POSITIVE);
        View card = update.getRootView();
        // Draws the dialog's root view into a bitmap and samples the pixel one in from the
        // button's top-left corner.
        Bitmap shot = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(shot));
        int[] at = new int[2];
        update.getLocationInWindow(at);
        int behind = shot.getPixel(at[0] + 1, at[1] + 1), label = update.getCurrentTextColor();
        // Adds up the per-channel differences between label and background: a white label
        // (255,255,255) on a (200,200,200) background gives 165 and passes, while on (230,230,230)
        // it gives 75 and fails.
        assertTrue(Math.abs(Color.red(behind) - Color.red(label)) + Math.abs(Color.green(behind) - Color.green(label))
                + Math.abs(Color.blue(behind) - Color.blue(label)) > 150);
    }

    @Test
    public void aServerErrorIsShownAndTheUserGoesOn() throws Exception {
        // With the only release record removed, the check fails; the server's message is toasted
        // and the flow still goes on to login.
        server.section("app_versions").remove(0);
        SplashActivity splash = launch();
        waitFor(splash::isFinishing);
        assertEquals("Unknown app com.peldera.myleadsanalytics for android", ShadowToast.getTextOfLatestToast());
        assertEquals("com.peldera.myleadsanalytics.ui.login.LoginActivity", next(splash));
    }
}
