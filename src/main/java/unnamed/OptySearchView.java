/*
 * Callbacks for a CA screen: a page of opportunities, an activity log, and an error that carries
 * two separate strings.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse;

/** A CA screen: its page of opportunities, an opportunity's activity log, or the error shown. */
public interface OptySearchView {
    void onOptySearchSuccess(OptySearchResponse responseData);

    void onActivitySearchSuccess(SearchActivityResponse responseData);

    void onError(String throwable, String message);
}
