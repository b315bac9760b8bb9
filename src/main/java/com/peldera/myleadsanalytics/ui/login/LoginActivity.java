/*
 * Signs a user in and, through the AuthPresenter, runs the steps that follow a login: push-token
 * registration, a user-status check, and then either home or a refusal. Presence of input and
 * connectivity are checked before any request is made. The presenter calls back into the LoginView
 * methods here, which show or clear errors and the progress dialog. The session is kept in
 * SessionHolder.SESSION and the sign-in flags in PreferenceStore, and the status check decides
 * whether they stay.
 */
package com.peldera.myleadsanalytics.ui.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;
import com.peldera.myleadsanalytics.data.api.oid_user_status.OIDUserStatusResponce;
import com.peldera.myleadsanalytics.data.api.registerdevice.RegisterFCMTokenRequest;
import com.peldera.myleadsanalytics.ui.base.BaseNonAppActivity;
import com.peldera.myleadsanalytics.ui.navigationmenu.NavigationActivity;

import java.util.UUID;

import unnamed.ActivityLoginBinding;
import unnamed.ApiConfig;
import unnamed.AuthPresenter;
import unnamed.DialogHelper;
import unnamed.LoginView;
import unnamed.NetworkUtils;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SessionHolder;

/**
 * Sign-in: both fields are required; the server checks the password. On success the session
 * (login Data and token) is stored, the device registered for pushes, the user's status checked,
 * and home opened.
 */
public final class LoginActivity extends BaseNonAppActivity<ActivityLoginBinding, AuthPresenter> implements LoginView {

    public AuthPresenter presenter = new AuthPresenter();
    private EditText usernameText;
    private EditText passwordText;
    private TextView errorText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public AuthPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached before any click can start a login, so presenter callbacks have a
        // view to reach.
        presenter.attachView(this);
        usernameText = findViewById(R.id.etUsername);
        passwordText = findViewById(R.id.etPassword);
        errorText = findViewById(R.id.tvLoginError);
        findViewById(R.id.btnLogin).setOnClickListener(v -> signIn());
    }

    private void signIn() {
        String username = usernameText.getText().toString();
        String password = passwordText.getText().toString();
        // The keyboard is hidden whatever the outcome, before validation runs.
        DialogHelper.instance.hideKeyboard(this);
        // Order matters: empty fields are reported inline without touching the network, and only
        // then is connectivity checked, which shows a dialog instead.
        if (!presenter.validateCredentials(username, password)) {
            showError(getString(R.string.login_fields_required));
        } else if (!NetworkUtils.instance.isOnline(this)) {
            presenter.showNoInternet();
        } else {
            // Clears the previous error before a new attempt so that a stale message does not
            // remain.
            errorText.setVisibility(View.GONE);
            presenter.showProgress();
            presenter.login(new LoginRequest(username, password));
        }
    }

    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the session and the sign-in flags (the PIN flags false, so the dashboards do not ask
     * for a PIN right away), registers this install's push id, then checks the user's status.
     */
    @Override
    public void onLoginSuccess(LoginRequest loginRequest, LoginResponse loginResponse) {
        // The session is stored before the registration and status requests below are made.
        SessionHolder.SESSION.setLoginData(loginResponse.getData());
        SessionHolder.SESSION.setTokenData(loginResponse.getToken());
        PreferenceStore store = new PreferenceStore(this);
        store.putBoolean(PrefKeys.instance.loggedOutKey(), false);
        store.putBoolean(PrefKeys.instance.activeFlagKey(), false);
        store.putBoolean(PrefKeys.instance.backgroundFlagKey(), false);
        store.putBoolean(PrefKeys.instance.pinRequiredKey(), false);
        // The push id is reused across sign-ins: a random UUID is generated and saved only when
        // none is stored, so signing in again registers the same id.
        String fcmId = store.getString(PrefKeys.instance.fcmKey());
        if (fcmId == null || fcmId.isEmpty()) {
            fcmId = UUID.randomUUID().toString();
            store.putString(PrefKeys.instance.fcmKey(), fcmId);
        }
        // Registration sends the device id, the API key, the push id and the platform string
        // "android".
        presenter.registerFcmToken(new RegisterFCMTokenRequest(ApiConfig.instance.deviceId(this),
                ApiConfig.instance.apiKey(), fcmId, "android"));
        // The status check ends in onUserStatus, which hides the progress that signIn started.
        presenter.checkUserStatus();
    }

    /** An active user goes home; any other status is refused and the session dropped. */
    @Override
    public void onUserStatus(OIDUserStatusResponce status) {
        presenter.hideProgress();
        // An inactive user has the session cleared and loggedOut set back to true, undoing what
        // onLoginSuccess stored, so they stay signed out.
        if (status.is_active()) {
            startActivity(new Intent(this, NavigationActivity.class));
            finish();
        } else {
            SessionHolder.SESSION.clearSession();
            new PreferenceStore(this).putBoolean(PrefKeys.instance.loggedOutKey(), true);
            showError(getString(R.string.login_inactive));
        }
    }

    @Override
    public void onLoginError(String message, LoginRequest loginRequest) {
        // Every failure path hides the progress shown in signIn before showing the message inline.
        presenter.hideProgress();
        showError(message);
    }

    @Override
    public void showErrorMessage(String message, String status) {
        presenter.hideProgress();
        showError(message);
    }

    @Override
    public void showLoading() {
        DialogHelper.instance.showProgressDialog(this);
    }

    @Override
    public void hideLoading() {
        DialogHelper.instance.hideProgressDialog();
    }

    @Override
    public void showNoInternetDialog() {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(R.string.action_check_network)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showErrorDialog() {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setMessage(R.string.login_error)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * LoginView requires this method; this screen has nothing to do when a device is unregistered.
     */
    @Override
    public void onDeviceUnregistered() {
    }
}
