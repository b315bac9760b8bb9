/*
 * Loads one dealer's divisions under the fixed report key myteam through this presenter's own
 * ReportsRepository. It delivers them to the attached DivisionListener's onDivisionLoaded, or
 * nothing when no view is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** Presenter of the my-team division list: the outlets of one dealer. */
public final class DivisionPresenter extends BasePresenter<DivisionListener> {
    public final ReportsRepository repository = new ReportsRepository();

    public final void fetchDivisionDetails(DivisionRequest request) {
        repository.enqueue(repository.service.divisions(request, "myteam"), new ApiCallback<DivisionResponse, ApiError>() {
            @Override
            public void onSuccess(DivisionResponse responseData) {
                if (getView() != null) {
                    getView().onDivisionLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String detail = failureData.getDetail();
                    String msg = failureData.getMsg();
                    // A null or empty detail falls through to msg and then to an empty string. So
                    // detail "" with msg "No data" shows "No data".
                    getView().onError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
                }
            }
        });
    }
}
