package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertUpdateResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsRequest;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;

import java.util.HashMap;

/**
 * Every call sends a JSON body plus the caller's header map, added per request. The fixed
 * Content-Type means each request model must serialize as JSON.
 */
public interface MpAlertApi {
    @StaticHeaders({"Content-Type: application/json"})
    @Endpoint("/api/myleads-analytics/digital-check-in/get/digital-alert-list/")
    ApiCall<MPAlertsResponse> digitalAlertList( @HeaderMapParam HashMap<String ,String>  headers,@BodyParam MPAlertsRequest model);

    /**
     * The three alert-detail calls share one request and one response type, so a field added for
     * one endpoint is sent and parsed for all three.
     */
    @StaticHeaders({"Content-Type: application/json"})
    @Endpoint("api/myleads-analytics/digital-check-in/get/alert-details/mismatch-face-at-checkin/")
    ApiCall<MPAlertDuplicateRegResponse> mismatchFaceAtCheckin(@HeaderMapParam HashMap<String ,String>  headers,@BodyParam MPAlertDuplicateRegRequest model);

    @StaticHeaders({"Content-Type: application/json"})
    @Endpoint("api/myleads-analytics/digital-check-in/get/alert-details/duplicate-face-at-checkin/")
    ApiCall<MPAlertDuplicateRegResponse> duplicateFaceAtCheckin(@HeaderMapParam HashMap<String ,String>  headers,@BodyParam MPAlertDuplicateRegRequest model);

    @StaticHeaders({"Content-Type: application/json"})
    @Endpoint("api/myleads-analytics/digital-check-in/alert-status-update/")
    ApiCall<MPAlertUpdateResponse> updateAlertStatus(@HeaderMapParam HashMap<String ,String>  headers, @BodyParam MPAlertUpdateRequest model);


    @StaticHeaders({"Content-Type: application/json"})
    @Endpoint("api/myleads-analytics/digital-check-in/get/alert-details/duplicate-face-at-registration/")
    ApiCall<MPAlertDuplicateRegResponse> duplicateFaceAtRegistration(@HeaderMapParam HashMap<String ,String>  headers,@BodyParam MPAlertDuplicateRegRequest model);
}
