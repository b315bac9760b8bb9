/*
 * Builds HomeApi and AuthApi from one Retrofit scope. Each count call is sent with the current
 * auth token and a request built from the session at call time. Every call goes through send,
 * which records it in calls before enqueueing it, so cancelRequests can cancel all calls started
 * since the last cancel. The version check is the one call that uses AuthApi and takes its request
 * from the caller.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.alertModel.MtdCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.PendingCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalPendingActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.appVersion.ApiVersionResponseApi;
import com.peldera.myleadsanalytics.data.api.appVersion.AppVersionRequest;
import com.peldera.myleadsanalytics.data.api.dashboard.BookingYfCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.DashbaordConsolidatedResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.DashboardCountRequest;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveGreenCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveYellowCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.MissedTestDriveCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.VdCountResponse;
import com.peldera.myleadsanalytics.data.api.gf_count.BookingGFCountResponse;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.missed_api.MissedActivityCountResponse;
import com.peldera.myleadsanalytics.data.api.notification.NotificationCountResponse;
import com.peldera.myleadsanalytics.data.api.resource_mangement.ResourceManagmentCountResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RicCountResponce;
import com.peldera.myleadsanalytics.data.api.retail_response.RetailCountResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The home screen's counts (dashboard tiles and the shell's badges) and the version check. Each
 * count is asked for the signed-in user (a DashboardCountRequest built from the session); the
 * calls in flight are kept so that cancelRequests can drop them.
 */
public final class DashboardRepository {
    public final HomeApi service;
    public final AuthApi authService;
    /**
     * Grows with every send and is emptied only by cancelRequests, so completed calls stay listed
     * until then; send and cancelRequests touch it without a lock.
     */
    private final List<Call<?>> calls = new ArrayList<>();

    public DashboardRepository() {
        AppConfig config = AppConfig.instance;
        // If the scope is null, both service and authService stay null and every method that sends
        // throws NullPointerException.
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(HomeApi.class) : null;
        this.authService = scope != null ? scope.create(AuthApi.class) : null;
    }

    /**
     * Built fresh for each count call, so a change of signed-in user is picked up by the next
     * fetch. With login data present, the request carries the app name, user_login_s and
     * postn_type_cd; with none, the last two are empty strings and the call is still sent.
     */
    private DashboardCountRequest request() {
        Data data = SessionHolder.manager.getSession().getLoginData();
        return new DashboardCountRequest(AppConfig.instance.createConfigData().getAPP_NAME(),
                data != null ? data.getUser_login_s() : "", data != null ? data.getPostn_type_cd() : "");
    }

    private <T> void send(Call<T> call, ApiCallback<T, ApiError> callback) {
        // Recorded before enqueue, so a cancelRequests that follows right away still reaches this
        // call.
        calls.add(call);
        call.enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void checkAppVersion(AppVersionRequest request, ApiCallback<ApiVersionResponseApi, ApiError> callback) {
        // Uses authService and the caller's AppVersionRequest instead of request().
        send(authService.checkAppVersion(ApiConfig.instance.getAuthToken(), request), callback);
    }

    public final void fetchNotificationCount(ApiCallback<NotificationCountResponse, ApiError> callback) {
        // Each count fetch below follows the same path, current token, a new request(), then send;
        // they differ only in the HomeApi method and the response type.
        send(service.notificationCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchResourceCount(ApiCallback<ResourceManagmentCountResponse, ApiError> callback) {
        send(service.resourceCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchRicCount(ApiCallback<RicCountResponce, ApiError> callback) {
        send(service.ricCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchDashboardConsolidated(ApiCallback<DashbaordConsolidatedResponse, ApiError> callback) {
        send(service.consolidated(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchBookingYfCount(ApiCallback<BookingYfCountResponse, ApiError> callback) {
        send(service.bookingYfCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchBookingGfCount(ApiCallback<BookingGFCountResponse, ApiError> callback) {
        send(service.bookingGfCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchRetailCount(ApiCallback<RetailCountResponse, ApiError> callback) {
        send(service.retailCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchMissedActivityCount(ApiCallback<MissedActivityCountResponse, ApiError> callback) {
        send(service.missedCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchLiveGreenCount(ApiCallback<LiveGreenCountResponse, ApiError> callback) {
        send(service.liveGfCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchLiveYellowCount(ApiCallback<LiveYellowCountResponse, ApiError> callback) {
        send(service.liveYfCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchMissedTestDriveCount(ApiCallback<MissedTestDriveCountResponse, ApiError> callback) {
        send(service.missedTestDriveCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchVdCount(ApiCallback<VdCountResponse, ApiError> callback) {
        send(service.vdCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchPendingCount(ApiCallback<PendingCountResponse, ApiError> callback) {
        send(service.pendingCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchMtdCreatedActivitiesCount(ApiCallback<MtdCreatedActivitiesCountResponse, ApiError> callback) {
        send(service.mtdCreatedCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchTotalCreatedActivitiesCount(ApiCallback<TotalCreatedActivitiesCountResponse, ApiError> callback) {
        send(service.totalCreatedCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    public final void fetchTotalPendingActivitiesCount(ApiCallback<TotalPendingActivitiesCountResponse, ApiError> callback) {
        send(service.totalPendingCount(ApiConfig.instance.getAuthToken(), request()), callback);
    }

    /** Cancels the calls still in flight; their callbacks then get nothing. */
    public final void cancelRequests() {
        // Cancels every recorded call, including ones that have already completed.
        for (Call<?> call : calls) {
            call.cancel();
        }
        // Clearing afterwards empties the list, so a call is cancelled at most once; the services
        // are kept, so fetches made after this still send normally.
        calls.clear();
    }
}
