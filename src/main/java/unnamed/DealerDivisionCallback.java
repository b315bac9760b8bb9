/*
 * Receives either a DealerDivisionResponse on success or an error message string.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

public interface DealerDivisionCallback {
    void onSuccess(DealerDivisionResponse response);
    void onError(String msg);
}
