/*
 * Callbacks a screen can receive for manpower approval: loading state, results, messages and
 * check-in responses. Every method has an empty default body, so an implementer overrides only the
 * events it handles.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_approval.MPResponse;
import com.peldera.myleadsanalytics.data.api.man_power_dashboard.CheckInRegistrationResponse;

public interface ManPowerApprovalView {

    default void onSuccess(MPResponse body) {
    }

    default void onError(String message) {
    }

    default void onLoadStarted() {
    }

    default void onLoadFinished() {
    }

    default void showError(String message) {
    }

    default void onSuccessMessage(String msg) {
    }

    default void onFailureMessage(String msg) {
    }

    default void onCheckInResponse(CheckInRegistrationResponse responseData) {
    }

}
