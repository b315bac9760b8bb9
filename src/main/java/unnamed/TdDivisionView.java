/*
 * Two callbacks for the division list: onSuccess receives the parsed reply, and onError receives a
 * message.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;

/** The test-drive-delayed division list as DealershipViewModel2 sees it. */
public interface TdDivisionView {
    void onSuccess(DivisionResponse responseData);

    void onError(String message);
}
