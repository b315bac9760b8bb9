/*
 * StPendingFragment implements this and leaves both tab callbacks empty; onResponse and
 * onErrorServer carry the list results.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.stocktransfer.STResponse;

/**
 * The stock-transfer screen as its presenter sees it: the Pending and Submitted tabs, and the
 * lists they show.
 */
public interface StockTransferView {
    void onPendingSelected();

    void onSubmittedSelected();

    void onResponse(STResponse responseData);

    void onErrorServer(String str);
}
