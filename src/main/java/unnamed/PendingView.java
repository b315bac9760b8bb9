package unnamed;

/**
 * The retail-cancellation pending list as its presenter sees it.
 */
public interface PendingView {
    void onSubmitClick();
}
