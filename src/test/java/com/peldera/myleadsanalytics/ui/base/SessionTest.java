package com.peldera.myleadsanalytics.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.ViewDataBinding;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.loginmodel.TokenData;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BaseBindingFragment;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;
import unnamed.SessionManager;

/** The session login stores: kept across a restart, dropped when it expires. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    public static class Screen extends BaseActivity<ViewDataBinding, Object> {
        @Override
        public int getLayoutId() {
            return R.layout.progress_dialog;
        }

        @Override
        public Object getPresenter() {
            return null;
        }
    }

    /** A screen that, as BaseActivity.onCreate does, reads the stored session back. */
    public static class Plain extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            SessionHolder.SESSION.init(this);
            TextView user = new TextView(this);
            user.setText(SessionHolder.manager.getSession().getLoginData().getUser_login_s());
            setContentView(user);
        }
    }

    public static class Page extends BaseBindingFragment<ViewDataBinding, Object> {
        @Override
        public int getBindingVariable() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.progress_dialog;
        }

        @Override
        public Object getViewModel() {
            return null;
        }
    }

    private static void signIn() {
        Context app = RuntimeEnvironment.getApplication();
        SessionHolder.SESSION.init(app);
        Data data = new Data();
        data.setUser_login_s("dse.north");
        data.setPostn_type_cd("DSE");
        SessionHolder.SESSION.setLoginData(data);
        SessionHolder.SESSION.setTokenData(new TokenData("Bearer", "access-1", "refresh-1"));
        new PreferenceStore(app).putString("FCMID", "fcm-1");
    }

    @Test
    public void sessionWrittenAtSignInIsReadBackAfterRecreate() {
        signIn();
        ActivityController<Plain> controller = Robolectric.buildActivity(Plain.class).setup();
        // What is only in memory is lost with the process; the screen reads the stored session.
        SessionHolder.SESSION.getLoginData().setUser_login_s("only-in-memory");
        SessionHolder.SESSION.getTokenData().setACCESS_TOKEN("only-in-memory");
        controller.recreate();

        assertEquals("dse.north", ((TextView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        assertEquals("DSE", SessionManager.SESSION.getInstance().getUserData().getPostn_type_cd());
        assertEquals("access-1", SessionHolder.getInstance().getTokenData().getACCESS_TOKEN());
        assertEquals("refresh-1", SessionHolder.session.getTokenData().getREFRESH_TOKEN());
    }

    @Ignore("BaseBindingFragment inflates through data binding: runs once the app's DataBinderMapperImpl is built")
    @Test
    public void sessionExpiredOkClearsSessionAndRestartsAtSplash() {
        signIn();
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Page page = new Page();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.showSessionExpiredDialog("refresh_token_expire_msg");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.session_exp_error), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SessionHolder.SESSION.getLoginData());
        assertEquals("", SessionHolder.SESSION.getTokenData().getACCESS_TOKEN());
        assertEquals("", new PreferenceStore(screen).getString("FCMID"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        assertEquals("com.peldera.myleadsanalytics.ui.splash.SplashActivity",
                shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
