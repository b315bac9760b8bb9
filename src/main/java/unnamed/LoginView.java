package unnamed;

import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.oid_user_status.OIDUserStatusResponce;

/**
 * Callbacks for a login screen. onLoginError hands back the request so the same request can be sent
 * again.
 */
public interface LoginView {
    void hideLoading();

    void showErrorDialog();

    void onLoginSuccess(LoginRequest loginRequest, LoginResponse loginResponse);

    void onDeviceUnregistered();

    void showNoInternetDialog();

    void onUserStatus(OIDUserStatusResponce oIDUserStatusResponce);

    void onLoginError(String message, LoginRequest loginRequest);

    void showErrorMessage(String message, String status);

    void showLoading();
}
