/*
 * Loads one dealer's divisions through this presenter's own ReportsRepository, sending the fixed
 * report key td_delayed with the request. The reply goes to the attached view's onSuccess and is
 * dropped when no view is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the test-drive division list, bound to fragment_td_division: the divisions of one
 * dealer with their test drives delayed beyond three days. The error shown is the reply's detail,
 * or else its msg.
 */
public class DealershipViewModel2 extends BasePresenter<TdDivisionView> {
    public final ReportsRepository repository = new ReportsRepository();

    public final void fetchDivisions(DivisionRequest request) {
        repository.enqueue(repository.service.divisions(request, "td_delayed"), new ApiCallback<DivisionResponse, ApiError>() {
            @Override
            public void onSuccess(DivisionResponse responseData) {
                if (getView() != null) {
                    getView().onSuccess(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String detail = failureData.getDetail();
                    String msg = failureData.getMsg();
                    // Detail is used only when it is non-null and non-empty, then msg, and an
                    // empty string is the last resort, so onError never receives null.
                    getView().onError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
                }
            }
        });
    }
}
