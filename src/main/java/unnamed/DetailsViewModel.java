/*
 * Sends one stock-transfer decision through a new RequestsRepository on each call. Success reaches
 * the attached view as the reply's message, and failure as the text RequestsRepository.message
 * builds from the ApiError.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.myleadsanalytics.data.api.stocktransfer.STPendingRequest;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the stock-transfer details screen, bound to activity_st_details: sends the
 * Approved / Rejected decision.
 */
public class DetailsViewModel extends BasePresenter<StockTransferDetailsView> {

    public final void sendStatusUpdate(STPendingRequest request) {
        new RequestsRepository().submitStockTransfer(request, new ApiCallback<Response, ApiError>() {
            @Override
            public void onSuccess(Response responseData) {
                if (getView() != null) {
                    // String.valueOf gives the view a text in every case; a null reference becomes
                    // "null".
                    getView().onUpdateSuccess(String.valueOf(responseData.getMsg()));
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    getView().onErrorServer(RequestsRepository.message(failureData));
                }
            }
        });
    }
}
