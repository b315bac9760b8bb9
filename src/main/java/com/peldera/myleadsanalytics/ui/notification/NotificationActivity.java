/*
 * Lists notifications from the presenter, supports a text search, and opens a tapped item in
 * NotificationDetailsActivity. load shows the loading bar and requests the full list. The
 * presenter answers through onNotificationsLoaded or onSearchResultsLoaded, and both hand the
 * reply to show, which rebuilds the adapter and the count line. Tapping an unread row asks the
 * presenter to mark it read, and onNotificationRead then reloads the unfiltered list, replacing
 * any search results. onDestroy calls onCleared on the presenter before the activity is torn down.
 */
package com.peldera.myleadsanalytics.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.notification.NotificationData;
import com.peldera.myleadsanalytics.data.api.notification.NotificationListResponse;
import com.peldera.myleadsanalytics.data.api.notification.NotificationRequest;
import com.peldera.myleadsanalytics.data.api.notification.ReadNotificationRequest;
import com.peldera.myleadsanalytics.data.api.notification.SearchNotificationRequest;
import com.peldera.myleadsanalytics.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ActivityNotificationBinding;
import unnamed.NotificationPresenter;
import unnamed.NotificationView;

/**
 * The signed-in user's notifications (toolbar bell and drawer entry): the list, a search, and a
 * tap that marks one read and opens it in NotificationDetailsActivity.
 */
public class NotificationActivity extends BaseActivity<ActivityNotificationBinding, NotificationPresenter> implements NotificationView {

    private final NotificationPresenter presenter = new NotificationPresenter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public NotificationPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(findViewById(R.id.toolbar));
        setTitle(R.string.nav_drawer_item_notification);
        // Relies on the toolbar set two lines above, since getSupportActionBar is used without a
        // null check.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        presenter.attachView(this);

        EditText searchText = findViewById(R.id.searchText);
        findViewById(R.id.searchIcon).setOnClickListener(v -> {
            String text = searchText.getText().toString();
            // Text the presenter judges empty is never sent. The count line shows a prompt
            // instead, and the current list stays.
            if (presenter.isSearchEmpty(text)) {
                ((TextView) findViewById(R.id.countText)).setText(R.string.notification_search_empty);
                return;
            }
            findViewById(R.id.loadingBar).setVisibility(View.VISIBLE);
            presenter.searchNotifications(new SearchNotificationRequest(text));
        });
        // Clearing empties the field and reloads the full list, dropping any search results.
        findViewById(R.id.clearIcon).setOnClickListener(v -> {
            searchText.setText("");
            load();
        });
        // Runs on every creation, so the list is fetched again after a configuration change.
        load();
    }

    private void load() {
        findViewById(R.id.loadingBar).setVisibility(View.VISIBLE);
        presenter.fetchNotifications(new NotificationRequest());
    }

    /** Rows of title (a dot while unread) and message; a tap marks the row read and opens it. */
    private void show(NotificationListResponse response) {
        findViewById(R.id.loadingBar).setVisibility(View.GONE);
        List<NotificationData> items = response.getData();
        List<Map<String, String>> rows = new ArrayList<>();
        // Rows are built in the same order as items, so a clicked position maps straight back to
        // items.get(position).
        for (NotificationData item : items) {
            // Map.of rejects null values, so a missing message becomes an empty string. Unread
            // titles get a leading dot; for example, an unread item titled "Offer" shows as "●
            // Offer".
            rows.add(Map.of("title", (item.is_read() ? "" : "● ") + item.getTitle(),
                    "message", item.getMessage() == null ? "" : item.getMessage()));
        }
        ListView list = findViewById(R.id.notificationList);
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "message"}, new int[]{android.R.id.text1, android.R.id.text2}));
        list.setOnItemClickListener((parent, view, position, id) -> {
            NotificationData item = items.get(position);
            // Only unread items send a read request. The details screen opens right away without
            // waiting for that request.
            if (!item.is_read()) {
                presenter.markAsRead(new ReadNotificationRequest(item.getId()));
            }
            startActivity(new Intent(this, NotificationDetailsActivity.class)
                    .putExtra("title", item.getTitle())
                    .putExtra("message", item.getMessage())
                    .putExtra("created", item.getCreated()));
        });
        ((TextView) findViewById(R.id.countText)).setText(items.isEmpty() ? getString(R.string.notification_none)
                : getString(R.string.notification_count, response.getTotal_count(), response.getUnread_count()));
    }

    @Override
    public void onNotificationsLoaded(NotificationListResponse response) {
        show(response);
    }

    @Override
    public void onSearchResultsLoaded(NotificationListResponse response) {
        show(response);
    }

    /** The list is read again, so that the row and the unread count show the change. */
    @Override
    public void onNotificationRead() {
        load();
    }

    @Override
    public void showError(String message) {
        // The error replaces the count line, and the previous list stays on screen.
        findViewById(R.id.loadingBar).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.countText)).setText(message);
    }

    @Override
    protected void onDestroy() {
        presenter.onCleared();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
