/*
 * Sends one dealer-division request, for a report key the caller chooses, through
 * ReportsRepository, and routes the reply that comes back later to the attached BookingView. A
 * success hands over the whole response, and a failure becomes one message string. A reply that
 * arrives with no view attached is dropped.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Loads the signed-in user's dealers and divisions for a booking report host; the error shown is
 * the reply's detail, or else its msg.
 */
public final class BookingPresenter extends BasePresenter<BookingView> {
    public final ReportsRepository repository = new ReportsRepository();

    public final void fetchDealerDivisions(DealerDivisionRequest request, boolean team, String report) {
        repository.enqueue(repository.service.dealerDivisions(request, team, report), new ApiCallback<DealerDivisionResponse, ApiError>() {
            @Override
            public void onSuccess(DealerDivisionResponse responseData) {
                if (getView() != null) {
                    getView().onDealerDivisionLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String msg = failureData.getMsg();
                    // An empty detail falls back to msg, and a null msg falls back to "". Example:
                    // detail "" with msg "Denied" shows "Denied".
                    getView().showError(failureData.getDetail().length() != 0 ? failureData.getDetail() : msg != null ? msg : "");
                }
            }
        });
    }
}
