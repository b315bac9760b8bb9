/*
 * Callbacks a screen implements to receive alert-loading results: loaded alerts, a
 * duplicate-registration response, an empty result, request start, and error or toast messages.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;

public interface ManpowerAlertsView {
    void onAlertsLoaded(MPAlertsResponse mPAlertsResponse);

    void onDuplicateRegistration(MPAlertDuplicateRegResponse mPAlertDuplicateRegResponse);

    void onNoAlerts();

    void onRequestStart();

    void showError(String message);

    void showToast(String message);
}
