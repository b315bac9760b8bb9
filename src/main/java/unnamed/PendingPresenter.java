package unnamed;

/**
 * Presenter of the retail-cancellation pending list (fragment_pending_rc): the list's action
 * button asks the view to confirm the submission.
 */
public final class PendingPresenter extends BasePresenter<PendingView> {

    public final void onActionClicked() {
        PendingView view = getView();
        if (view != null) {
            view.onSubmitClick();
        }
    }
}
