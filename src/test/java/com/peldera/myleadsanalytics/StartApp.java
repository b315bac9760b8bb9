/*
 * Drives one scripted walk through the app inside a single Robolectric test: start the server,
 * point the app at it, then move through splash, login, home and the drawer, saving each screen.
 * open builds an activity from an intent the way the system would, next waits for a screen to
 * finish and returns the intent it started, settle drains HTTP calls, and save draws the window
 * and any dialogs that are showing. The steps must run in this order, because each screen is
 * reached only through the intent its predecessor started.
 */
package com.peldera.myleadsanalytics;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import unnamed.PendingCalls;

/**
 * README's start command, not a test (its name keeps it out of `mvn test`; run it with
 * `mvn -B test-compile surefire:test@other-tests -Dtest=StartApp`): starts the backend stand-in,
 * launches the manifest's launcher activity under Robolectric as the system does, signs in through
 * the login screen as a person would (-Duser=..., -Dpassword=...; a seed user by default) and
 * saves what each screen shows under target/screens/: a PNG drawn with Robolectric's native
 * graphics and the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {

    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer().start(Integer.getInteger("port", 0));
        // These properties are set before the first activity is built, so the screens talk to this
        // server.
        System.setProperty("myleads.base_url", server.baseUrl());
        // The regex $ anchors to the end, so only a final slash is removed; a URL without one is
        // left as it is.
        System.setProperty("myleads.dashboard_url", server.baseUrl().replaceAll("/$", ""));
        Context app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID gives the app the same device id on every run.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-1");
        screens.mkdirs();

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launcher);
        save(splash, "1-splash");

        Activity login = open(next(splash));
        ((EditText) login.findViewById(R.id.etUsername)).setText(System.getProperty("user", "dsm.capital"));
        ((EditText) login.findViewById(R.id.etPassword)).setText(System.getProperty("password", "Dsm@1234"));
        save(login, "2-login");
        // The click only starts the sign-in call. The reply arrives on another thread, and next
        // polls the looper until login finishes.
        login.findViewById(R.id.btnLogin).performClick();

        Activity home = open(next(login));
        // settle lets the calls that home starts on creation, and any calls they chain, finish
        // before the screenshot.
        settle();
        save(home, "3-home");
        DrawerLayout drawer = home.findViewById(R.id.drawerLayout);
        // false opens the drawer without animation, so it is fully open when drawn.
        drawer.openDrawer(GravityCompat.START, false);
        settle();
        save(home, "4-drawer");

        // Calls still in flight are awaited so that stopping the server does not cut off a
        // request.
        PendingCalls.await();
        server.stop();
        System.out.println("Screens saved in " + screens.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start and resume and makes it visible; idle then
        // runs whatever those steps posted.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lets the replies arrive until the screen moves on, and returns the intent it started. */
    private static Intent next(Activity screen) throws Exception {
        // At most 1500 rounds of 20 ms, about 30 seconds. The sleep gives the HTTP threads time to
        // post replies, and idle runs them.
        for (int i = 0; i < 1500 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next == null) {
            // The message lists the screen's visible texts, so an error shown in place of the next
            // screen appears in the failure.
            throw new IllegalStateException(screen.getLocalClassName() + " opened no screen; it shows " + texts(screen.getWindow().getDecorView()));
        }
        return next;
    }

    /** Runs the main looper until the app has no HTTP call left (a reply may start further calls). */
    private static void settle() throws Exception {
        // Always 20 rounds, about one second of sleeps plus each await, even when calls stop
        // earlier.
        for (int i = 0; i < 20; i++) {
            PendingCalls.await();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void save(Activity screen, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        // The decor view has the screen size from the Config qualifiers: 360 × 760 dp at xhdpi's
        // factor of 2, which is 720 × 1520 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<String> texts = texts(root);
        // Dialogs have their own windows outside the decor view, so each one still showing is
        // painted over the screenshot by hand.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow() != null ? dialog.getWindow().getDecorView() : null;
            // Dismissed dialogs, and dialogs not yet laid out (width 0), are skipped.
            if (!dialog.isShowing() || window == null || window.getWidth() == 0) continue;
            canvas.drawColor(0x99000000); // the dim behind a dialog, then its card
            canvas.save();
            // This centres the card: with a 720 px bitmap and a 600 px dialog, the left offset is
            // 60 px.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            canvas.clipRect(0, 0, window.getWidth(), window.getHeight());
            canvas.drawColor(0xFFFFFFFF);
            window.draw(canvas);
            canvas.restore();
            texts.add("[dialog] " + String.join(" | ", texts(window)));
        }
        try (FileOutputStream png = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // The .txt file holds the same lines as the console output, one text per line, with
        // dialogs last.
        Files.write(new File(screens, name + ".txt").toPath(), texts, StandardCharsets.UTF_8);
        System.out.println("== " + name + " (" + screen.getClass().getSimpleName() + ")\n" + String.join("\n", texts));
    }

    /** The texts a person sees, top to bottom (a password field shows its dots). */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown is false if the view or any of its ancestors is hidden, so a hidden subtree adds
        // nothing.
        if (!view.isShown()) return out;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getTransformationMethod() != null
                    ? text.getTransformationMethod().getTransformation(text.getText(), text) : text.getText();
            if (shown.length() > 0) out.add(shown.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
