/*
 * Wraps each RequestsApi call so callers pass only the request body and an ApiCallback. Every
 * method reads the current header map from ApiConfig, makes the call and enqueues it through
 * ApiCallbackAdapter. The presenters create a new repository per request and route every refusal
 * through message, so all these screens word errors the same way.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.resource_mangement.RMPendingRequest;
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMRequest;
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RCRequest;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailRequest;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailResponce;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.myleadsanalytics.data.api.stocktransfer.STPendingRequest;
import com.peldera.myleadsanalytics.data.api.stocktransfer.STRequest;
import com.peldera.myleadsanalytics.data.api.stocktransfer.STResponse;
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDPendingRequest;
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDRequest;
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * The approval requests' calls through RequestsApi, built as PplRepository builds its service.
 */
public final class RequestsRepository {
    public final RequestsApi service;

    public RequestsRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // service is null when ServiceLocator returns no scope.
        this.service = scope != null ? scope.create(RequestsApi.class) : null;
    }

    /** What the screens show of a refused call: detail, or msg when detail is empty. */
    public static String message(ApiError error) {
        // Detail "Not allowed" wins over any msg. A null or "" detail with msg "Expired" gives
        // "Expired".
        return error.getDetail() == null || error.getDetail().length() == 0 ? String.valueOf(error.getMsg()) : error.getDetail();
    }

    /**
     * ResourceManagementPresenter uses this and skips null requests before calling it.
     */
    public void fetchResourceRequests(RMRequest request, ApiCallback<RMResponse, ApiError> callback) {
        // The header map is fetched at call time, not at construction, so whatever ApiConfig
        // returns at that moment is sent.
        service.fetchResourceRequests(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public void submitResourceRequest(RMPendingRequest request, ApiCallback<Response, ApiError> callback) {
        // Each method returns at once; the result arrives later through the callback, never as a
        // return value.
        service.submitResourceRequest(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public void fetchStockTransfers(STRequest request, ApiCallback<STResponse, ApiError> callback) {
        service.fetchStockTransfers(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public void submitStockTransfer(STPendingRequest request, ApiCallback<Response, ApiError> callback) {
        service.submitStockTransfer(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public void fetchRetailList(RetailRequest request, ApiCallback<RetailResponce, ApiError> callback) {
        service.fetchRetailList(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public void cancelRetailInvoices(RCRequest request, ApiCallback<Response, ApiError> callback) {
        // RetailCancellationPresenter.submitRetailCancellation uses this; on success the view
        // shows the Response's msg.
        service.cancelRetailInvoices(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public void fetchVehicleDeallocations(VDRequest request, ApiCallback<VDResponse, ApiError> callback) {
        service.fetchVehicleDeallocations(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public void submitVehicleDeallocation(VDPendingRequest request, ApiCallback<Response, ApiError> callback) {
        service.submitVehicleDeallocation(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

}
