/*
 * Wraps ManPowerApprovalApi for the approval screen. The constructor asks ServiceLocator for a
 * Retrofit scope built from AppConfig and creates the service from it. Each call then sends the
 * current auth headers and hands the caller's ApiCallback to Retrofit through ApiCallbackAdapter.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_approval.MPPendingRequest;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPRequest;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Registration approval calls through ManPowerApprovalApi.
 */
public final class ManPowerApprovalRepository {
    public final ManPowerApprovalApi service;

    public ManPowerApprovalRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // When the locator returns no scope, service stays null.
        this.service = scope != null ? scope.create(ManPowerApprovalApi.class) : null;
    }

    public final void fetchRegistrations(MPRequest request, ApiCallback<MPResponse, ApiError> callback) {
        // The auth-token header map is read from ApiConfig on every call, not cached, so each call
        // carries the current token.
        service.registrations(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void submitApproval(MPPendingRequest request, ApiCallback<Response, ApiError> callback) {
        // Uses the same header and adapter path as fetchRegistrations.
        service.approval(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
