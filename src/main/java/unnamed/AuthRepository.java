/*
 * Wraps AuthApi for login and user status, and hands each result through ApiCallbackAdapter to the
 * caller's callback. The Retrofit instance comes from ServiceLocator, configured from AppConfig.
 * Calls are enqueued, so results arrive asynchronously and not before the method returns.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Login and user status through AuthApi, built as PplRepository builds its service.
 */
public final class AuthRepository {
    public final AuthApi service;

    public AuthRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // service is null when the locator has no Retrofit instance for this configuration.
        this.service = scope != null ? scope.create(AuthApi.class) : null;
    }

    public final void login(LoginRequest request, ApiCallback<LoginResponse, ApiError> callback) {
        // Headers are built for each call, so a token stored after this repository was created is
        // still sent.
        service.login(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchUserStatus(ApiCallback<OIDUserStatusResponce, ApiError> callback) {
        service.userStatus(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
