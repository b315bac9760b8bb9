/*
 * Runs the splash screen: it stamps the version label, records in preferences that the app has
 * started, and routes to login, home or an update prompt according to callbacks on the SplashView
 * interface. onCreate attaches this activity to the presenter before calling init. The version
 * check goes fetchAppVersion → checkAppVersion, which shows a progress dialog and hands the
 * request to the presenter. goToLogin, goToHome and onUpdateRequired each hide that dialog before
 * acting.
 */
package com.peldera.myleadsanalytics.ui.splash;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.appVersion.AppVersionRequest;
import com.peldera.myleadsanalytics.ui.base.BaseNonAppActivity;
import com.peldera.myleadsanalytics.ui.login.LoginActivity;
import com.peldera.myleadsanalytics.ui.navigationmenu.NavigationActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.SplashBinding;
import unnamed.SplashPresenter;
import unnamed.SplashView;
import unnamed.DialogHelper;
import unnamed.ViewIds2;

public final class SplashActivity extends BaseNonAppActivity<SplashBinding, SplashPresenter> implements SplashView {

    /**
     * Created with the activity and handed to the base class through getPresenter; onCreate
     * attaches it to this view before init runs.
     */
    public SplashPresenter presenter = new SplashPresenter();
    /**
     * Holds findViewById results keyed by resource id, filled lazily by getCachedView; only views
     * that were found are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    private static final int SCREEN_ID = 101;

    @Override
    public int getScreenId() {
        return SCREEN_ID;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.attachView(this);
        presenter.init(this);

        TextView versionText = (TextView) getCachedView(ViewIds2.tvVersion);

        String format = getResources().getString(R.string.version);
        // Fills the version string resource with a fixed "3.2.3", the same literal fetchAppVersion
        // sends as versionName, so the two must be changed together.
        String formattedText = String.format(
                format,
                "3.2.3"
        );

        versionText.setText(formattedText);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Writes true under the app-started key on every start, not only the first.
        new PreferenceStore(this)
                .putBoolean(PrefKeys.instance.getAppStartedKey(), true);
    }

    @Override
    public void goToLogin() {
        DialogHelper.instance.hideProgressDialog();
        // finish after startActivity removes the splash from the back stack, so Back from the next
        // screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void goToHome() {
        DialogHelper.instance.hideProgressDialog();
        startActivity(new Intent(this, NavigationActivity.class));
        finish();
    }

    @Override
    public void onErrorServer(String str) {
        try {
            // Any exception from showing the toast is swallowed so an error report cannot crash
            // the splash.
            DialogHelper.instance.showToast(this, str);
        } catch (Exception unused) {}
    }

    @Override
    public void onUpdateRequired(boolean varForceFully, String url, boolean isDraft) {
        DialogHelper.instance.hideProgressDialog();

        showUpdateDialog(
                getString(R.string.update_app),
                varForceFully,
                url,
                isDraft
        );
    }

    /**
     * Builds a non-cancelable prompt; "update now" opens url with ACTION_VIEW and closes the
     * splash, so the user must pick a button.
     */
    public final void showUpdateDialog(
            String message,
            boolean forceUpdate,
            final String url,
            boolean isDraft
    ) {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(
                getString(R.string.update_now),
                (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    finish();
                }
        );

        // Only an optional update can be postponed
        if (!forceUpdate && isDraft) {
            // Example: forceUpdate=false with isDraft=true adds "later", which cancels via the
            // presenter and closes the splash; forceUpdate=true, or isDraft=false, leaves only
            // "update now".
            builder.setNegativeButton(
                    getString(R.string.update_later),
                    (dialog, which) -> {
                        presenter.cancelUpdate();
                        finish();
                    }
            );
        }

        builder.show();
    }

    @Override
    public void fetchAppVersion() {

        // Fixed identity values sent to the version check together with the platform string
        // "android".
        String packageName = "com.peldera.myleadsanalytics";
        String versionCode = "49";
        String versionName = "3.2.3";

        AppVersionRequest request =
                new AppVersionRequest(
                        packageName,
                        "android",
                        versionCode,
                        versionName
                );

        checkAppVersion(request);
    }

    @Override
    public void onUpdateSuccess(String message) {
        showMessageDialog(message);
    }

    /**
     * Single OK button that closes the splash; setCancelable(false) means OK is the only way out.
     */
    public final void showMessageDialog(String message) {

        AlertDialog.Builder builder =
                new AlertDialog.Builder(this, R.style.AlertDialogTheme);

        builder.setMessage(message);
        builder.setCancelable(false);

        builder.setPositiveButton(
                getString(R.string.ok),
                (dialog, which) -> finish()
        );

        builder.show();
    }

    /**
     * On a miss it calls findViewById and stores the view only if non-null, so an absent id
     * returns null and is searched again on each call.
     */
    public View getCachedView(int resId) {
        if (!viewCache.containsKey(resId)) {
            View view = findViewById(resId);
            if (view != null) {
                viewCache.put(resId, view);
            }
        }
        return viewCache.get(resId);
    }

    public final void checkAppVersion(AppVersionRequest versionRequest) {
        // The progress dialog is shown before the request and hidden by whichever routing callback
        // follows.
        DialogHelper.instance.showProgressDialog(this);
        presenter.checkVersion(this, versionRequest);
    }
}
