package unnamed;

import com.peldera.myleadsanalytics.data.api.registerdevice.FCMTokenResponse;
import com.peldera.myleadsanalytics.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.myleadsanalytics.data.api.registerdevice.UnregisterDeviceRequest;

import java.util.HashMap;

/**
 * Both calls take headers per request and return the same FCMTokenResponse type.
 */
public interface DeviceRegistrationApi {
    @post("/api/myleads-analytics/pv/register/device/")
    ApiCall<FCMTokenResponse> registerDevice(@HeaderMap HashMap<String, String> headers, @Body RegisterFCMTokenRequest request);
    /**
     * Unregistering sends its own request type, not the registration body.
     */
    @post("/api/myleads-analytics/pv/unregister/device/")
    ApiCall<FCMTokenResponse> unregisterDevice(@HeaderMap HashMap<String, String> headers,  @Body UnregisterDeviceRequest request);

}
