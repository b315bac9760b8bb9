/*
 * Builds one DeviceRegistrationApi service from ServiceLocator's Retrofit instance for the current
 * configuration. It then sends register and unregister requests, wrapping the caller's callback in
 * ApiCallbackAdapter.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.registerdevice.FCMTokenResponse;
import com.peldera.myleadsanalytics.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.myleadsanalytics.data.api.registerdevice.UnregisterDeviceRequest;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Device (push token) registration through DeviceRegistrationApi.
 */
public final class FcmRepository {
    public final DeviceRegistrationApi service;

    public FcmRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(DeviceRegistrationApi.class) : null;
    }

    public final void registerFcmToken(RegisterFCMTokenRequest request, ApiCallback<FCMTokenResponse, ApiError> callback) {
        // The auth token is read from ApiConfig on every request, so a token changed after
        // construction is still the one sent.
        service.registerDevice(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void unregisterDevice(UnregisterDeviceRequest request, ApiCallback<FCMTokenResponse, ApiError> callback) {
        service.unregisterDevice(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
