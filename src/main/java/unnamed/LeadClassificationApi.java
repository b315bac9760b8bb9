/*
 * Retrofit endpoint that fetches offline lead classification with caller-supplied request headers,
 * parsed as a SourceOfContactResponse.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.source_of_contact.SourceOfContactResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

public interface LeadClassificationApi {
    @GET("/api/myleads-analytics/get/offline/lead_classification/")
    Call<SourceOfContactResponse> getLeadClassification(@HeaderMap HashMap<String, String> headers);
}
