/*
 * Each method starts one repository call and routes its callback to the matching NavigationMvpView
 * method. The count fetches share reportError, which chooses API or network error from the error
 * code and builds the text with message. unregisterDevice is different: its failure goes to
 * onLogoutResult with the "logout" marker, and an exception thrown while starting the call goes to
 * onError. showProgressBar sends no request; it only shows the strip and asks the host to log out.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.peldera.myleadsanalytics.data.api.notification.NotificationCountResponse;
import com.peldera.myleadsanalytics.data.api.registerdevice.FCMTokenResponse;
import com.peldera.myleadsanalytics.data.api.registerdevice.UnregisterDeviceRequest;
import com.peldera.myleadsanalytics.data.api.resource_mangement.ResourceManagmentCountResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RicCountResponce;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the home shell: the three badge counts and the logout's device unregistration.
 * Like AuthPresenter, each callback reads the view again and drops the result when it is gone.
 */
public final class NavigationPresenter extends BasePresenter<NavigationMvpView> {

    /** The server's detail, else msg, else "". */
    private static String message(ApiError error) {
        // An empty detail falls through to msg, and a null msg becomes "", so views never receive
        // null. Example: detail "" with msg "Timeout" gives "Timeout".
        if (error.getDetail().length() != 0) {
            return error.getDetail();
        }
        return error.getMsg() == null ? "" : error.getMsg();
    }

    /** A reply from the server (it has a status code) is an API error; no reply is a network error. */
    private void reportError(ApiError error) {
        NavigationMvpView view = getView();
        if (view == null) return;
        // Only a null code is treated as no reply; any present code routes to onApiError.
        if (error.getError_code() != null) {
            view.onApiError(message(error));
        } else {
            view.onNetworkError(message(error));
        }
    }

    /**
     * Success goes on with the logout (onRequestSuccess); a refusal is only shown (marker
     * "logout"), so the user stays signed in.
     */
    public final void unregisterDevice(UnregisterDeviceRequest request) {
        try {
            // A new repository is built for every call, so nothing is kept between logouts.
            new FcmRepository().unregisterDevice(request, new ApiCallback<FCMTokenResponse, ApiError>() {
                @Override
                public void onSuccess(FCMTokenResponse responseData) {
                    NavigationMvpView view = getView();
                    // A null msg becomes "" before it reaches the view.
                    if (view != null) view.onRequestSuccess(responseData.getMsg() == null ? "" : responseData.getMsg());
                }

                @Override
                public void onFailure(ApiError failureData) {
                    NavigationMvpView view = getView();
                    // This uses message directly, not reportError, so API and network failures
                    // reach the view in the same way here.
                    if (view != null) view.onLogoutResult(message(failureData), "logout");
                }
            });
        } catch (Exception exception) {
            // This catch only sees what is thrown while building or enqueuing the call; later
            // failures arrive through onFailure. String.valueOf turns a null exception message
            // into "null".
            NavigationMvpView view = getView();
            if (view != null) view.onError(String.valueOf(exception.getMessage()));
        }
    }

    /** Shows the progress strip over the screen, then signs out. */
    public final void showProgressBar(Activity activity, LinearLayout progressView) {
        // A null strip is skipped, but performLogout still runs.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        NavigationMvpView view = getView();
        if (view != null) view.performLogout();
    }

    public final void fetchNotificationCount() {
        // Each count fetch uses a fresh DashboardRepository. The three can be in flight at once,
        // and nothing here orders their replies.
        new DashboardRepository().fetchNotificationCount(new ApiCallback<NotificationCountResponse, ApiError>() {
            @Override
            public void onSuccess(NotificationCountResponse responseData) {
                NavigationMvpView view = getView();
                if (view != null) view.onNotificationCountLoaded(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                // A count failure surfaces as onApiError or onNetworkError, never onError.
                reportError(failureData);
            }
        });
    }

    public final void fetchResourceCount() {
        new DashboardRepository().fetchResourceCount(new ApiCallback<ResourceManagmentCountResponse, ApiError>() {
            @Override
            public void onSuccess(ResourceManagmentCountResponse responseData) {
                NavigationMvpView view = getView();
                if (view != null) view.onResourceCountLoaded(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                reportError(failureData);
            }
        });
    }

    public final void fetchRicCount() {
        new DashboardRepository().fetchRicCount(new ApiCallback<RicCountResponce, ApiError>() {
            @Override
            public void onSuccess(RicCountResponce responseData) {
                NavigationMvpView view = getView();
                if (view != null) view.onRicCountLoaded(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                reportError(failureData);
            }
        });
    }
}
