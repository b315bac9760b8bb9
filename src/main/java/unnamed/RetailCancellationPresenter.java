/*
 * Runs two unrelated calls for RetailCancellationView. A token fetch through
 * TabluaeTokenRepository is passed whole to onTokenReceived. The cancellation decision goes
 * through RequestsRepository, and its msg becomes onMessage's text. Either failure reaches onError
 * as detail or msg. Each call builds its own repository, and answers that reach a detached view
 * are dropped.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RCRequest;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Presenter of the retail-cancellation detail: the dealer dashboard's token (the web dashboards'
 * token layer) and the decision on the one cancellation.
 */
public final class RetailCancellationPresenter extends BasePresenter<RetailCancellationView> {

    public final void getTableauToken() {
        // The token response is forwarded unchanged, leaving its use to the view.
        new TabluaeTokenRepository().fetchToken(new ApiCallback<TabluaeTokenResp, ApiError>() {
            @Override
            public void onSuccess(TabluaeTokenResp responseData) {
                if (getView() != null) {
                    getView().onTokenReceived(responseData);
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

    public final void submitRetailCancellation(RCRequest request) {
        new RequestsRepository().cancelRetailInvoices(request, new ApiCallback<Response, ApiError>() {
            @Override
            public void onSuccess(Response responseData) {
                if (getView() != null) {
                    // Success reports only the server's msg, not a flag, so the view shows what
                    // the server said.
                    getView().onMessage(String.valueOf(responseData.getMsg()));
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
