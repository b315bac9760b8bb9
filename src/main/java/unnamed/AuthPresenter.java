/*
 * Drives the login screen. Each action builds a fresh repository, sends one request and routes the
 * callback result to the attached LoginView. A success hands the response object to a view method.
 * A failure prefers the error's detail text and falls back to its msg when detail is empty. Every
 * callback looks up the view again with getView() and does nothing when that is null, so a result
 * that arrives with no view attached is dropped. Exceptions thrown while starting a request are
 * caught and discarded, and the view is left untouched.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.myleadsanalytics.data.api.registerdevice.FCMTokenResponse;
import com.peldera.myleadsanalytics.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.myleadsanalytics.data.api.registerdevice.UnregisterDeviceRequest;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class AuthPresenter extends BasePresenter<LoginView> {

    /**
     * Fetches the user's status. On success the whole response goes to onUserStatus. On failure an
     * error message is shown, tagged with the "notlogout" marker.
     */
    public final void checkUserStatus() {
        AuthRepository repository = new AuthRepository();
        try {
            repository.fetchUserStatus(new ApiCallback<OIDUserStatusResponce, ApiError>() {
                @Override
                public void onSuccess(OIDUserStatusResponce responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");

                    LoginView mView = getView();
                    if (mView != null) {
                        mView.onUserStatus(responseData);
                    }


                }

                @Override
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    // The same marker string is passed on both failure branches, and also in
                    // unregisterDevice, as showErrorMessage's second argument.
                    String stat = "notlogout";
                    // An empty detail means the text comes from msg, with a null msg shown as ""
                    // rather than skipped. Any non-empty detail is shown as it is.
                    if (failureData.getDetail().length() == 0) {
                        LoginView mView = getView();
                        if (mView == null) return;
                        String msg = failureData.getMsg();
                        mView.showErrorMessage(msg == null ? "" : msg, stat);
                        return;
                    } else {
                        LoginView mView = getView();
                        if (mView == null) return;
                        mView.showErrorMessage(failureData.getDetail(), stat);
                        return;
                    }

                }

            });
        } catch (Exception exception) {
        }

    }

    /**
     * Returns false when either field is empty. Null already fails the not-null checks above, so
     * TextUtils.isEmpty only catches length zero here. Whitespace is not trimmed: ("a", " ")
     * returns true.
     */
    public final boolean validateCredentials(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        if (TextUtils.isEmpty(username)) {

            return false;
        } else if (TextUtils.isEmpty(password)) {

            return false;
        }
        return true;

    }

    /**
     * Sends the login request and hands both the original request and the response or error text
     * back to the view, so the view sees which credentials the result belongs to.
     */
    public final void login(final LoginRequest loginRequest) {
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
        AuthRepository repository = new AuthRepository();

        try {
            AppLogger.INSTANCE.log("login request");
            repository.login(loginRequest, new ApiCallback<LoginResponse, ApiError>() {

                @Override
                public void onSuccess(LoginResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    // The full response is serialized with Gson into the log line before the view
                    // is told.
                    AppLogger.INSTANCE.log("login response" + new Gson().toJson(responseData));
                    LoginView view = getView();
                    if (view != null) {
                        view.onLoginSuccess(loginRequest, responseData);

                    }
                }

                @Override
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String msg;
                    if (failureData.getDetail().length() == 0) {
                        msg = failureData.getMsg();
                        // When detail is empty and msg is null, the view gets no onLoginError call
                        // at all. This differs from checkUserStatus, which shows "" in that case.
                        if (msg != null) {

                            LoginView view = getView();
                            if (view != null) {
                                view.onLoginError(msg, loginRequest);

                            }
                        }
                        // This runs even when msg is null, and string concatenation then logs the
                        // text "login errornull".
                        AppLogger.INSTANCE.log("login error" + failureData.getMsg());
                    } else {
                        LoginView v = getView();
                        if (v != null) {


                            v.onLoginError(failureData.getDetail(), loginRequest);
                        }
                        AppLogger.INSTANCE.log("login error" + failureData.getDetail());
                    }

                }
            });
        } catch (Exception exception) {

        }

    }

    /**
     * The four helpers below only forward to the view when one is attached and do nothing
     * otherwise.
     */
    public final void showProgress() {
        LoginView view = getView();
        if (view != null) {
            view.showLoading();
        }
    }

    public final void hideProgress() {
        LoginView view = getView();
        if (view != null) view.hideLoading();
    }

    public final void showNoInternet() {
        LoginView view = getView();
        if (view != null) view.showNoInternetDialog();
    }

    public final void showError() {
        LoginView view = getView();
        if (view != null) view.showErrorDialog();
    }

    /**
     * Registers the device token. The request is logged as Gson JSON before sending, and the
     * outcome is handled by RegisterFcmCallback, which only logs and never reaches the view.
     */
    public final void registerFcmToken(RegisterFCMTokenRequest loginRequest) {
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
        FcmRepository fcmRepository = new FcmRepository();
        AppLogger.INSTANCE.log("register request " + new Gson().toJson(loginRequest));
        try {
            fcmRepository.registerFcmToken(loginRequest, new RegisterFcmCallback());
        } catch (Exception exception) {

        }

    }

    /**
     * Unregisters the device. Success calls onDeviceUnregistered. Failure uses the same
     * detail-then-msg message choice and "notlogout" marker as checkUserStatus.
     */
    public final void unregisterDevice(final UnregisterDeviceRequest loginRequest) {
        Intrinsics.checkNotNullParameter(loginRequest, "loginRequest");
        FcmRepository fcmRepository = new FcmRepository();
        try {
            fcmRepository.unregisterDevice(loginRequest, new ApiCallback<FCMTokenResponse, ApiError>() {

                @Override
                public void onSuccess(FCMTokenResponse responseData) {
                    Intrinsics.checkNotNullParameter(responseData, "responseData");
                    LoginView v = getView();
                    if (v != null) v.onDeviceUnregistered();
                }

                @Override
                public void onFailure(ApiError failureData) {
                    Intrinsics.checkNotNullParameter(failureData, "failureData");
                    String stat = "notlogout";
                    if (failureData.getDetail().length() == 0) {
                        LoginView v = getView();
                        if (v != null) {
                            String msg = failureData.getMsg();
                            v.showErrorMessage(msg == null ? "" : msg, stat);
                        }
                    } else {
                        LoginView v = getView();
                        if (v == null) return;
                        v.showErrorMessage(failureData.getDetail(), stat);
                    }
                }
            });
        } catch (Exception exception) {

        }

    }
}
