/*
 * Six load callbacks each take one response object. Three of them share PPLResponse from the redd
 * package, not the cng_calculator type of the same name, so an implementer tells those three apart
 * only by which method is called. The click callbacks carry no arguments, and showError takes a
 * plain message.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.LeadCategoryResponse;
import com.peldera.myleadsanalytics.data.api.source_of_contact.SourceOfContactResponse;

/**
 * The enquiry search form as LeadCategoryPresenter sees it: its lookup lists, its four buttons
 * and errors.
 */
public interface LeadView {
    void onLeadCategoriesLoaded(LeadCategoryResponse response);

    void onSourceOfContactsLoaded(SourceOfContactResponse response);

    void onDealerCodesLoaded(DealerCodeResponse response);

    void onPplListLoaded(PPLResponse response);

    void onPplByZoneLoaded(PPLResponse response);

    void onPplForRegionLoaded(PPLResponse response);

    void onClearClick();

    void onDismissClick();

    void onRefreshClick();

    void onSubmitClick();

    void showError(String message);
}
