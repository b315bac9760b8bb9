/*
 * Declares the Retrofit POSTs of four approval flows, each as a pair. One call fetches a list of
 * requests and the other sends a decision, and every submit answers with the shared Response type.
 * RequestsRepository passes the header map from ApiConfig with each call. That per-call map is
 * added to the fixed Content-Type header declared on every method.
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

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The approval requests' calls: resource requests, stock transfers, vehicle deallocations and
 * retail invoice cancellations. The code names no paths for them; these are the ones the backend
 * stand-in serves. Every call takes a header map and declares a JSON Content-Type.
 */
public interface RequestsApi {

    /**
     * ResourceManagementPresenter reaches this through RequestsRepository and receives the
     * RMResponse in onResponse.
     */
    @POST("/api/myleads-analytics/resource-management/requests/")
    @Headers("Content-Type: application/json")
    Call<RMResponse> fetchResourceRequests(@HeaderMap HashMap<String, String> headers, @Body RMRequest request);

    /**
     * ResourceMgtDetailsPresenter sends this, and its view shows the Response's msg.
     */
    @POST("/api/myleads-analytics/resource-management/submit/")
    @Headers("Content-Type: application/json")
    Call<Response> submitResourceRequest(@HeaderMap HashMap<String, String> headers, @Body RMPendingRequest request);

    @POST("/api/myleads-analytics/stock-transfer/requests/")
    @Headers("Content-Type: application/json")
    Call<STResponse> fetchStockTransfers(@HeaderMap HashMap<String, String> headers, @Body STRequest request);

    /**
     * This is the submit half of the stock-transfer pair and answers with the same Response type
     * as the other submits.
     */
    @POST("/api/myleads-analytics/stock-transfer/submit/")
    @Headers("Content-Type: application/json")
    Call<Response> submitStockTransfer(@HeaderMap HashMap<String, String> headers, @Body STPendingRequest request);

    @POST("/api/myleads-analytics/retail-invoice-cancellation/requests/")
    @Headers("Content-Type: application/json")
    Call<RetailResponce> fetchRetailList(@HeaderMap HashMap<String, String> headers, @Body RetailRequest request);

    /**
     * RetailCancellationPresenter sends this, and the Response's msg reaches the view through
     * onMessage.
     */
    @POST("/api/myleads-analytics/retail-invoice-cancellation/submit/")
    @Headers("Content-Type: application/json")
    Call<Response> cancelRetailInvoices(@HeaderMap HashMap<String, String> headers, @Body RCRequest request);

    @POST("/api/myleads-analytics/vehicle-deallocation/requests/")
    @Headers("Content-Type: application/json")
    Call<VDResponse> fetchVehicleDeallocations(@HeaderMap HashMap<String, String> headers, @Body VDRequest request);

    /**
     * This is the submit half of the vehicle-deallocation pair, again answered with the shared
     * Response type.
     */
    @POST("/api/myleads-analytics/vehicle-deallocation/submit/")
    @Headers("Content-Type: application/json")
    Call<Response> submitVehicleDeallocation(@HeaderMap HashMap<String, String> headers, @Body VDPendingRequest request);

}
