/*
 * Sends the division request with whatever report key is set when fetchDivisions runs. The reply
 * or an error text goes to the attached DivisionView2.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** Loads a dealer's divisions for DivisionListFragment; the error shown is detail, or else msg. */
public final class DivisionViewModel extends BasePresenter<DivisionView2> {
    public final ReportsRepository repository = new ReportsRepository();
    /** The report whose counts the divisions show. */
    public String report = "live_gf";

    public final void fetchDivisions(DivisionRequest request) {
        repository.enqueue(repository.service.divisions(request, report), new ApiCallback<DivisionResponse, ApiError>() {
            @Override
            public void onSuccess(DivisionResponse responseData) {
                if (getView() != null) {
                    getView().onDivisionsLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String msg = failureData.getMsg();
                    // An empty detail falls back to msg, and a null msg to an empty string.
                    getView().onError(failureData.getDetail().length() != 0 ? failureData.getDetail() : msg != null ? msg : "");
                }
            }
        });
    }
}
