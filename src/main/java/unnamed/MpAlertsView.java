/*
 * Callbacks through which the presenter reports manpower alert results to a screen. Every method
 * has an empty default, so a screen overrides only the ones it reacts to, and the rest are
 * ignored.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertDuplicateRegResponse;
import com.peldera.myleadsanalytics.data.api.manpower_alerts.MPAlertsResponse;

/**
 * The manpower alert screens as MpAlertsPresenter sees them: the alert list, one alert's details,
 * the status update, the Open/Closed tabs and errors. Each screen overrides what it shows.
 */
public interface MpAlertsView {
    default void onAlertsFetched(MPAlertsResponse responseData) {
    }

    default void onDuplicateRegResponse(MPAlertDuplicateRegResponse responseData) {
    }

    default void onUpdateSuccess(String msg) {
    }

    /**
     * Without an override, errors are dropped.
     */
    default void showError(String message) {
    }

    default void showRefreshAlerts() {
    }

    default void clearList() {
    }

    default void onEmptyResponse() {
    }

    default void onRequestCompleted() {
    }

    default void onMessage(String message) {
    }
}
