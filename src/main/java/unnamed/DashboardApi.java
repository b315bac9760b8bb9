/*
 * Sends three count requests and three list requests through an MpDashboardService built once, in
 * the constructor, from the Retrofit scope that ServiceLocator returns for AppConfig's settings.
 * Each fetch method reads the auth token at call time, pairs it with the caller's request, and
 * enqueues the call with the callback wrapped in an ApiCallbackAdapter. No call is kept, so
 * nothing here can cancel one.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardCountRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListRequest;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.MpDashboardListResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.TotalCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutCheckInCaCountResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.WithoutRegCaCountResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * The manpower dashboard's calls through MpDashboardService.
 */
public final class DashboardApi {
    public final MpDashboardService service;

    public DashboardApi() {
        AppConfig config = AppConfig.instance;
        // If getScope returns null, service stays null and every fetch method throws
        // NullPointerException when called.
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(MpDashboardService.class) : null;
    }

    public final void fetchTotalCaCount(MpDashboardCountRequest request, ApiCallback<TotalCaCountResponse, ApiError> callback) {
        // enqueue returns at once and the callback receives the result later; because the token is
        // read on each call, a changed token is used by the next request.
        service.totalCaCount(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchWithoutRegCount(MpDashboardCountRequest request, ApiCallback<WithoutRegCaCountResponse, ApiError> callback) {
        service.withoutRegCount(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchWithoutCheckInCount(MpDashboardCountRequest request, ApiCallback<WithoutCheckInCaCountResponse, ApiError> callback) {
        service.withoutCheckInCount(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchRegList(MpDashboardListRequest request, ApiCallback<MpDashboardListResponse, ApiError> callback) {
        // The three list fetches share MpDashboardListRequest and MpDashboardListResponse and
        // differ only in the service method called.
        service.registrationList(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchCheckInList(MpDashboardListRequest request, ApiCallback<MpDashboardListResponse, ApiError> callback) {
        service.checkInList(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchPendingList(MpDashboardListRequest request, ApiCallback<MpDashboardListResponse, ApiError> callback) {
        service.pendingList(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
