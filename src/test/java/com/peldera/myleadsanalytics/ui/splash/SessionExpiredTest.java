/*
 * Checks what happens when a token refresh is refused: a user signs in, the search form is filled
 * and submitted to capture the intent that opens the results list, and only then is the server's
 * "tokens" section emptied, so only the list screen meets the revoked session. The test waits for
 * the session-expired dialog, confirms it, and checks that login data is gone, the access token is
 * empty, the logged-out flag is set, an alarm is scheduled to relaunch the splash and the list is
 * finishing.
 */
package com.peldera.myleadsanalytics.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.LeadsTestBase;
import com.peldera.myleadsanalytics.ui.search_enquiry.SearchEnquiryActivity;
import com.peldera.myleadsanalytics.ui.search_enquiry.activity.AllOptyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/** A token refresh the server refuses: the session-expired dialog, the session cleared, the app restarted at the splash. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest extends LeadsTestBase {

    @Test
    public void aRefusedRefreshEndsTheSessionAndRestartsAtTheSplash() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        // The flag is set to false first, so its later true value can only come from the expiry
        // path and not from leftover state.
        new PreferenceStore(RuntimeEnvironment.getApplication()).putBoolean(PrefKeys.instance.loggedOutKey(), false);
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.last_name_filter)).setText("Sharma");
        withText(form.getWindow().getDecorView(), "Search").performClick();
        // Runs the click's posted work, so the start of the results activity is recorded before it
        // is read.
        ShadowLooper.idleMainLooper();
        Intent results = shadowOf(form).getNextStartedActivity();
        server.section("tokens").asList().clear(); // the server revokes the session, refresh token included

        Activity list = Robolectric.buildActivity(AllOptyListActivity.class, results).setup().get();
        // Polled, since the dialog appears only after the failed request comes back.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(list.getString(R.string.session_exp_error), shadowOf(dialog).getMessage().toString());
        // Pressing the positive button is what sets off the cleanup the following assertions
        // check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(SessionHolder.SESSION.getLoginData());
        // Login data goes to null, but the token object is kept with an empty access token, so
        // getTokenData() must not return null here.
        assertEquals("", SessionHolder.SESSION.getTokenData().getACCESS_TOKEN());
        assertTrue(new PreferenceStore(list).getBoolean(PrefKeys.instance.loggedOutKey())); // so the splash opens login
        // The restart is checked through AlarmManager: the next scheduled alarm's PendingIntent
        // must carry an intent for the splash class.
        AlarmManager alarms = (AlarmManager) list.getSystemService(Context.ALARM_SERVICE);
        assertEquals("com.peldera.myleadsanalytics.ui.splash.SplashActivity", shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
        assertTrue(list.isFinishing());
    }
}
