/*
 * Requests the divisions for a DivisionRequest under the "missed_act" key and hands the reply, or
 * an error string, to the attached DivisionView. Both callbacks check getView(), so a reply that
 * arrives after detach is dropped.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;
import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the missed-activity division list, bound to fragment_ma_division: the divisions of
 * one dealer. The error shown is the reply's detail, or else its msg.
 */
public class DealershipModel extends BasePresenter<DivisionView> {
    public final ReportsRepository repository = new ReportsRepository();

    public final void fetchDivisions(DivisionRequest request) {
        repository.enqueue(repository.service.divisions(request, "missed_act"), new ApiCallback<DivisionResponse, ApiError>() {
            @Override
            public void onSuccess(DivisionResponse responseData) {
                if (getView() != null) {
                    getView().onDivisionsLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String detail = failureData.getDetail();
                    String msg = failureData.getMsg();
                    // An empty detail falls through to msg, and a null msg gives an empty string:
                    // detail "" with msg "Timeout" shows "Timeout".
                    getView().showError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
                }
            }
        });
    }
}
