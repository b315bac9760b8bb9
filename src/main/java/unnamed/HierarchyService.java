/*
 * Declares the one Retrofit endpoint for the hierarchy: a POST whose body is a HierarchyRequest
 * and whose headers the caller supplies as a map.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The sales hierarchy: the people under one position.
 */
public interface HierarchyService {
    @POST("/api/myleads-analytics/v2/get/smtl/hierarchy/")
    Call<HierarchyResponse> hierarchy(@HeaderMap HashMap<String, String> headers, @Body HierarchyRequest request);
}
