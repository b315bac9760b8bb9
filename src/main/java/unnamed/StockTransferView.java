package unnamed;

/**
 * The stock-transfer screen as its presenter sees it: the Pending and Submitted tabs.
 */
public interface StockTransferView {
    void onPendingSelected();

    void onSubmittedSelected();
}
