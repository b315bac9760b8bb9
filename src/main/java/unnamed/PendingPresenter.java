/*
 * Sits between the retail-cancellation list screens and the requests repository. Pages are loaded
 * through fetchRetailList, which hands either a page or an error text back to the view. The action
 * button only asks the view to confirm; the view then passes its selection through
 * updateSelectedDocs and submits it with cancelRetailInvoices. Every call builds a new repository,
 * and an answer is dropped if no view is attached when it arrives.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Docs;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RCRequest;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Response;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailRequest;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailResponce;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.ArrayList;

/**
 * Presenter of the retail-cancellation lists (fragment_pending_rc and the in-progress and
 * submitted tabs): loads pages, keeps the selection, submits it; the list's action button asks
 * the view to confirm the submission.
 */
public final class PendingPresenter extends BasePresenter<PendingView> {

    /**
     * Only forwards the click; nothing is submitted until the view confirms and calls
     * cancelRetailInvoices.
     */
    public final void onActionClicked() {
        PendingView view = getView();
        if (view != null) {
            view.onSubmitClick();
        }
    }

    public final void fetchRetailList(RetailRequest request) {
        // A null request returns at once, so the view gets neither onSuccess nor onError for it.
        if (request == null) {
            return;
        }
        new RequestsRepository().fetchRetailList(request, new ApiCallback<RetailResponce, ApiError>() {
            @Override
            public void onSuccess(RetailResponce responseData) {
                if (getView() != null) {
                    getView().onSuccess(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    // RequestsRepository.message reduces the ApiError to the string that onError
                    // receives.
                    getView().onError(RequestsRepository.message(failureData));
                }
            }
        });
    }

    /** The rows to submit are the ones selected last. */
    public final void updateSelectedDocs(ArrayList<Docs> docs) {
        // Nothing is stored here; the selection lives in the view, and it is dropped if no view is
        // attached.
        if (getView() != null) {
            getView().showDocs(docs);
        }
    }

    /** The server's message goes to onFailure, which shows it and reloads the list. */
    public final void cancelRetailInvoices(RCRequest request) {
        new RequestsRepository().cancelRetailInvoices(request, new ApiCallback<Response, ApiError>() {
            @Override
            public void onSuccess(Response responseData) {
                if (getView() != null) {
                    getView().onFailure(String.valueOf(responseData.getMsg()));
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    // A failed call reaches onError, while a completed one goes to the view's
                    // onFailure.
                    getView().onError(RequestsRepository.message(failureData));
                }
            }
        });
    }
}
