package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;

/**
 * The manpower alert screens as MpAlertsPresenter sees them: the alert list, one alert's details,
 * the status update, the Open/Closed tabs and errors.
 */
public interface MpAlertsView {
    void onAlertsFetched(MPAlertsResponse responseData);

    void onDuplicateRegResponse(MPAlertDuplicateRegResponse responseData);

    void onUpdateSuccess(String msg);

    void showError(String message);

    void showRefreshAlerts();

    void clearList();
}
