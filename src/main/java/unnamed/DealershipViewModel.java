/*
 * Two loads for a dealer list, each handing its reply to the attached view or dropping it when no
 * view is attached. fetchOrganisations goes through AlertRequests.send with separate success and
 * message callbacks. fetchDealers enqueues on the shared AlertRequests.repository and turns an
 * ApiError into one message itself.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerRequest;
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of a dealer list: the alert list's organisations, counted for the alert flag, or the
 * my-team list's dealers.
 */
public final class DealershipViewModel extends BasePresenter<DealershipView> {
    public final void fetchOrganisations(DivisionRequest request, String flag) {
        AlertRequests.send(AlertRequests.api().dealers(request, flag), response -> {
            if (getView() != null) {
                getView().onOrgDetailsLoaded(response);
            }
        }, message -> {
            if (getView() != null) {
                getView().onError(message);
            }
        });
    }

    public final void fetchDealers(DealerRequest request) {
        AlertRequests.repository.enqueue(AlertRequests.repository.service.dealers(request), new ApiCallback<DealerResponse, ApiError>() {
            @Override
            public void onSuccess(DealerResponse responseData) {
                if (getView() != null) {
                    getView().onDealersLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String detail = failureData.getDetail();
                    String msg = failureData.getMsg();
                    // An empty detail counts as missing, so a reply with detail "" and msg
                    // "Timeout" shows "Timeout". With both null the view gets an empty string,
                    // never null.
                    getView().onError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
                }
            }
        });
    }
}
