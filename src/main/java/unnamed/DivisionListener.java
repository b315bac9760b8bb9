/*
 * Callback for the outcome of loading division data.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponse;

public interface DivisionListener {
    void onDivisionLoaded(DivisionResponse divisionData);

    void onError(String msg);
}
