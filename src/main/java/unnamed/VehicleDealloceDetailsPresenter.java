/*
 * Sends one deallocation request through a new RequestsRepository and routes the outcome to the
 * attached view. A successful reply's message goes to onFailure, and an ApiError, turned into text
 * by RequestsRepository.message, goes to onError.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDPendingRequest;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the deallocation detail screen: sends the Approved / Rejected decision with the
 * comments.
 */
public final class VehicleDealloceDetailsPresenter extends BasePresenter<VehicleDealloceDetailsCallback> {

    public final void submit(VDPendingRequest request) {
        new RequestsRepository().submitVehicleDeallocation(request, new ApiCallback<Response, ApiError>() {
            @Override
            public void onSuccess(Response responseData) {
                // The reply can arrive after the view has detached; when getView() is null the
                // result is dropped.
                if (getView() != null) {
                    getView().onFailure(String.valueOf(responseData.getMsg()));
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
