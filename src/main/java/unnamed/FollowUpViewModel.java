package unnamed;

/**
 * Presenter of the stock-transfer screen: its tab buttons (content_stck_transfer_requests) switch
 * between the pending and the submitted requests.
 */
public final class FollowUpViewModel extends BasePresenter<StockTransferView> {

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
}
