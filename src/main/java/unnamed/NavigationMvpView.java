/*
 * NavigationPresenter drives these callbacks. Failures split into a generic onError, a server
 * reply (onApiError) and no reply (onNetworkError). The unregister outcome arrives as
 * onRequestSuccess or onLogoutResult, and each of the three counts has its own loaded callback.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.notification.NotificationCountResponse;
import com.peldera.myleadsanalytics.data.api.resource_mangement.ResourceManagmentCountResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RicCountResponce;

/**
 * The home shell as NavigationPresenter reports to it: the badge counts, the logout outcome and
 * errors.
 */
public interface NavigationMvpView {
    void onError(String error);

    void onApiError(String error);

    void onNetworkError(String error);

    /** marker "logout": show res only; anything else goes on with the logout. */
    void onLogoutResult(String res, String marker);

    void onRequestSuccess(String msg);

    /**
     * Called from showProgressBar after the progress strip is made visible.
     */
    void performLogout();

    void onNotificationCountLoaded(NotificationCountResponse response);

    void onResourceCountLoaded(ResourceManagmentCountResponse response);

    void onRicCountLoaded(RicCountResponce response);
}
