/*
 * Declares Retrofit endpoints for alert lists, alert details and alert status updates. Each method
 * POSTs its request object as JSON with the fixed Content-Type header plus whatever entries the
 * caller puts in the header map. Each returns a Call that has not yet been executed.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MpAlertApi {
    /**
     * This path starts with "/", so Retrofit resolves it from the host root. The paths below lack
     * it and resolve relative to the base URL's path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/myleads-analytics/digital-check-in/get/digital-alert-list/")
    Call<MPAlertsResponse> digitalAlertList( @HeaderMap HashMap<String ,String>  headers,@Body MPAlertsRequest model);

    /**
     * The mismatch, duplicate-at-checkin and duplicate-at-registration endpoints share one request
     * type and one response type and differ only in path.
     */
    @Headers({"Content-Type: application/json"})
    @POST("api/myleads-analytics/digital-check-in/get/alert-details/mismatch-face-at-checkin/")
    Call<MPAlertDuplicateRegResponse> mismatchFaceAtCheckin(@HeaderMap HashMap<String ,String>  headers,@Body MPAlertDuplicateRegRequest model);

    @Headers({"Content-Type: application/json"})
    @POST("api/myleads-analytics/digital-check-in/get/alert-details/duplicate-face-at-checkin/")
    Call<MPAlertDuplicateRegResponse> duplicateFaceAtCheckin(@HeaderMap HashMap<String ,String>  headers,@Body MPAlertDuplicateRegRequest model);

    @Headers({"Content-Type: application/json"})
    @POST("api/myleads-analytics/digital-check-in/alert-status-update/")
    Call<MPAlertUpdateResponse> updateAlertStatus(@HeaderMap HashMap<String ,String>  headers, @Body MPAlertUpdateRequest model);


    @Headers({"Content-Type: application/json"})
    @POST("api/myleads-analytics/digital-check-in/get/alert-details/duplicate-face-at-registration/")
    Call<MPAlertDuplicateRegResponse> duplicateFaceAtRegistration(@HeaderMap HashMap<String ,String>  headers,@Body MPAlertDuplicateRegRequest model);
}
