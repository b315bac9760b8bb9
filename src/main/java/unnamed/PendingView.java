/*
 * Lists the callbacks a retail-cancellation list screen receives from PendingPresenter. Only
 * onSuccess and onError must be implemented; the rest default to doing nothing, so a screen
 * overrides just the ones it uses.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.Docs;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RetailResponce;

import java.util.ArrayList;

/**
 * The retail-cancellation lists as their presenter sees them: a page of cancellations, an error,
 * the message after a submission (onFailure), the selection to submit.
 */
public interface PendingView {
    void onSuccess(RetailResponce responseData);

    /**
     * Despite the parameter name, this receives message text built from the ApiError, not an
     * exception.
     */
    void onError(String throwable);

    default void onSubmitClick() {
    }

    default void onFailure(String msg) {
    }

    default void showDocs(ArrayList<Docs> docs) {
    }

    default void onRefresh() {
    }

    default void clearViewCache() {
    }

    default void onComplete() {
    }

    default void onEmpty() {
    }
}
