/*
 * Four callbacks: a contact search result, an account result, the text of an error's detail, and
 * the call button press forwarded from the view model.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.searchmodel.AccountResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchConatactResponse;

/**
 * What OptyDetailViewModel reports to the enquiry details screen.
 */
public interface OptyDetailView {
    void onContactsLoaded(SearchConatactResponse responseData);

    void onAccountLoaded(AccountResponse responseData);

    void showError(String throwable);

    void onCallClick();
}
