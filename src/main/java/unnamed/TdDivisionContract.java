/*
 * Callbacks for a loaded division list or an error message from the division request.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DealerDivisionResponse;

/** The alert division list as TdDivisionViewModel sees it. */
public interface TdDivisionContract {
    void onDivisionsLoaded(DealerDivisionResponse responseData);

    void onError(String throwable);
}
