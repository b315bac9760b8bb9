/*
 * Routes the vehicle-deallocation tab buttons to the screen's callback and loads pages of
 * deallocation requests. Pending maps to onPendingSelected and Submitted maps to onComplete. A
 * load signals onLoadStart before the request and then delivers the response or an error text,
 * each only while a view is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDRequest;
import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the vehicle deallocation screen: its tab buttons (content_vd_requests) pick the
 * Pending or the Submitted tab, and the tabs' fragments load their pages through it.
 */
public final class PendingRequestsPresenter extends BasePresenter<VehicleDeallocationCallback> {

    public final void onPendingClick() {
        VehicleDeallocationCallback view = getView();
        if (view != null) {
            view.onPendingSelected();
        }
    }

    /**
     * The Submitted button is reported through onComplete; this presenter has no separate
     * submitted callback.
     */
    public final void onSubmittedClick() {
        VehicleDeallocationCallback view = getView();
        if (view != null) {
            view.onComplete();
        }
    }

    public final void getPendingList(VDRequest request) {
        if (getView() != null) {
            getView().onLoadStart();
        }
        // Unlike onLoadStart, no finish signal is sent here; the answer itself comes through
        // onSuccess or onError.
        new RequestsRepository().fetchVehicleDeallocations(request, new ApiCallback<VDResponse, ApiError>() {
            @Override
            public void onSuccess(VDResponse responseData) {
                if (getView() != null) {
                    getView().onSuccess(responseData);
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
