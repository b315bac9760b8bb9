/*
 * Retrofit declaration of one JSON POST that returns an opportunity's test-drive feedback. The
 * header map is supplied on each call, and TdFeedbackViewModel fills it from ApiConfig's auth
 * token.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tdfeedback.ResponceGetTDFeedback;
import com.peldera.myleadsanalytics.data.api.tdfeedback.TdFeedbackRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The test-drive feedback of an opportunity.
 */
public interface TdFeedbackApi {
    @POST("/api/myleads-analytics/get/td/feedback/")
    @Headers("Content-Type: application/json")
    Call<ResponceGetTDFeedback> fetchTdFeedback(@HeaderMap HashMap<String, String> headers, @Body TdFeedbackRequest request);
}
