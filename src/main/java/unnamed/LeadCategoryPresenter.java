/*
 * Runs the lookups behind a lead filter screen and validates the selections made on it. Each load
 * method creates a fresh service or repository and passes it an anonymous ApiCallback. The
 * callback forwards a success payload or an error message to the LeadView attached through
 * BasePresenter. The view is fetched again inside every callback, because the reply can arrive
 * after the view has gone, and a null view simply drops the result. The click handlers only relay
 * events to the view, and validateSelection turns the selected role and fields into one message
 * string taken from Android string resources.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.regiondetails.SHQRegionRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.LeadCategoryResponse;
import com.peldera.myleadsanalytics.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneListRequest;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class LeadCategoryPresenter extends BasePresenter<LeadView> {

/**
 * Fetches lead categories and, unlike most of the loaders here, logs both the failure and the
 * response as Gson JSON.
 */
public final void loadLeadCategories() {
        LeadCategoryService leadCategoryService = new LeadCategoryService();
        try {
           leadCategoryService.fetchLeadCategories(new ApiCallback<LeadCategoryResponse, ApiError>() {
               @Override
               public void onFailure(ApiError failureData) {
                   // The Kotlin intrinsic throws a NullPointerException naming "failureData" if
                   // the service ever passes null.
                   Intrinsics.checkNotNullParameter(failureData, "failureData");
                   AppLogger.logWriter.log("LeadCategory error" + new Gson().toJson(failureData));
                   // The detail text wins when it is non-empty. For example, a detail of "" with a
                   // msg of "Timeout" shows "Timeout", while a detail of "Bad token" shows "Bad
                   // token". String.valueOf turns a null msg into the text "null".
                   if (failureData.getDetail().length() == 0) {
                       // Reading the view only now, when the reply arrives, matters: if the screen
                       // was detached meanwhile, the early return shows nothing.
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(String.valueOf(failureData.getMsg()));
                   } else {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(failureData.getDetail());
                   }
               }
               @Override
               public void onSuccess(LeadCategoryResponse responseData) {
                   Intrinsics.checkNotNullParameter(responseData, "responseData");
                   // The view is notified before logging, so the response is still logged when no
                   // view is attached.
                   LeadView view = LeadCategoryPresenter.this.getView();
                   if (view != null) {
                       view.onLeadCategoriesLoaded(responseData);
                   }
                   AppLogger.logWriter.log("LeadCategory response" + new Gson().toJson(responseData));
               }
           });
        } catch (Exception exception) {

        }
}

/**
 * Loads every dealer code, using the same detail-else-msg error rule as the category loader but
 * without logging.
 */
public final void loadDealerCodes() {
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
           analyticsRepository.fetchDealerCodes(new ApiCallback<DealerCodeResponse, ApiError>() {
               @Override
               public void onFailure(ApiError failureData) {
                   Intrinsics.checkNotNullParameter(failureData, "failureData");
                   if (failureData.getDetail().length() == 0) {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(String.valueOf(failureData.getMsg()));
                   } else {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(failureData.getDetail());
                   }
               }
               @Override
               public void onSuccess(DealerCodeResponse responseData) {
                   Intrinsics.checkNotNullParameter(responseData, "responseData");
                   LeadView view = LeadCategoryPresenter.this.getView();
                   if (view != null) {
                       view.onDealerCodesLoaded(responseData);
                   }
               }
           });
        } catch (Exception exception) {

        }
}

/**
 * Only this loader needs a Context, which it hands to SourceOfContactService. The "it" label is
 * what the null check reports if context is null.
 */
public final void loadSourceOfContacts(Context context) {
        Intrinsics.checkNotNullParameter(context, "it");
        SourceOfContactService sourceOfContactService = new SourceOfContactService(context);
        try {
           sourceOfContactService.fetchSourceOfContacts(new ApiCallback<SourceOfContactResponse, ApiError>() {
               @Override
               public void onFailure(ApiError failureData) {
                   Intrinsics.checkNotNullParameter(failureData, "failureData");
                   // Unlike the other loaders, this one ignores the detail text and shows msg only
                   // when it is non-null, so a failure with a null msg reaches the view as nothing
                   // at all.
                   String msg = failureData.getMsg();
                   if (msg != null) {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view != null) {
                           view.showError(msg);
                       }
                   }
               }
               @Override
               public void onSuccess(SourceOfContactResponse responseData) {
                   Intrinsics.checkNotNullParameter(responseData, "responseData");
                   LeadView view = LeadCategoryPresenter.this.getView();
                   if (view != null) {
                       view.onSourceOfContactsLoaded(responseData);
                   }
               }
           });
        } catch (Exception e) {
            // An exception thrown while the request is being started is printed to standard output
            // rather than shown to the user.
            System.out.print(e);
        }
}

/**
 * Loads the PPL list through PplRepository, while the zone and region variants below go through
 * AnalyticsRepository.
 */
public final void loadPplList() {
        PplRepository pplService = new PplRepository();
        try {
           pplService.fetchPpl(new ApiCallback<PPLResponse, ApiError>() {

               @Override
               public void onFailure(ApiError failureData) {
                   Intrinsics.checkNotNullParameter(failureData, "failureData");
                   if (failureData.getDetail().length() == 0) {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(String.valueOf(failureData.getMsg()));
                   } else {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(failureData.getDetail());
                   }
               }

               @Override
               public void onSuccess(PPLResponse responseData) {
                   Intrinsics.checkNotNullParameter(responseData, "responseData");
                   LeadView view = LeadCategoryPresenter.this.getView();
                   if (view != null) {
                       // This list has its own view callback, separate from the zone and region
                       // results, so the view can tell the three PPL sources apart.
                       view.onPplListLoaded(responseData);
                   }
               }
           });
        } catch (Exception exception) {

        }
}

/**
 * Fetches the PPL entries for the given zone request and logs the request through its toString
 * before sending it.
 */
public final void loadPplByZone(ZoneListRequest zonename) {
        Intrinsics.checkNotNullParameter(zonename, "zonename");
        AppLogger.logWriter.log("ZoneListRequest " + zonename);
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
           analyticsRepository.fetchPplByZone(zonename, new ApiCallback<PPLResponse, ApiError>() {

               @Override
               public void onFailure(ApiError failureData) {
                   Intrinsics.checkNotNullParameter(failureData, "failureData");
                   if (failureData.getDetail().length() == 0) {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(String.valueOf(failureData.getMsg()));
                   } else {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(failureData.getDetail());
                   }
               }

               @Override
               public void onSuccess(PPLResponse responseData) {
                   Intrinsics.checkNotNullParameter(responseData, "responseData");
                   LeadView view = LeadCategoryPresenter.this.getView();
                   if (view != null) {
                       view.onPplByZoneLoaded(responseData);
                   }
               }
           });
        } catch (Exception exception) {

        }
}

/**
 * Region-filtered dealer codes arrive at the same onDealerCodesLoaded as the unfiltered list from
 * loadDealerCodes, so whichever reply lands last replaces the other in the view.
 */
public final void loadDealerCodesByRegion(SHQRegionRequest request) {

        Intrinsics.checkNotNullParameter(request, "request");
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
           analyticsRepository.fetchDealerCodesByRegion(request, new ApiCallback<DealerCodeResponse, ApiError>() {
               @Override
               public void onFailure(ApiError failureData) {
                   Intrinsics.checkNotNullParameter(failureData, "failureData");
                   if (failureData.getDetail().length() == 0) {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(String.valueOf(failureData.getMsg()));
                   } else {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(failureData.getDetail());
                   }
               }
               @Override
               public void onSuccess(DealerCodeResponse responseData) {
                   Intrinsics.checkNotNullParameter(responseData, "responseData");
                   LeadView view = LeadCategoryPresenter.this.getView();
                   if (view != null) {
                       view.onDealerCodesLoaded(responseData);
                   }
               }
           });
        } catch (Exception e) {
            // As in loadSourceOfContacts, a failure to start the request is printed to standard
            // output.
            System.out.print(e);
        }
}

/**
 * Takes no request argument and delivers its result to onPplForRegionLoaded.
 */
public final void loadPplForRegion() {
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
           analyticsRepository.fetchPplForRegion(new ApiCallback<PPLResponse, ApiError>() {
               @Override
               public void onFailure(ApiError failureData) {
                   Intrinsics.checkNotNullParameter(failureData, "failureData");
                   if (failureData.getDetail().length() == 0) {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(String.valueOf(failureData.getMsg()));
                   } else {
                       LeadView view = LeadCategoryPresenter.this.getView();
                       if (view == null) {
                           return;
                       }
                       view.showError(failureData.getDetail());
                   }
               }
               @Override
               public void onSuccess(PPLResponse responseData) {
                   Intrinsics.checkNotNullParameter(responseData, "responseData");
                   LeadView view = LeadCategoryPresenter.this.getView();
                   if (view != null) {
                       view.onPplForRegionLoaded(responseData);
                   }

               }
           });
        } catch (Exception exception) {

        }
}

/**
 * Relays the clear action to the view. It is the only relay that logs.
 */
public final void onClear() {
        AppLogger.logWriter.log("ON onClearClick");
        LeadView view = getView();
        if (view != null) {
            view.onClearClick();
        }
}

/**
 * Relays dismiss to the view and does nothing if no view is attached.
 */
public final void onDismiss() {
        LeadView view = getView();
        if (view != null) {
            view.onDismissClick();
        }
}
/**
 * Relays refresh to the view, which decides what reloading means.
 */
public final void onRefresh() {
    LeadView view = getView();
    if (view != null) {
        view.onRefreshClick();
    }
}

/**
 * Relays submit to the view. Validation is not run here; the view calls validateSelection itself.
 */
public final void onSubmit() {
        LeadView view = getView();
        if (view != null) {
            view.onSubmitClick();
        }
}

  // Returns the first validation message that applies to the current selection, or the success message.
  public final String validateSelection(
            Activity activity,
            String userRole,
            String selected_dealer_code,
            String zoneName,
            String regionName,
            String leadCategory,
            String mobileNumber,
            String sourceOfContact,
            String pplName,
            String dealerName,
            String[] pplList,
            String[] sourceList,
            String[] categoryList,
            String[] dealerList
    ) {

        // Only these five arguments must be non-null. Every later string and array is tested for
        // null before use.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(userRole, "userRole");
        Intrinsics.checkNotNullParameter(selected_dealer_code, "selected_dealer_code");
        Intrinsics.checkNotNullParameter(zoneName, "zoneName");
        Intrinsics.checkNotNullParameter(regionName, "regionName");

        // If resources is null, every branch stores null, and the final String.valueOf returns the
        // text "null".
        Resources resources = activity.getResources();
        String actualValidation = "";

        // The branches are tried in order and the first match wins. For example, an SHQ user with
        // no dealer, no region and no zone gets select_zone. The same user with zone "North" but
        // no region gets select_region.
        if (Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name()) &&
                (selected_dealer_code.length() == 0) &&
                (regionName.length() == 0) &&
                (zoneName.length() == 0)) {
            actualValidation = resources != null ? resources.getString(R.string.select_zone) : null;

        } else if (Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name()) &&
                (selected_dealer_code.length() == 0) &&
                (regionName.length() == 0) &&
                (zoneName.length() != 0)
        ) {
            actualValidation = resources != null ? resources.getString(R.string.select_region) : null;

        } else if ((Intrinsics.areEqual(userRole, HierarchyRole.ZM.name()) || Intrinsics.areEqual(userRole, "EMRG MKT ZM")) &&
                (selected_dealer_code.length() == 0) &&
                (regionName.length() == 0)
        ) {
            actualValidation = resources != null ? resources.getString(R.string.select_region) : null;

        } else if ((Intrinsics.areEqual(userRole, HierarchyRole.DAM.name()) ||
                Intrinsics.areEqual(userRole, HierarchyRole.RM.name()) ||
                Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name()) ||
                Intrinsics.areEqual(userRole, "EMRG MKT RM"))
                &&
                ((selected_dealer_code.length() == 0)
                ||
                Intrinsics.areEqual(selected_dealer_code, resources != null ? resources.getString(R.string.select_dealer) : null))) {

            actualValidation = resources != null ? resources.getString(R.string.select_dealer_code_validation) : null;

        } else if (
                (leadCategory == null || leadCategory.length() == 0) &&
                (mobileNumber == null || mobileNumber.length() == 0) &&
                (String.valueOf(sourceOfContact).length() == 0) &&
                (pplList == null || pplList.length == 0) &&
                (sourceList == null || sourceList.length == 0) &&
                (categoryList == null || categoryList.length == 0) &&
                (dealerList == null || dealerList.length == 0) &&
                (dealerName == null || dealerName.length() == 0) &&
                ((pplName == null) || (pplName.length() == 0))
        ) {
            actualValidation = resources != null ? resources.getString(R.string.select_any_value) : null;

        } else {
            // DialogHelper's length check runs first. If mobileNumber is null, validLength stays
            // null and checkNotNull throws.
            Boolean validLength = mobileNumber != null ? DialogHelper.instance.isValidMobileLength(mobileNumber) : null;
            Intrinsics.checkNotNull(validLength);

            // The mobile checks run in a fixed order, length, then first digit, then repeated
            // digits, so only the first failing rule is reported.
            if (!validLength) {

                actualValidation =
                        resources != null ? resources.getString(R.string.mobile_length_error) : null;
                Intrinsics.checkNotNull(actualValidation);

            } else if (mobileNumber.length() > 0 && DialogHelper.instance.isFirstDigitBelowSix(mobileNumber)) {

                actualValidation = resources != null ? resources.getString(R.string.mobile_digit_start_error) : null;
                Intrinsics.checkNotNull(actualValidation);

            } else if (mobileNumber.length() > 0 && DialogHelper.instance.isRepeatingDigits(mobileNumber)) {

                actualValidation = resources != null ? resources.getString(R.string.mobile_digit_error) : null;
                Intrinsics.checkNotNull(actualValidation);

            } else {
                // Reached only when every earlier rule passes. The caller compares the returned
                // text with this success string.
                actualValidation = resources != null ? resources.getString(R.string.success_validation) : null;
            }
        }

        // The value is always a non-null String, even when no resource text was available.
        return String.valueOf(actualValidation);
    }}
