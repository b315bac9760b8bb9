/*
 * Routes the two tab clicks to the attached view's pending or submitted handler, and loads a page
 * of stock transfers through a new RequestsRepository each time. The reply, or the error text
 * built by RequestsRepository.message, goes back to the view.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.stocktransfer.STRequest;
import com.peldera.myleadsanalytics.data.api.stocktransfer.STResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the stock-transfer screen: its tab buttons (content_stck_transfer_requests) switch
 * between the pending and the submitted requests, whose pages it loads.
 */
public final class FollowUpViewModel extends BasePresenter<StockTransferView> {

    /**
     * Clicks arriving while no view is attached are dropped.
     */
    public final void onPrimaryClick() {
        StockTransferView view = getView();
        if (view != null) {
            view.onPendingSelected();
        }
    }

    public final void onSecondaryClick() {
        StockTransferView view = getView();
        if (view != null) {
            view.onSubmittedSelected();
        }
    }

    public final void fetchStockTransfers(STRequest request) {
        // Each fetch builds its own repository, so no repository object is shared between pages.
        new RequestsRepository().fetchStockTransfers(request, new ApiCallback<STResponse, ApiError>() {
            @Override
            public void onSuccess(STResponse responseData) {
                if (getView() != null) {
                    getView().onResponse(responseData);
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
