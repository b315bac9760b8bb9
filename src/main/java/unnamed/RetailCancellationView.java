/*
 * Receives the presenter's results: errors and messages as ready-made text, and the token response
 * as an object.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;

/** The retail-cancellation detail as its presenter sees it. */
public interface RetailCancellationView {
    void onError(String throwable);

    void onTokenReceived(TabluaeTokenResp responseData);

    void onMessage(String messageString);
}
