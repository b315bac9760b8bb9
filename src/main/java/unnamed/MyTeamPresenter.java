/*
 * Requests dealer divisions through ReportsRepository and forwards the outcome to whichever
 * MyTeamView is attached when the reply comes back. A reply that arrives while no view is attached
 * is dropped.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * The my-team host's request: the signed-in user's dealers and divisions (team for TL and DSM).
 * The error shown is the reply's detail, or else its msg.
 */
public final class MyTeamPresenter extends BasePresenter<MyTeamView> {
    public final ReportsRepository repository = new ReportsRepository();

    public final void fetchDivisions(DealerDivisionRequest request, boolean team) {
        // The team flag and the "myteam" tag are passed to the service along with the request.
        repository.enqueue(repository.service.dealerDivisions(request, team, "myteam"), new ApiCallback<DealerDivisionResponse, ApiError>() {
            @Override
            public void onSuccess(DealerDivisionResponse responseData) {
                if (getView() != null) {
                    getView().onDivisionResponse(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String detail = failureData.getDetail();
                    String msg = failureData.getMsg();
                    // An empty detail counts as absent, so detail "" with msg "Denied" shows
                    // "Denied". With neither field set, the error is an empty string.
                    getView().showError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
                }
            }
        });
    }
}
