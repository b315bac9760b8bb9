/*
 * Declares the Retrofit HTTP calls the app makes to the leads-analytics backend for zones,
 * regions, dealer codes, product lists with their fuel and colour options, and recommended
 * delivery dates. Every method takes a header map that Retrofit adds to the request, so the caller
 * supplies those headers on each call, while the JSON Content-Type header is fixed by annotation.
 * Each method returns an unexecuted Call that the caller must enqueue or execute. Request bodies
 * are serialized by the converter set on the Retrofit instance.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.ColorRequest;
import com.peldera.myleadsanalytics.data.api.redd.ColorResponse;
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.FuelRequest;
import com.peldera.myleadsanalytics.data.api.redd.FuelResponse;
import com.peldera.myleadsanalytics.data.api.redd.PLRequest;
import com.peldera.myleadsanalytics.data.api.redd.PLResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.redd.ReddRequest;
import com.peldera.myleadsanalytics.data.api.redd.ReddResponse;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneListRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AnalyticsApiService {

    /**
     * POST with no body; the zone list comes back in the same PPLResponse type that regions and
     * the product list use.
     */
    @POST("/api/myleads-analytics/myleads/readdata/zones/")
    @Headers("Content-Type: application/json")
    Call<PPLResponse> fetchZones(@HeaderMap HashMap<String, String> headers);

    @POST("/api/myleads-analytics/myleads/readdata/regions/")
    @Headers("Content-Type: application/json")
    Call<PPLResponse> fetchRegions(@HeaderMap HashMap<String, String> headers, @Body ZoneListRequest request);

    /**
     * Same path as fetchDealerCodesByRegion; this variant sends no region query parameter.
     */
    @GET("/api/myleads-analytics/v2/get/smtl/dealercode/")
    @Headers("Content-Type: application/json")
    Call<DealerCodeResponse> fetchDealerCodes(@HeaderMap HashMap<String, String> headers);

    /**
     * The region query is marked encoded, so its value goes into the URL as given without
     * percent-encoding, and the caller must pass an already encoded string.
     */
    @GET("/api/myleads-analytics/v2/get/smtl/dealercode/")
    @Headers("Content-Type: application/json")
    Call<DealerCodeResponse> fetchDealerCodesByRegion(@HeaderMap HashMap<String, String> headers, @Query(value = "region", encoded = true) String region);

    @POST("/api/myleads-analytics/pv/get/ppl/color/list/")
    @Headers("Content-Type: application/json")
    Call<ColorResponse> fetchColors(@HeaderMap HashMap<String, String> headers, @Body ColorRequest request);

    /**
     * Unlike the fuel, colour and PL list calls, this POST carries no body.
     */
    @POST("/api/myleads-analytics/pv/get/ppl/list/")
    @Headers("Content-Type: application/json")
    Call<PPLResponse> fetchPplList(@HeaderMap HashMap<String, String> headers);

    @POST("/api/myleads-analytics/pv/get/ppl/fuel/list/")
    @Headers("Content-Type: application/json")
    Call<FuelResponse> fetchFuelList(@HeaderMap HashMap<String, String> headers, @Body FuelRequest request);

    @POST("/api/myleads-analytics/pv/get/pl/list/")
    @Headers("Content-Type: application/json")
    Call<PLResponse> fetchPlList(@HeaderMap HashMap<String, String> headers, @Body PLRequest request);

    @POST("/api/myleads-analytics/get/pv/recommended/expected-delivery-date/")
    @Headers("Content-Type: application/json")
    Call<ReddResponse> fetchExpectedDeliveryDate(@HeaderMap HashMap<String, String> headers, @Body ReddRequest request);
}
