/*
 * Runs two independent requests for the attached ResourceManagementView, creating a new repository
 * each time. Resource requests go through RequestsRepository and dealer codes through
 * AnalyticsRepository. Answers go to onResponse or onDealerCodeResponse, and both kinds of failure
 * go to onError, so the view cannot tell which call failed. A view that is detached before the
 * answer arrives gets nothing.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMRequest;
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Loads the pages of pending resource requests and the dealer codes for the dealer filter, and
 * passes the results to the attached view.
 */
public final class ResourceManagementPresenter extends BasePresenter<ResourceManagementView> {

    public final void fetchResourceRequests(RMRequest request) {
        // A null request returns at once; nothing is sent and no view method is called.
        if (request == null) {
            return;
        }
        new RequestsRepository().fetchResourceRequests(request, new ApiCallback<RMResponse, ApiError>() {
            @Override
            public void onSuccess(RMResponse responseData) {
                // The view is checked when the answer arrives, not when the request is sent.
                if (getView() != null) {
                    getView().onResponse(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    getView().onError(RequestsRepository.message(failureData));
                }
            }
        });
    }

    public final void fetchDealerCodes() {
        new AnalyticsRepository().fetchDealerCodes(new ApiCallback<DealerCodeResponse, ApiError>() {
            @Override
            public void onSuccess(DealerCodeResponse responseData) {
                if (getView() != null) {
                    getView().onDealerCodeResponse(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    // This uses the same message rule as the request list: detail, or else msg.
                    getView().onError(RequestsRepository.message(failureData));
                }
            }
        });
    }
}
