/*
 * A Retrofit interface whose methods each POST a JSON body and return a Call for the caller to
 * enqueue or execute. Each method sends the fixed Content-Type header, and the caller's map is
 * added as extra headers on that one call. The base URL and client come from ServiceLocator.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityRequest;
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse;
import com.peldera.myleadsanalytics.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.myleadsanalytics.data.api.updateactivity_model.CreateUpdateActivityResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The activities of an opportunity (its activity log), and creating one. search and
 * searchActivities are one call.
 */
public interface SearchActivityService {

    /**
     * The path begins with a slash, so Retrofit resolves it from the host root and ignores any
     * path part of the base URL.
     */
    @POST("/api/myleads-analytics/get/activity/search/")
    @Headers("Content-Type: application/json")
    Call<SearchActivityResponse> searchActivities(@HeaderMap HashMap<String, String> headers, @Body SearchActivityRequest request);

    @POST("/api/myleads-analytics/get/activity/search/")
    @Headers("Content-Type: application/json")
    Call<SearchActivityResponse> search(@HeaderMap HashMap<String, String> headers, @Body SearchActivityRequest request);

    /**
     * A different path and reply type from the two searches; the reply is a
     * CreateUpdateActivityResponse.
     */
    @POST("/api/myleads-analytics/create/activity/")
    @Headers("Content-Type: application/json")
    Call<CreateUpdateActivityResponse> createActivity(@HeaderMap HashMap<String, String> headers, @Body CreateUpdateActivityRequest request);
}
