/*
 * Callback for activity search results, opportunity search results and failures that carry a
 * message and a type tag.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse;

public interface SearchListener {
    void onActivitySearchResult(SearchActivityResponse response);

    void onOpportunitySearchResult(OptySearchResponse response);

    void onFailure(String msg, String type);
}
