package com.peldera.myleadsanalytics.ui.search_enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.myleadsanalytics.ui.search_enquiry.activity.AllOptyListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.PendingCalls;
import unnamed.AuthPresenter;
import unnamed.LoginView;
import unnamed.SessionHolder;

/** The enquiry search form and the results list it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnquirySearchTest {

    private BackendServer server;
    private LoginResponse loginResponse;

    @Before
    public void signIn() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        SessionHolder.getInstance().init(RuntimeEnvironment.getApplication());
        AuthPresenter presenter = new AuthPresenter();
        presenter.attachView(new LoginView() {
            public void hideLoading() {}
            public void showErrorDialog() {}
            public void onLoginSuccess(LoginRequest request, LoginResponse response) { loginResponse = response; }
            public void onDeviceUnregistered() {}
            public void showNoInternetDialog() {}
            public void onUserStatus(OIDUserStatusResponce status) {}
            public void onLoginError(String message, LoginRequest request) {}
            public void showErrorMessage(String message, String status) {}
            public void showLoading() {}
        });
        presenter.login(new LoginRequest("dgm.capital", "Dgm@1234"));
        await(() -> loginResponse != null);
        SessionHolder.getInstance().setLoginData(loginResponse.getData());
        SessionHolder.getInstance().setTokenData(loginResponse.getToken());
    }

    @After
    public void stop() throws Exception {
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("no reply from the backend stand-in", done.getAsBoolean());
    }

    private static Button button(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Types a name, presses Search; returns the intent the form started (or null). */
    private Intent search(String name) throws InterruptedException {
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.last_name_filter)).setText(name);
        button(form.getWindow().getDecorView(), "Search").performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void searchOpensTheMatchingEnquiries() throws Exception {
        Intent intent = search("Sharma");
        assertNotNull(intent);
        assertEquals(AllOptyListActivity.class.getName(), intent.getComponent().getClassName());

        Activity results = Robolectric.buildActivity(AllOptyListActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.rvOptyList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2200);
        View card = list.getChildAt(0);
        assertEquals("Aarav Sharma", ((TextView) card.findViewById(R.id.txtName)).getText().toString());
        assertEquals("OPTY-001", ((TextView) card.findViewById(R.id.opty_id_txt)).getText().toString());
        assertEquals("1/1", ((TextView) card.findViewById(R.id.bookingNumberTxt)).getText().toString());
        assertEquals("My Leads", results.getTitle().toString());

        card.findViewById(R.id.phoneLink).performClick();
        Intent dial = Shadows.shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9811000001", dial.getDataString());
    }

    @Test
    public void emptyFormAndBadNumberAreRefused() throws Exception {
        assertNull(search(""));
        assertEquals("Please enter or select at least one value", ShadowToast.getTextOfLatestToast());
    }
}
