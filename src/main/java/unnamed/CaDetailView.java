/*
 * Implemented by CaDetailFragment, which receives either a page of activities or an error message
 * for each request.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.SearchActivityResponse;

/** A CA's missed-activity list as CaDetailPresenter sees it. */
public interface CaDetailView {
    void onActivitiesLoaded(SearchActivityResponse response);

    void showError(String message);
}
