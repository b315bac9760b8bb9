/*
 * Sends a SearchActivityRequest to MissedActivityApi through ReportsRepository and passes the
 * reply to the attached CaDetailView. Both callbacks check getView() first, so a reply that
 * arrives after the view has been detached is dropped without effect.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.SearchActivityRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.SearchActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

/** Loads a page of a CA's missed activities; the error shown is the reply's detail, or else its msg. */
public final class CaDetailPresenter extends BasePresenter<CaDetailView> {
    public final ReportsRepository repository = new ReportsRepository();
    public final MissedActivityApi service = repository.create(MissedActivityApi.class);

    public final void fetchActivities(SearchActivityRequest request) {
        repository.enqueue(service.activities(request), new ApiCallback<SearchActivityResponse, ApiError>() {
            @Override
            public void onSuccess(SearchActivityResponse responseData) {
                if (getView() != null) {
                    getView().onActivitiesLoaded(responseData);
                }
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) {
                    String detail = failureData.getDetail();
                    String msg = failureData.getMsg();
                    // An empty detail falls through to msg, and a null msg gives an empty string.
                    // For example, detail "" with msg "Timeout" shows "Timeout".
                    getView().showError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
                }
            }
        });
    }
}
