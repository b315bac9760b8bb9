/*
 * Builds a NotificationApi from the Retrofit instance that ServiceLocator returns for AppConfig's
 * data. Each method then sends one call with the current auth token. ApiCallbackAdapter passes the
 * reply to the caller's ApiCallback. Calls are enqueued, so results arrive later on the callback,
 * not as a return value.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.notification.NotificationListResponse;
import com.peldera.myleadsanalytics.data.api.notification.NotificationRequest;
import com.peldera.myleadsanalytics.data.api.notification.ReadNotificationRequest;
import com.peldera.myleadsanalytics.data.api.notification.SearchNotificationRequest;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Notification calls through NotificationApi.
 */
public final class NotificationRepository {
    public final NotificationApi service;

    public NotificationRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // service stays null when getScope returns null.
        this.service = scope != null ? scope.create(NotificationApi.class) : null;
    }

    public final void fetchNotifications(NotificationRequest request, ApiCallback<NotificationListResponse, ApiError> callback) {
        // The token is read on every call, so a token changed after construction is still used.
        service.notifications(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void searchNotifications(SearchNotificationRequest request, ApiCallback<NotificationListResponse, ApiError> callback) {
        service.searchNotifications(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void markAsRead(ReadNotificationRequest request, ApiCallback<NotificationListResponse, ApiError> callback) {
        service.markAsRead(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
