/*
 * Posts a dealer-division request tagged with the fixed report key td_delayed and the team switch.
 * The reply or an error message then goes to the attached view. The service is created from the
 * repository when the presenter is built, and the same repository enqueues each call.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * The test-drive-delayed host's request: the signed-in user's dealers and divisions (team for TL
 * and DSM). The error shown is the reply's detail, or else its msg.
 */
public final class TestDriveDelayedPresenter extends BasePresenter<DealerDivisionCallback> {
    public final ReportsRepository repository = new ReportsRepository();
    /**
     * Must stay below repository, because this initializer reads it and field initializers run in
     * order.
     */
    public final MissedActivityApi service = repository.create(MissedActivityApi.class);

    public final void fetchDivisions(DealerDivisionRequest request, boolean team) {
        repository.enqueue(service.dealerDivisions(request, team, "td_delayed"), new ApiCallback<DealerDivisionResponse, ApiError>() {
            @Override
            public void onSuccess(DealerDivisionResponse responseData) {
                if (getView() != null) {
                    getView().onSuccess(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String detail = failureData.getDetail();
                    String msg = failureData.getMsg();
                    // Example: detail "" with msg "Timeout" shows "Timeout", while detail and msg
                    // both null show an empty string.
                    getView().onError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
                }
            }
        });
    }
}
