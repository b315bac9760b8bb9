/*
 * Opens the test-drive feedback screen for one enquiry id, after signing in by posting credentials
 * straight to the login endpoint with OkHttp and loading the reply into SessionHolder.
 * openAndPickType checks the screen's starting state, the placeholder type and the no-data text,
 * then picks spinner item 1, which sends the feedback request. The tests read the returned card,
 * its answers and the comment dialog, then check the empty reply and a failed request, made by
 * stopping the server. Real spinner selection is turned on before anything is built and turned off
 * in stopBackend.
 */
package com.peldera.myleadsanalytics.ui.tdfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.ui.tdfeedback.activity.TDFeedbackViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.SessionHolder;
import unnamed.PendingCalls;

/** TD feedback as a results card's "View Feedback" opens it: type, cards, comment dialog. */
@RunWith(RobolectricTestRunner.class)
public class TDFeedbackViewActivityTest {

    private BackendServer server;
    private TDFeedbackViewActivity screen;

    @Before
    public void signIn() throws Exception {
        // Robolectric's spinner otherwise reports setSelection at once and again at layout: two requests, doubled rows.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Port 0 takes any free port, and the base URL system property must be set before the
        // screen is built.
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        String body = "{\"username\":\"dse.capital\",\"password\":\"Dse@1234\"}";
        try (okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/myleads-analytics/login/")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
            // init must come before the setters; the login response's data and token become the
            // session used by the screen's requests.
            LoginResponse response = new Gson().fromJson(reply.body().string(), LoginResponse.class);
            SessionHolder.SESSION.init(RuntimeEnvironment.getApplication());
            SessionHolder.SESSION.setLoginData(response.getData());
            SessionHolder.SESSION.setTokenData(response.getToken());
        }
    }

    @After
    public void stopBackend() throws Exception {
        // Waits on PendingCalls before stopping the server, then clears both system properties so
        // they do not carry over into other tests.
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 1500 times at 20 ms (about 30 seconds), idling the main looper between
        // polls, and fails with "timed out" if the condition never holds.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the enquiry's feedback and picks the test-drive type. */
    private void openAndPickType(String optyId) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The extra is spelled isFromSearchFeedack and is sent with the value "no".
        screen = Robolectric.buildActivity(TDFeedbackViewActivity.class, new Intent(app, TDFeedbackViewActivity.class)
                .putExtra("opty_id", optyId).putExtra("isFromSearchFeedack", "no")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select Feedback Type", ((Spinner) screen.findViewById(R.id.spinnerTypeFeedback)).getSelectedItem());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoDataFound).getVisibility());
        ((Spinner) screen.findViewById(R.id.spinnerTypeFeedback)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackCardShowsAnswersAndTheCommentDialog() throws Exception {
        openAndPickType("OPTY-001");
        RecyclerView list = screen.findViewById(R.id.recyclerFeedback);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring with 0, 0 (UNSPECIFIED) and laying out at 1080 by 2000 makes the adapter bind
        // the single card as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        View card = list.getChildAt(0);
        assertEquals("Smooth ride", text(card, R.id.valCustCompliement));
        java.util.ArrayList<View> title = new java.util.ArrayList<>();
        // The action-bar title view is found by its text, and its colour is checked to be white.
        screen.getWindow().getDecorView().findViewsWithText(title, screen.getSupportActionBar().getTitle(), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(Color.WHITE, ((TextView) title.get(0)).getCurrentTextColor());
        assertEquals("Was the car clean?", text(card, R.id.question1Heading));
        // Answer values are shown with a leading space, so " 5" is the exact text.
        assertEquals(" 5", text(card, R.id.valQuestion1));
        assertEquals("Was the executive on time?", text(card, R.id.question2Heading));
        assertEquals(" 4", text(card, R.id.valQuestion2));
        // The third answer is hidden when the feedback has only two questions.
        assertEquals(View.GONE, card.findViewById(R.id.valQuestion3).getVisibility());

        // Tapping the comment opens a dialog with the full text, and the close icon dismisses it.
        card.findViewById(R.id.valComment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Wants a sunroof", text(dialog.getWindow().getDecorView(), R.id.valDialogComment));
        dialog.findViewById(R.id.imgClose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noFeedbackOrAFailedRequestEndTheWait() throws Exception {
        openAndPickType("OPTY-002");
        // The progress dialog shown by the selection is captured, and the wait ends when it is
        // dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txtNoDataFound).getVisibility());
        assertEquals("No feedback found", text(screen.getWindow().getDecorView(), R.id.txtNoDataFound));
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerFeedback).getVisibility());

        // With the server stopped, the next request fails; the test only asserts that some toast
        // was shown and that the progress dialog closed.
        server.stop();
        openAndPickType("OPTY-001");
        Dialog progress2 = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress2.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
    }
}
