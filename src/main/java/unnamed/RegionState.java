/*
 * Sends a dealer request through ReportsRepository and forwards the outcome to the DealerCallback
 * set by setCallback. With no callback set, results are dropped. A failure is turned into a single
 * text for onError.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.orgdetails.DealerRequest;
import com.peldera.myleadsanalytics.data.api.orgdetails.DealerResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** Loads a region manager's dealers for the attached DealerCallback; the error shown is detail, or else msg. */
public class RegionState {
    public final ReportsRepository repository = new ReportsRepository();
    private DealerCallback callback;

    public final void setCallback(DealerCallback callback) {
        this.callback = callback;
    }

    public final void loadDealers(DealerRequest request) {
        repository.enqueue(repository.service.dealers(request), new ApiCallback<DealerResponse, ApiError>() {
            @Override
            public void onSuccess(DealerResponse responseData) {
                if (callback != null) {
                    callback.onDealerLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (callback != null) {
                    String msg = failureData.getMsg();
                    // Picks the first non-empty choice. Detail "" with msg "Timed out" gives
                    // "Timed out"; an empty detail with a null msg gives "".
                    callback.onError(failureData.getDetail().length() != 0 ? failureData.getDetail() : msg != null ? msg : "");
                }
            }
        });
    }
}
