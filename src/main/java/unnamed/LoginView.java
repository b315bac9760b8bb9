package unnamed;

import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.oid_user_status.OIDUserStatusResponce;

/**
 * Callbacks for a login screen. retryLogin hands back the request so the same request can be sent
 * again.
 */
public interface LoginView {
    void hideProgress();

    void onError();

    void onLoginResult(LoginRequest loginRequest, LoginResponse loginResponse);

    void onLogout();

    void onNavigateNext();

    void onOidStatus(OIDUserStatusResponce oIDUserStatusResponce);

    void retryLogin(String message, LoginRequest loginRequest);

    void showMessage(String title, String message);

    void showProgress();
}
