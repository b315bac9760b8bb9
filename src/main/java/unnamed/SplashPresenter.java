/*
 * Drives the splash screen. init keeps the application context, stores the device id and asks the
 * view to fetch the app version, while checkVersion sends the version request through
 * DashboardRepository. Its callback either asks the view to prompt for an update or calls route,
 * and a failed request shows the error before routing. route needs the context set by init or
 * checkVersion to read PreferenceStore.
 */
package unnamed;

import android.content.Context;

import com.peldera.myleadsanalytics.data.api.appVersion.ApiVersionResponseApi;
import com.peldera.myleadsanalytics.data.api.appVersion.AppVersionRequest;
import com.peldera.myleadsanalytics.data.api.appVersion.Data;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the splash: records the device id, asks for the version check, and routes. A newer
 * version (code above 49) that is forced or recommended asks for the update; otherwise, and after
 * "Later" or a failed check, a signed-in user goes home and anyone else to login (a missing
 * logged-out flag reads true, so a fresh install lands on login).
 */
public final class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * The version code this build compares against: a latest_ver_code of 50 or more counts as
     * newer, 49 does not.
     */
    private static final int VERSION_CODE = 49;
    private Context context;

    public final void init(Context ctx) {
        context = ctx.getApplicationContext();
        AppConfig.instance.setDeviceId(ApiConfig.instance.deviceId(context));
        SplashView view = getView();
        if (view != null) view.fetchAppVersion();
    }

    public final void checkVersion(Context ctx, AppVersionRequest request) {
        context = ctx.getApplicationContext();
        new DashboardRepository().checkAppVersion(request, new ApiCallback<ApiVersionResponseApi, ApiError>() {
            @Override
            public void onSuccess(ApiVersionResponseApi responseData) {
                SplashView view = getView();
                if (view == null) return;
                // Only the first entry of the data list is considered; an empty list goes straight
                // to route.
                Data latest = responseData.getData().isEmpty() ? null : responseData.getData().get(0);
                // For example, a code of "52" with only is_recommended_update set prompts a
                // non-forced update, while "50" with neither flag routes straight on. parseInt
                // throws on a non-numeric code.
                if (latest != null && Integer.parseInt(latest.getLatest_ver_code()) > VERSION_CODE
                        && (latest.is_force_update() || latest.is_recommended_update())) {
                    view.onUpdateRequired(latest.is_force_update(), latest.getApp_redirect_url(), latest.is_recommended_update());
                } else {
                    route();
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                SplashView view = getView();
                if (view == null) return;
                // An empty detail falls back to msg, and a null msg is sent as an empty string.
                String msg = failureData.getDetail().length() != 0 ? failureData.getDetail() : failureData.getMsg();
                view.onErrorServer(msg == null ? "" : msg);
                route();
            }
        });
    }

    /** "Later" on a recommended update: go on as if up to date. */
    public final void cancelUpdate() {
        route();
    }

    private void route() {
        SplashView view = getView();
        if (view == null || context == null) return;
        if (!new PreferenceStore(context).getBoolean(PrefKeys.instance.loggedOutKey())) {
            view.goToHome();
        } else {
            view.goToLogin();
        }
    }
}
