/*
 * One Retrofit GET with no body or parameters: the caller supplies only the header map, and the
 * returned Call has not yet run.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.searchmodel.LeadCategoryResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * The lead categories the enquiry search offers.
 */
public interface LeadCategoryApi {
    @GET("/api/myleads-analytics/get/lead_category/")
    Call<LeadCategoryResponse> getLeadCategories(@HeaderMap HashMap<String, String> headers);
}
