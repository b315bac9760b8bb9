/*
 * Retrofit interface with three POST endpoints that all return NotificationListResponse. Each
 * takes a header map and a request body. NotificationRepository creates it and passes ApiConfig's
 * auth token as the headers.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.notification.NotificationListResponse;
import com.peldera.myleadsanalytics.data.api.notification.NotificationRequest;
import com.peldera.myleadsanalytics.data.api.notification.ReadNotificationRequest;
import com.peldera.myleadsanalytics.data.api.notification.SearchNotificationRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Notification calls: the list, a search and the read receipt.
 */
public interface NotificationApi {
    @POST("/api/myleads-analytics/notification/list/")
    Call<NotificationListResponse> notifications(@HeaderMap HashMap<String, String> headers, @Body NotificationRequest request);

    @POST("/api/myleads-analytics/notification/search/")
    Call<NotificationListResponse> searchNotifications(@HeaderMap HashMap<String, String> headers, @Body SearchNotificationRequest request);

    /**
     * The read call declares the same list response type as the other two.
     */
    @POST("/api/myleads-analytics/notification/read/")
    Call<NotificationListResponse> markAsRead(@HeaderMap HashMap<String, String> headers, @Body ReadNotificationRequest request);
}
