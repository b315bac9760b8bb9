/*
 * Callbacks for one division load: the reply, or an error message.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;

public interface DivisionView2 {
    void onDivisionsLoaded(DivisionResponse responseData);

    void onError(String throwable);
}
