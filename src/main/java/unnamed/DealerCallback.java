/*
 * Receives either the loaded dealer response or an error message.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse;

public interface DealerCallback {
    void onDealerLoaded(DealerResponse dealerResponse);

    void onError(String error);
}
