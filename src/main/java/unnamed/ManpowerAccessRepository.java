/*
 * Wraps ManpowerAccessApi. The constructor gets a Retrofit scope from ServiceLocator using
 * AppConfig's config data and activity state, and creates the service from it. Each call sends the
 * current auth header map and adapts the caller's ApiCallback to Retrofit.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_access.AccessApprovalRequest;
import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessRequest;
import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Device-access approval calls through ManpowerAccessApi.
 */
public final class ManpowerAccessRepository {
    public final ManpowerAccessApi service;

    public ManpowerAccessRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // When the locator returns no scope, service stays null.
        this.service = scope != null ? scope.create(ManpowerAccessApi.class) : null;
    }

    public final void requestAccess(ManpowerAccessRequest request, ApiCallback<ManpowerAccessResponse, ApiError> callback) {
        // The headers are read from ApiConfig on every call, so each call carries the current
        // token.
        service.accessRequests(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void submitApproval(AccessApprovalRequest request, ApiCallback<Response, ApiError> callback) {
        // Uses the same header and adapter path as requestAccess.
        service.accessApproval(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
