/*
 * Two callbacks for the missed-activity list: the loaded divisions, or an error text.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;

/** The missed-activity division list as DealershipModel sees it. */
public interface DivisionView {
    void onDivisionsLoaded(DivisionResponse data);

    void showError(String errorMsg);
}
