/*
 * submit builds a new ManPowerApprovalRepository for each call and passes it the request with an
 * inline callback. The success message or the error text reaches ManPowerApprovalView only while a
 * view is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.man_power_approval.MPPendingRequest;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the manpower approval details screen, bound to its detail layout: sends the DGM's
 * decision and hands the server's message to the view.
 */
public class LeadViewModel extends BasePresenter<ManPowerApprovalView> {

    public final void submit(MPPendingRequest request) {
        new ManPowerApprovalRepository().submitApproval(request, new ApiCallback<Response, ApiError>() {
            @Override
            public void onSuccess(Response responseData) {
                ManPowerApprovalView view = getView();
                if (view != null) {
                    view.onSuccessMessage(responseData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                ManPowerApprovalView view = getView();
                if (view != null) {
                    // An empty detail falls back to the msg field, passed through String.valueOf,
                    // so a null msg shows as the text "null". For example, detail "" with msg
                    // "Denied" shows "Denied".
                    view.onFailureMessage(failureData.getDetail().length() == 0 ? String.valueOf(failureData.getMsg()) : failureData.getDetail());
                }
            }
        });
    }
}
