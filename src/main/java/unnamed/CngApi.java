/*
 * Retrofit declarations for the CNG calculator: two GETs for the state and product lists, and one
 * POST that sends a CngCalculateRequest as JSON. Every call takes its headers as a map from the
 * caller, so each request carries whatever headers that caller built. On the POST, the fixed
 * Content-Type is sent alongside those headers.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.cng_calculator.CngCalculateRequest;
import com.peldera.myleadsanalytics.data.api.cng_calculator.CngCalculatorResponse;
import com.peldera.myleadsanalytics.data.api.cng_calculator.PPLResponse;
import com.peldera.myleadsanalytics.data.api.cng_calculator.StateResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The CNG calculator's states and products, and the saving calculation.
 */
public interface CngApi {
    @GET("/api/myleads-analytics/get/cng/states/")
    Call<StateResponse> fetchStateList(@HeaderMap HashMap<String, String> headers);

    @GET("/api/myleads-analytics/get/cng/ppl/")
    Call<PPLResponse> fetchPplList(@HeaderMap HashMap<String, String> headers);

    @POST("/api/myleads-analytics/cng/calculate/")
    @Headers("Content-Type: application/json")
    Call<CngCalculatorResponse> calculateCng(@HeaderMap HashMap<String, String> headers, @Body CngCalculateRequest request);
}
