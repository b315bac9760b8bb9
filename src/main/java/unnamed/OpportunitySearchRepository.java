/*
 * Adds a region lookup to ReportsRepository. getRegionDetails passes the request to the service's
 * regions call, and the inherited enqueue delivers the reply to the callback.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.regiondetails.RegionRequest;
import com.peldera.myleadsanalytics.data.api.regiondetails.mtd.RegionResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class OpportunitySearchRepository extends ReportsRepository {
    public final void getRegionDetails(RegionRequest request, ApiCallback<RegionResponse, ApiError> callback) {
        enqueue(service.regions(request), callback);
    }
}
