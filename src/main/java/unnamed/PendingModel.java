/*
 * Loads one tab of manpower-approval registrations for the attached view and brackets the load
 * with start and finish signals. onLoadStarted goes out before the request. When the repository
 * answers, onLoadFinished comes first and then either the response or an error text, so the view
 * ends its loading state before it gets the result.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_approval.MPRequest;
import com.peldera.myleadsanalytics.data.api.man_power_approval.MPResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Model bound to the manpower approval pending-requests layout: loads the registrations of a tab
 * for the attached view.
 */
public class PendingModel extends BasePresenter<ManPowerApprovalView> {

    public final void fetchRequests(MPRequest request) {
        ManPowerApprovalView started = getView();
        if (started != null) {
            started.onLoadStarted();
        }
        new ManPowerApprovalRepository().fetchRegistrations(request, new ApiCallback<MPResponse, ApiError>() {
            @Override
            public void onSuccess(MPResponse responseData) {
                // The view is looked up again when the answer arrives, and nothing is delivered if
                // getView() gives null at that point.
                ManPowerApprovalView view = getView();
                if (view != null) {
                    view.onLoadFinished();
                    view.onSuccess(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                ManPowerApprovalView view = getView();
                if (view != null) {
                    view.onLoadFinished();
                    // A non-empty detail is shown; otherwise msg is turned into a string. For
                    // example, detail "" with msg "Timeout" shows "Timeout".
                    view.onError(failureData.getDetail().length() == 0 ? String.valueOf(failureData.getMsg()) : failureData.getDetail());
                }
            }
        });
    }
}
