package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.LeadCategoryResponse;
import com.peldera.myleadsanalytics.data.api.source_of_contact.SourceOfContactResponse;

/**
 * The enquiry search form as LeadCategoryPresenter reports to it: the lookup lists and the form's
 * button actions.
 */
public interface LeadView {
    void onLeadCategoriesLoaded(LeadCategoryResponse responseData);

    void onSourceOfContactsLoaded(SourceOfContactResponse responseData);

    void onDealerCodesLoaded(DealerCodeResponse responseData);

    void onPplListLoaded(PPLResponse responseData);

    void onPplByZoneLoaded(PPLResponse responseData);

    void onPplForRegionLoaded(PPLResponse responseData);

    void showError(String message);

    void clearFilters();

    void onSearchClicked();

    void reloadDealerCodes();

    void reloadSalesStage();
}
