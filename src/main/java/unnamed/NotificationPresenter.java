/*
 * Presenter that sends notification requests through a new NotificationRepository on each call and
 * routes the results to the attached NotificationView. Fetch and search pass the whole response to
 * the view on success and show an error message on failure. Marking as read first logs the request
 * as JSON; on failure it only logs the error, and on success it tells the view. Each callback
 * re-reads the view from BasePresenter and does nothing when none is attached. Exceptions thrown
 * while starting a request are caught and dropped without reaching the view.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.notification.NotificationListResponse;
import com.peldera.myleadsanalytics.data.api.notification.NotificationRequest;
import com.peldera.myleadsanalytics.data.api.notification.ReadNotificationRequest;
import com.peldera.myleadsanalytics.data.api.notification.SearchNotificationRequest;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPresenter extends BasePresenter<NotificationView> {
    public final void markAsRead(final ReadNotificationRequest notificationRequest) {
        Intrinsics.checkNotNullParameter(notificationRequest, "notificationRequest");
        AppLogger appLogger = AppLogger.LogWriter;
        // The request is serialized with Gson and logged at debug level before it is sent.
        String json = new Gson().toJson(notificationRequest);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(notificationRequest)");
        appLogger.logDebug(json);
        final NotificationRepository notificationTransaction = new NotificationRepository();
        try {
            notificationTransaction.markAsRead(notificationRequest, new ApiCallback<NotificationListResponse, ApiError>() {
                @Override
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // Logs the error detail when it is non-empty, and otherwise logs msg, with a
                    // null msg logged as an empty string. The view is not told about the failure.
                    if (failureData.getDetail().length() == 0) {
                        String msg = failureData.getMsg();
                        AppLogger.LogWriter.logError(msg != null ? msg : "");
                    } else {
                        AppLogger.LogWriter.logError(failureData.getDetail());
                    }
                }

                @Override
                public void onSuccess(NotificationListResponse responseData) {
                    NotificationView notificationView;
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    notificationView = NotificationPresenter.this.getView();
                    if (notificationView != null) {
                        notificationView.onNotificationRead();
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the empty string counts as empty, so a whitespace-only string such as " " returns
     * false.
     */
    public final boolean isSearchEmpty(String searchString) {
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        return searchString.length() == 0;
    }

    public final void fetchNotifications(NotificationRequest notificationRequest) {
        Intrinsics.checkNotNullParameter(notificationRequest, "notificationRequest");
        NotificationRepository notificationTransaction = new NotificationRepository();
        try {
            notificationTransaction.fetchNotifications(notificationRequest, new ApiCallback<NotificationListResponse, ApiError>() {
                @Override
                public void onFailure(ApiError failureData) {
                    NotificationView notificationView;
                    NotificationView notificationView2;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // An empty detail falls back to msg, and a null msg shows as an empty string.
                    if (failureData.getDetail().length() == 0) {
                        notificationView = NotificationPresenter.this.getView();
                        if (notificationView == null) {
                            return;
                        }
                        String msg = failureData.getMsg();
                        notificationView.showError(msg != null ? msg : "");
                        return;
                    }
                    notificationView2 = NotificationPresenter.this.getView();
                    if (notificationView2 == null) {
                        return;
                    }
                    notificationView2.showError(failureData.getDetail());
                }

                @Override
                public void onSuccess(NotificationListResponse responseData) {
                    NotificationView notificationView;
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    notificationView = NotificationPresenter.this.getView();
                    if (notificationView != null) {
                        // The view receives the whole response.
                        notificationView.onNotificationsLoaded(responseData);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    public final void searchNotifications(SearchNotificationRequest searchNotificationRequest) {
        Intrinsics.checkNotNullParameter(searchNotificationRequest, "searchNotificationRequest");
        NotificationRepository notificationTransaction = new NotificationRepository();
        try {
            notificationTransaction.searchNotifications(searchNotificationRequest, new ApiCallback<NotificationListResponse, ApiError>() {
                @Override
                public void onFailure(ApiError failureData) {
                    NotificationView notificationView;
                    NotificationView notificationView2;
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // An empty detail falls back to msg. Unlike fetchNotifications, a null msg
                    // goes through String.valueOf and shows the text "null".
                    if (failureData.getDetail().length() == 0) {
                        notificationView = NotificationPresenter.this.getView();
                        if (notificationView == null) {
                            return;
                        }
                        notificationView.showError(String.valueOf(failureData.getMsg()));
                        return;
                    }
                    notificationView2 = NotificationPresenter.this.getView();
                    if (notificationView2 == null) {
                        return;
                    }
                    notificationView2.showError(failureData.getDetail());
                }

                @Override
                public void onSuccess(NotificationListResponse responseData) {
                    NotificationView notificationView;
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    notificationView = NotificationPresenter.this.getView();
                    if (notificationView != null) {
                        // Search results go to their own view method, separate from
                        // onNotificationsLoaded.
                        notificationView.onSearchResultsLoaded(responseData);
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }
}
