/*
 * Asks the reports service for dealer divisions under the fixed report key "gf_mtd", then hands
 * the reply to whichever BookingGfView is attached when it arrives. A success passes on the whole
 * response. A failure becomes one message string. A reply that arrives with no view attached is
 * dropped.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** The booking GF host's request for the user's dealers and divisions; the error shown is detail, or else msg. */
public final class BookingGfPresenter extends BookingGfViewModel<BookingGfView> {
    public final ReportsRepository repository = new ReportsRepository();

    public final void requestDivisions(DealerDivisionRequest request, boolean team) {
        repository.enqueue(repository.service.dealerDivisions(request, team, "gf_mtd"), new ApiCallback<DealerDivisionResponse, ApiError>() {
            @Override
            public void onSuccess(DealerDivisionResponse responseData) {
                if (getView() != null) {
                    getView().onDivisionDataLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String msg = failureData.getMsg();
                    // A non-empty detail always wins. An empty detail falls back to msg, and a
                    // null msg falls back to "", so showError never receives null. Example: detail
                    // "" with msg "Timeout" shows "Timeout".
                    getView().showError(failureData.getDetail().length() != 0 ? failureData.getDetail() : msg != null ? msg : "");
                }
            }
        });
    }
}
