/*
 * Sends one division request together with its alert flag. The reply or the error message goes to
 * whichever view is attached when the call finishes.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;

/** Presenter of the alert division list: the divisions of one dealer, counted for the alert flag. */
public final class TdDivisionViewModel extends BasePresenter<TdDivisionContract> {
    public final void getDivisions(String flag, DivisionRequest request) {
        AlertRequests.send(AlertRequests.api().divisions(request, flag), response -> {
            // The view may have detached before the reply came back, and then the result is
            // dropped.
            if (getView() != null) {
                getView().onDivisionsLoaded(response);
            }
        }, message -> {
            if (getView() != null) {
                getView().onError(message);
            }
        });
    }
}
