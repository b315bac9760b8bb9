/*
 * Tests the notification screen against a fresh BackendServer, signed in as a TL user through
 * DrawerScreensTest.signIn. @Before builds the screen with no extras and waits until its count
 * line reports the three seeded notifications, so every test starts from a loaded list. The tests
 * then drive clicks and searches and read the count text. One test also asks the server for its
 * unread count, to check that opening a notification marked it read there as well.
 */
package com.peldera.myleadsanalytics.ui;

import static com.peldera.myleadsanalytics.ui.DrawerScreensTest.signIn;
import static com.peldera.myleadsanalytics.ui.DrawerScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.notification.NotificationActivity;
import com.peldera.myleadsanalytics.ui.notification.NotificationDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.PendingCalls;
import unnamed.ApiConfig;

/** The notification screen as the toolbar bell opens it (no extras), for TL Vikram Singh. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private BackendServer server;
    private NotificationActivity screen;

    @Before
    public void open() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        signIn(server, "tl.capital", "Tl@1234");
        screen = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class)).setup().get();
        // startsWith is used because the line also carries the unread part, as in "3
        // notifications, 2 unread".
        waitFor(() -> count().startsWith("3 notifications"));
    }

    @After
    public void stopBackend() throws Exception {
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    private String count() {
        return ((TextView) screen.findViewById(R.id.countText)).getText().toString();
    }

    /** The unread count the home badge reads from the stand-in. */
    private int unreadOnBackend() throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/myleads-analytics/notification/count/")
                .post(RequestBody.create("{}", MediaType.get("application/json")));
        // Each entry of ApiConfig's auth token map is copied as a header, so the request is
        // authorised the same way as the app's own.
        ApiConfig.instance.getAuthToken().forEach(request::header);
        try (okhttp3.Response reply = new OkHttpClient().newCall(request.build()).execute()) {
            // Gson reads JSON numbers inside a Map as Double, so the count is taken as a Number
            // and converted with intValue.
            return ((Number) new com.google.gson.Gson().fromJson(reply.body().string(), Map.class).get("count")).intValue();
        }
    }

    @Test
    public void openingAnUnreadNotificationShowsItAndLowersTheUnreadCount() throws Exception {
        assertEquals("3 notifications, 2 unread", count());
        ListView list = screen.findViewById(R.id.notificationList);
        // newest first: the read booking, then the unread test drive
        shadowOf(list).performItemClick(1);
        // The click only records the details intent here; it is inspected, not launched.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Test drive pending", details.getStringExtra("title"));
        // The count is awaited because marking a notification read goes through the server. The
        // server's own unread count must then agree.
        waitFor(() -> count().equals("3 notifications, 1 unread"));
        assertEquals(1, unreadOnBackend());
    }

    @Test
    public void aNotificationWithoutAMessageIsListed() throws Exception {
        // A notification with no message field is added straight to the server's notifications
        // section after the screen has loaded.
        JsonObject bare = new JsonObject();
        bare.addProperty("id", 99);
        bare.addProperty("login", "tl.capital");
        bare.addProperty("title", "Visit scheduled");
        bare.addProperty("created", "2024-10-04 08:00");
        bare.addProperty("is_read", true);
        server.section("notifications").add(bare);
        // The clear icon makes the screen fetch again, so the added entry appears: 3 seeded plus 1
        // gives 4.
        screen.findViewById(R.id.clearIcon).performClick();
        waitFor(() -> count().startsWith("4 notifications"));
        assertEquals(4, ((ListView) screen.findViewById(R.id.notificationList)).getAdapter().getCount());
    }

    @Test
    public void anEmptySearchIsRefusedAndATextFilters() throws Exception {
        screen.findViewById(R.id.searchIcon).performClick();
        // An empty search field sends no query; the count line shows the prompt instead.
        assertEquals("Please enter text to search", count());

        ((EditText) screen.findViewById(R.id.searchText)).setText("TEST DRIVE");
        screen.findViewById(R.id.searchIcon).performClick();
        // "TEST DRIVE" in capitals still matches one notification, so the filter ignores case.
        waitFor(() -> count().startsWith("1 notifications"));
        ListView list = screen.findViewById(R.id.notificationList);
        assertEquals(1, list.getAdapter().getCount());
    }
}
