/*
 * Loads zones by passing the service's zones call for the request, together with the callback, to
 * the inherited enqueue.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class ZoneRepository extends ReportsRepository {
    public final void requestZones(ZoneRequest request, ApiCallback<ZoneResponse, ApiError> callback) {
        enqueue(service.zones(request), callback);
    }
}
