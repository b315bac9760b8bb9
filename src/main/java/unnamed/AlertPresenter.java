/*
 * Sends the dealer-division request through AlertRequests. It hands either the reply, tagged with
 * the flag it was asked for, or the error message to the attached AlertView.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;

/** The alert host's request: the signed-in user's dealers and divisions, counted for the alert flag. */
public final class AlertPresenter extends BasePresenter<AlertView> {
    public final void getDealerDivisions(DealerDivisionRequest request, String flag, boolean team) {
        AlertRequests.send(AlertRequests.api().dealerDivisions(request, team, flag), response -> {
            // The view is checked when the reply arrives, since it can detach while the call is
            // pending; a detached view gets nothing.
            if (getView() != null) {
                getView().onDealerDivisionLoaded(flag, response);
            }
        }, message -> {
            if (getView() != null) {
                getView().showError(message);
            }
        });
    }
}
