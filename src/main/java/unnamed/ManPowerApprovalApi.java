/*
 * Declares the two Retrofit endpoints for registration approval. Both are POSTs whose headers are
 * passed in per call as a map, and ManPowerApprovalRepository fills that map with the auth token.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_approval.MPPendingRequest;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPRequest;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Registration approvals: the registrations of a tab and the DGM's decision on one.
 */
public interface ManPowerApprovalApi {
    /**
     * The MPRequest body chooses which registrations are listed, and the reply parses into
     * MPResponse.
     */
    @POST("/api/myleads-analytics/digital-check-in/get/registration-list/")
    Call<MPResponse> registrations(@HeaderMap HashMap<String, String> headers, @Body MPRequest request);

    /**
     * The decision reply uses the Response type from the retailInvoiceCancellation package.
     */
    @POST("/api/myleads-analytics/digital-check-in/registration-approval/")
    Call<Response> approval(@HeaderMap HashMap<String, String> headers, @Body MPPendingRequest request);
}
