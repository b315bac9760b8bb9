/*
 * Four callbacks a notification screen implements. The list and search replies share one response
 * type but arrive on separate methods.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.notification.NotificationListResponse;

/**
 * The notification screen as NotificationPresenter sees it: the list, search results, a read
 * receipt and errors.
 */
public interface NotificationView {
    void onNotificationsLoaded(NotificationListResponse response);

    void onSearchResultsLoaded(NotificationListResponse response);

    void onNotificationRead();

    void showError(String message);
}
