/*
 * Callbacks for the results list. Two carry search replies, told apart only by which presenter
 * method was called. One error path also serves the activity log. A success and failure pair for
 * creating a test drive both carry the request.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse;
import com.peldera.myleadsanalytics.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.myleadsanalytics.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * What OptyListPresenter reports to the results list.
 */
public interface OptyListView {
    void onSearchSuccess(OptySearchResponse responseData);

    void onSearchFinished(OptySearchResponse responseData);

    void onSessionExpired(String throwable);

    void onActivityLogLoaded(SearchActivityResponse responseData);

    void onActivityCreated(CreateUpdateActivityResponse responseData, CreateUpdateActivityRequest createUpdateActivity);

    void onActivityCreateError(String throwable, CreateUpdateActivityRequest createUpdateActivity, ApiError apiError);
}
