/*
 * Drives the PIN screen through its three outcomes for a signed-in user whose mobile number is
 * 9810000901, so the right PIN is 0901. Before each test the session singleton gets that login
 * data and the background and PIN-required flags are set true, as a dashboard leaves them. Each
 * test types a PIN, taps submit, then checks the error line, whether the screen finishes, the
 * flags, the session and the next screen started.
 */
package com.peldera.myleadsanalytics.ui.mpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.ui.login.LoginActivity;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The PIN screen a dashboard opens on the way back from the background. */
@RunWith(RobolectricTestRunner.class)
public class EnterPinActivityTest {

    private EnterPinActivity activity;
    private PreferenceStore store;

    @Before
    public void openPinScreen() {
        SessionHolder.getInstance().init(RuntimeEnvironment.getApplication());
        Data data = new Data();
        data.setUser_login_s("ca.capital");
        data.setPostn_pr_emp_cell_ph_num_s("9810000901");
        SessionHolder.getInstance().setLoginData(data);
        store = new PreferenceStore(RuntimeEnvironment.getApplication());
        store.putBoolean(PrefKeys.instance.backgroundFlagKey(), true);
        store.putBoolean(PrefKeys.instance.pinRequiredKey(), true);
        // setup() runs create, start and resume, so the binding and the submit listener exist
        // before a test types.
        activity = Robolectric.buildActivity(EnterPinActivity.class).setup().get();
    }

    /**
     * Returns the error line's text, or null while that line is hidden, as after a right PIN.
     */
    private String enter(String pin) {
        ((EditText) activity.findViewById(R.id.etPin)).setText(pin);
        activity.findViewById(R.id.btnSubmitPin).performClick();
        TextView error = activity.findViewById(R.id.tvPinError);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    @Test
    public void rightPinClearsTheFlagsAndReturns() {
        assertNull(enter("0901"));
        assertTrue(activity.isFinishing());
        assertFalse(store.getBoolean(PrefKeys.instance.backgroundFlagKey()));
        assertFalse(store.getBoolean(PrefKeys.instance.pinRequiredKey()));
    }

    @Test
    public void emptyAndWrongPinAreRefused() {
        assertEquals("Please enter your PIN", enter(""));
        assertEquals("Wrong PIN, please try again", enter("1234"));
        assertFalse(activity.isFinishing());
        // Refusals leave the flags as they were; only a right PIN sets them false.
        assertTrue(store.getBoolean(PrefKeys.instance.backgroundFlagKey()));
    }

    @Test
    public void theFifthWrongPinInARowEndsTheSession() {
        // Four wrong PINs raise the stored count to 4, one below the limit of 5, and each shows
        // the wrong-PIN message.
        for (int i = 0; i < 4; i++) {
            assertEquals("Wrong PIN, please try again", enter("1234"));
        }
        // A new screen still starts from the count of 4, because the count is kept in the
        // preference store and not in the activity; its first wrong PIN makes 5, which ends the
        // session.
        activity = Robolectric.buildActivity(EnterPinActivity.class).setup().get();
        enter("1234");
        assertTrue(activity.isFinishing());
        assertNull(SessionHolder.getInstance().getLoginData());
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
