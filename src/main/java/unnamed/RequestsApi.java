package unnamed;

import com.peldera.myleadsanalytics.data.api.resource_mangement.RMPendingRequest;
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMRequest;
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;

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

    @POST("/api/myleads-analytics/resource-management/requests/")
    @Headers("Content-Type: application/json")
    Call<RMResponse> fetchResourceRequests(@HeaderMap HashMap<String, String> headers, @Body RMRequest request);

    @POST("/api/myleads-analytics/resource-management/submit/")
    @Headers("Content-Type: application/json")
    Call<Response> submitResourceRequest(@HeaderMap HashMap<String, String> headers, @Body RMPendingRequest request);

}
