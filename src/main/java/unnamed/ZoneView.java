/*
 * Receives a zone load's result: either the parsed response or an error message.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneResponse;

public interface ZoneView {
    void onZonesLoaded(ZoneResponse responseData);

    void showError(String message);
}
