/*
 * One search method on top of ReportsRepository. It passes the request to the service's mtdOpties
 * call and lets the inherited enqueue deliver the reply or the error to the callback.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.searchmodel.MTDOptySearchRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** The month-to-date opportunity search of the reports' CA screens. */
public final class OptyApiRepository extends ReportsRepository {
    public final void search(MTDOptySearchRequest request, ApiCallback<OptySearchResponse, ApiError> callback) {
        enqueue(service.mtdOpties(request), callback);
    }
}
