/*
 * Receives a presenter's loaded dealer divisions, or a message to show.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

public interface BookingGfView {
    void showError(String throwable);

    void onDivisionDataLoaded(DealerDivisionResponse responseData);
}
