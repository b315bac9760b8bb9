/*
 * Contract between BookingPresenter and a booking report screen: the presenter hands over either
 * the dealer-division reply or an error message.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

/** What a booking report host (yellow form, retail) hears from BookingPresenter. */
public interface BookingView {
    void onDealerDivisionLoaded(DealerDivisionResponse responseData);

    void showError(String throwable);
}
