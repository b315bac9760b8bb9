/*
 * Sends one decision through a new RequestsRepository and reports back to the attached
 * ResourceMgtDetailsView. On success the view gets the response's msg as text; on failure it gets
 * RequestsRepository.message's choice. Nothing is reported if the view has been detached by then.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.resource_mangement.RMPendingRequest;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.restapicommunicator.models.ApiError;

/** Sends the decision on one resource request and reports the server's message. */
public final class ResourceMgtDetailsPresenter extends BasePresenter<ResourceMgtDetailsView> {

    public final void submitPendingRequest(RMPendingRequest request) {
        new RequestsRepository().submitResourceRequest(request, new ApiCallback<Response, ApiError>() {
            @Override
            public void onSuccess(Response responseData) {
                if (getView() != null) {
                    // The success text is whatever msg the server sent, shown as given.
                    getView().onSuccess(String.valueOf(responseData.getMsg()));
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
}
