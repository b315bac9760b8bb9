/*
 * Retrofit interface with two POST calls that register or unregister a device token on the server.
 * Each call takes caller-supplied headers and a request body, and returns an unexecuted Call that
 * yields an FCMTokenResponse.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.registerdevice.FCMTokenResponse;
import com.peldera.myleadsanalytics.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.myleadsanalytics.data.api.registerdevice.UnregisterDeviceRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DeviceRegistrationApi {
    @POST("/api/myleads-analytics/pv/register/device/")
    Call<FCMTokenResponse> registerDevice(@HeaderMap HashMap<String, String> headers, @Body RegisterFCMTokenRequest request);
    @POST("/api/myleads-analytics/pv/unregister/device/")
    Call<FCMTokenResponse> unregisterDevice(@HeaderMap HashMap<String, String> headers,  @Body UnregisterDeviceRequest request);

}
