/*
 * Declares the two Retrofit endpoints for device-access approval. Both are POSTs that take
 * per-call header maps, which ManpowerAccessRepository fills with the auth token.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_access.AccessApprovalRequest;
import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessRequest;
import com.peldera.myleadsanalytics.data.api.manpower_access.ManpowerAccessResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Device-access approvals: the pending requests and the approve/reject of picked ones.
 */
public interface ManpowerAccessApi {
    /**
     * The ManpowerAccessRequest body chooses which requests are returned, and the reply parses
     * into ManpowerAccessResponse.
     */
    @POST("/api/myleads-analytics/manpower-access/get/requests/")
    Call<ManpowerAccessResponse> accessRequests(@HeaderMap HashMap<String, String> headers, @Body ManpowerAccessRequest request);

    /**
     * The AccessApprovalRequest body carries the decision on the chosen requests. The reply uses
     * the Response type from retailInvoiceCancellation.
     */
    @POST("/api/myleads-analytics/manpower-access/approval/")
    Call<Response> accessApproval(@HeaderMap HashMap<String, String> headers, @Body AccessApprovalRequest request);
}
