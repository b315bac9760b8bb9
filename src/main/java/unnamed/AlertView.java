/*
 * AlertPresenter calls exactly one of these per dealer-division request; flag repeats the
 * request's flag.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

/** The alert host as AlertPresenter sees it. */
public interface AlertView {
    void showError(String throwable);

    void onDealerDivisionLoaded(String flag, DealerDivisionResponse responseData);
}
