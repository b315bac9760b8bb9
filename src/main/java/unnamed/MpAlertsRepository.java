/*
 * Wraps the manpower alert endpoints of a Retrofit service built once in the constructor. Each
 * method sends its request with the current auth token and enqueues the call. The outcome goes to
 * the caller's ApiCallback through ApiCallbackAdapter, so results arrive asynchronously and
 * nothing is returned. Three detail methods share one request and response type and differ only in
 * the endpoint they reach.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Manpower alert calls through MpAlertApi: the list, the three alert-detail kinds (duplicate face
 * at registration, duplicate face at check-in, mismatched face at check-in) and the status update.
 */
public final class MpAlertsRepository {
    public final MpAlertApi service;

    public MpAlertsRepository() {
        AppConfig config = AppConfig.instance;
        // The Retrofit instance comes from ServiceLocator for the app's config; when it gives
        // null, service stays null.
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(MpAlertApi.class) : null;
    }

    public final void fetchAlerts(MPAlertsRequest request, ApiCallback<MPAlertsResponse, ApiError> callback) {
        // The token is read on each call rather than at construction, so a token that changes
        // later is the one sent.
        service.digitalAlertList(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void checkDuplicate(MPAlertDuplicateRegRequest request, ApiCallback<MPAlertDuplicateRegResponse, ApiError> callback) {
        service.duplicateFaceAtRegistration(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    /**
     * Takes the same request type as checkDuplicate but reaches duplicateFaceAtCheckin.
     */
    public final void submitDuplicate(MPAlertDuplicateRegRequest request, ApiCallback<MPAlertDuplicateRegResponse, ApiError> callback) {
        service.duplicateFaceAtCheckin(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void deleteDuplicate(MPAlertDuplicateRegRequest request, ApiCallback<MPAlertDuplicateRegResponse, ApiError> callback) {
        // Reaches mismatchFaceAtCheckin, the mismatched-face detail, with the same request and
        // response types as the other two detail calls.
        service.mismatchFaceAtCheckin(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void updateAlert(MPAlertUpdateRequest request, ApiCallback<MPAlertUpdateResponse, ApiError> callback) {
        // The status change has its own request and reply types, unlike the three detail calls.
        service.updateAlertStatus(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
