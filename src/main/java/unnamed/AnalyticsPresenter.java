/*
 * Drives the analytics screen. Each fetch method builds a fresh AnalyticsRepository, starts one
 * request with an anonymous callback, and reports the outcome to the AnalyticsView if getView
 * returns one when the callback runs. Failures go to showError and successes to a
 * response-specific view method, so the view must handle the callback for every request it
 * triggers. validateSelection is separate and synchronous: it checks the user's filter choices in
 * a fixed order and returns the localized message for the first missing one, or a success message.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.redd.ColorRequest;
import com.peldera.myleadsanalytics.data.api.redd.ColorResponse;
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.FuelRequest;
import com.peldera.myleadsanalytics.data.api.redd.FuelResponse;
import com.peldera.myleadsanalytics.data.api.redd.PLRequest;
import com.peldera.myleadsanalytics.data.api.redd.PLResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.redd.ReddRequest;
import com.peldera.myleadsanalytics.data.api.redd.ReddResponse;
import com.peldera.myleadsanalytics.data.api.regiondetails.SHQRegionRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneListRequest;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsPresenter extends BasePresenter<AnalyticsView> {

    /**
     * Does nothing when the request is null: no call is made and the view gets no callback.
     * Exceptions thrown while starting the request are swallowed, so in that case the view also
     * gets no callback.
     */
    public final void fetchRedd(final ReddRequest reddRequest) {
        // A new repository is made per call, so concurrent fetches share nothing at this level and
        // may finish in any order.
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            if (reddRequest != null) {
                analyticsRepository.getRedd(reddRequest, new ApiCallback<ReddResponse, ApiError>() {
                    @Override
                    public void onFailure(ApiError apiError) {
                        // An empty detail falls back to the message, and String.valueOf turns a
                        // null message into the text "null"; otherwise the detail string is shown.
                        Intrinsics.checkNotNullParameter(apiError, "failureData");
                        if (apiError.getDetail().length() == 0) {
                            // getView is read at callback time and may return null then, in which
                            // case the error is dropped.
                            AnalyticsView view = AnalyticsPresenter.this.getView();
                            if (view != null) {
                                view.showError(String.valueOf(apiError.getMsg()));
                            }
                        } else {
                            AnalyticsView view = AnalyticsPresenter.this.getView();
                            if (view != null) {
                                view.showError(apiError.getDetail());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ReddResponse reddResponse) {
                        Intrinsics.checkNotNullParameter(reddResponse, "responseData");
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            // The response object is passed on as received; the presenter keeps no
                            // state between requests.
                            view.onReddResponse(reddResponse);
                        }
                    }
                });
            }
        } catch (Exception unused) {
        }
    }

    public final void fetchColors(ColorRequest colorRequest) {
        // Unlike fetchRedd, a null request fails here at once instead of being skipped.
        Intrinsics.checkNotNullParameter(colorRequest, "colorRequest");
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            analyticsRepository.getColors(colorRequest, new ApiCallback<ColorResponse, ApiError>() {
                @Override
                public void onFailure(ApiError apiError) {
                    Intrinsics.checkNotNullParameter(apiError, "failureData");
                    // Same error rule as fetchRedd: the detail if it is non-empty, else the
                    // message; the early returns only end the method.
                    if (apiError.getDetail().length() == 0) {
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            view.showError(String.valueOf(apiError.getMsg()));
                            return;
                        }
                        return;
                    }
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.showError(apiError.getDetail());
                    }
                }

                @Override
                public void onSuccess(ColorResponse colorResponse) {
                    Intrinsics.checkNotNullParameter(colorResponse, "responseData");
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.onColorResponse(colorResponse);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Takes no request; success goes to onDealerCodeResponse, the same view method
     * fetchRegionDetails uses.
     */
    public final void fetchDealerCodes() {
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            analyticsRepository.fetchDealerCodes(new ApiCallback<DealerCodeResponse, ApiError>() {
                @Override
                public void onFailure(ApiError apiError) {
                    Intrinsics.checkNotNullParameter(apiError, "failureData");
                    if (apiError.getDetail().length() == 0) {
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            view.showError(String.valueOf(apiError.getMsg()));
                            return;
                        }
                        return;
                    }
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.showError(apiError.getDetail());
                    }
                }

                @Override
                public void onSuccess(DealerCodeResponse dealerCodeResponse) {
                    Intrinsics.checkNotNullParameter(dealerCodeResponse, "responseData");
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.onDealerCodeResponse(dealerCodeResponse);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Fuel options arrive in onFuelResponse; errors follow the detail-then-message rule.
     */
    public final void fetchFuel(FuelRequest fuelRequest) {
        Intrinsics.checkNotNullParameter(fuelRequest, "fuelRequest");
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            analyticsRepository.getFuel(fuelRequest, new ApiCallback<FuelResponse, ApiError>() {
                @Override
                public void onFailure(ApiError apiError) {
                    Intrinsics.checkNotNullParameter(apiError, "failureData");
                    if (apiError.getDetail().length() == 0) {
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            view.showError(String.valueOf(apiError.getMsg()));
                            return;
                        }
                        return;
                    }
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.showError(apiError.getDetail());
                    }
                }

                @Override
                public void onSuccess(FuelResponse fuelResponse) {
                    Intrinsics.checkNotNullParameter(fuelResponse, "responseData");
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.onFuelResponse(fuelResponse);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * The argument is checked non-null before any repository is made; results go to onPLResponse.
     */
    public final void fetchPL(PLRequest pLRequest) {
        Intrinsics.checkNotNullParameter(pLRequest, "plRequest");
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            analyticsRepository.getPL(pLRequest, new ApiCallback<PLResponse, ApiError>() {
                @Override
                public void onFailure(ApiError apiError) {
                    Intrinsics.checkNotNullParameter(apiError, "failureData");
                    if (apiError.getDetail().length() == 0) {
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            view.showError(String.valueOf(apiError.getMsg()));
                            return;
                        }
                        return;
                    }
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.showError(apiError.getDetail());
                    }
                }

                @Override
                public void onSuccess(PLResponse pLResponse) {
                    Intrinsics.checkNotNullParameter(pLResponse, "responseData");
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.onPLResponse(pLResponse);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * PPLResponse is shared with fetchZoneList and fetchPplSummary, and each delivers it to a
     * different view method, which is how the view tells the three requests apart.
     */
    public final void fetchPPL() {
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            analyticsRepository.getPPL(new ApiCallback<PPLResponse, ApiError>() {
                @Override
                public void onFailure(ApiError apiError) {
                    Intrinsics.checkNotNullParameter(apiError, "failureData");
                    if (apiError.getDetail().length() == 0) {
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            view.showError(String.valueOf(apiError.getMsg()));
                            return;
                        }
                        return;
                    }
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.showError(apiError.getDetail());
                    }
                }

                @Override
                public void onSuccess(PPLResponse pPLResponse) {
                    Intrinsics.checkNotNullParameter(pPLResponse, "responseData");
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.onPPLResponse(pPLResponse);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    public final void fetchZoneList(ZoneListRequest zoneListRequest) {
        Intrinsics.checkNotNullParameter(zoneListRequest, "zonename");
        // The request is logged through its string form before the call is made.
        AppLogger.Companion.log("ZoneListRequest " + zoneListRequest);
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            analyticsRepository.fetchPplByZone(zoneListRequest, new ApiCallback<PPLResponse, ApiError>() {
                @Override
                public void onFailure(ApiError apiError) {
                    Intrinsics.checkNotNullParameter(apiError, "failureData");
                    if (apiError.getDetail().length() == 0) {
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            view.showError(String.valueOf(apiError.getMsg()));
                            return;
                        }
                        return;
                    }
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.showError(apiError.getDetail());
                    }
                }

                @Override
                public void onSuccess(PPLResponse pPLResponse) {
                    Intrinsics.checkNotNullParameter(pPLResponse, "responseData");
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.onZoneListResponse(pPLResponse);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Region-scoped dealer codes reuse onDealerCodeResponse, so by callback alone the view cannot
     * tell them from fetchDealerCodes results.
     */
    public final void fetchRegionDetails(SHQRegionRequest sHQRegionRequest) {
        Intrinsics.checkNotNullParameter(sHQRegionRequest, "request");
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            analyticsRepository.fetchDealerCodesByRegion(sHQRegionRequest, new ApiCallback<DealerCodeResponse, ApiError>() {
                @Override
                public void onFailure(ApiError apiError) {
                    Intrinsics.checkNotNullParameter(apiError, "failureData");
                    if (apiError.getDetail().length() == 0) {
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            view.showError(String.valueOf(apiError.getMsg()));
                            return;
                        }
                        return;
                    }
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.showError(apiError.getDetail());
                    }
                }

                @Override
                public void onSuccess(DealerCodeResponse dealerCodeResponse) {
                    Intrinsics.checkNotNullParameter(dealerCodeResponse, "responseData");
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.onDealerCodeResponse(dealerCodeResponse);
                    }
                }
            });
        } catch (Exception e) {
            // Unlike the other fetch methods, an exception while starting this request is printed
            // to standard output rather than dropped silently.
            System.out.print(e);
        }
    }

    /**
     * The region PPL summary is delivered to onPplSummaryResponse.
     */
    public final void fetchPplSummary() {
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();
        try {
            analyticsRepository.fetchPplForRegion(new ApiCallback<PPLResponse, ApiError>() {
                @Override
                public void onFailure(ApiError apiError) {
                    Intrinsics.checkNotNullParameter(apiError, "failureData");
                    if (apiError.getDetail().length() == 0) {
                        AnalyticsView view = AnalyticsPresenter.this.getView();
                        if (view != null) {
                            view.showError(String.valueOf(apiError.getMsg()));
                            return;
                        }
                        return;
                    }
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.showError(apiError.getDetail());
                    }
                }

                @Override
                public void onSuccess(PPLResponse pPLResponse) {
                    Intrinsics.checkNotNullParameter(pPLResponse, "responseData");
                    AnalyticsView view = AnalyticsPresenter.this.getView();
                    if (view != null) {
                        view.onPplSummaryResponse(pPLResponse);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Returns a message for the first failing check: the select_zone, select_region,
     * select_dealer_code_validation, select_ppl_validation or select_fuel_validation string, or
     * success_validation when all checks pass. Checks run in the order zone, region, dealer, PPL,
     * fuel. Each check treats both an empty value and its matching placeholder string as missing.
     * Roles are matched by exact string against HierarchyRole names or the literal EMRG MKT roles,
     * so a role spelled any other way skips the role-specific checks. Every parameter is checked
     * non-null first.
     */
    public final String validateSelection(Activity activity, String pplName, String fuelName, String userRole, String colorName, String selectedDealerCode, String zoneName, String regionName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(pplName, "pplName");
        Intrinsics.checkNotNullParameter(fuelName, "fuelName");
        Intrinsics.checkNotNullParameter(userRole, "userRole");
        Intrinsics.checkNotNullParameter(colorName, "colorName");
        Intrinsics.checkNotNullParameter(selectedDealerCode, "selected_dealer_code");
        Intrinsics.checkNotNullParameter(zoneName, "zoneName");
        Intrinsics.checkNotNullParameter(regionName, "regionName");
        // Without resources the message is the text "null", as String.valueOf(null) gives.
        if (!Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name()) || zoneName.length() != 0 || selectedDealerCode.length() != 0 || regionName.length() != 0) {
            // Resources are read again before each comparison; if getResources gives null, the
            // placeholder compared against is null and never matches the non-null argument.
            Resources resources = activity.getResources();
            if (!Intrinsics.areEqual(zoneName, resources != null ? resources.getString(R.string.select_zone) : null)) {
                // SHQ must pick a region; for example, role "SHQ", zone "North", dealer "D1",
                // region "" passes the zone check and then returns select_region.
                if (Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name())) {
                    boolean regionMissing = regionName.length() == 0;
                    if (!regionMissing) {
                        Resources resources2 = activity.getResources();
                        regionMissing = Intrinsics.areEqual(regionName, resources2 != null ? resources2.getString(R.string.select_region) : null);
                    }
                    if (regionMissing) {
                        Resources resources3 = activity.getResources();
                        if (resources3 != null) {
                            return resources3.getString(R.string.select_region);
                        }
                        return "null";
                    }
                }
                // The two ZM roles follow the same region rule; for example, role "ZM", zone
                // "North", region "" yields select_region.
                if (Intrinsics.areEqual(userRole, HierarchyRole.ZM.name()) || Intrinsics.areEqual(userRole, "EMRG MKT ZM")) {
                    boolean regionMissing = regionName.length() == 0;
                    if (!regionMissing) {
                        Resources resources4 = activity.getResources();
                        regionMissing = Intrinsics.areEqual(regionName, resources4 != null ? resources4.getString(R.string.select_region) : null);
                    }
                    if (regionMissing) {
                        Resources resources5 = activity.getResources();
                        if (resources5 != null) {
                            return resources5.getString(R.string.select_region);
                        }
                        return "null";
                    }
                }
                // Six roles must pick a dealer. The placeholder compared against is select_dealer,
                // while the message returned is select_dealer_code_validation. Any role not in
                // this list skips straight to the PPL check.
                if (Intrinsics.areEqual(userRole, HierarchyRole.DAM.name()) || Intrinsics.areEqual(userRole, HierarchyRole.RM.name()) || Intrinsics.areEqual(userRole, HierarchyRole.ZM.name()) || Intrinsics.areEqual(userRole, HierarchyRole.SHQ.name()) || Intrinsics.areEqual(userRole, "EMRG MKT RM") || Intrinsics.areEqual(userRole, "EMRG MKT ZM")) {
                    boolean dealerMissing = selectedDealerCode.length() == 0;
                    if (!dealerMissing) {
                        Resources resources6 = activity.getResources();
                        dealerMissing = Intrinsics.areEqual(selectedDealerCode, resources6 != null ? resources6.getString(R.string.select_dealer) : null);
                    }
                    if (dealerMissing) {
                        Resources resources7 = activity.getResources();
                        if (resources7 != null) {
                            return resources7.getString(R.string.select_dealer_code_validation);
                        }
                        return "null";
                    }
                }
                // PPL is required for every role that reaches this point.
                boolean pplMissing = pplName.length() == 0;
                if (!pplMissing) {
                    Resources resources8 = activity.getResources();
                    pplMissing = Intrinsics.areEqual(pplName, resources8 != null ? resources8.getString(R.string.select_ppl) : null);
                }
                if (pplMissing) {
                    Resources resources9 = activity.getResources();
                    if (resources9 != null) {
                        return resources9.getString(R.string.select_ppl_validation);
                    }
                    return "null";
                }
                // Success is returned only inside this branch: fuel must be non-empty and differ
                // from the select_fuel placeholder. For example, role "RM", zone "North", dealer
                // "D7", PPL "X", fuel "Petrol" gives success_validation; the same input with fuel
                // "" falls through to select_fuel_validation.
                if (fuelName.length() != 0) {
                    Resources resources10 = activity.getResources();
                    if (!Intrinsics.areEqual(fuelName, resources10 != null ? resources10.getString(R.string.select_fuel) : null)) {
                        Resources resources11 = activity.getResources();
                        if (resources11 != null) {
                            return resources11.getString(R.string.success_validation);
                        }
                        return "null";
                    }
                }
                Resources resources12 = activity.getResources();
                if (resources12 != null) {
                    return resources12.getString(R.string.select_fuel_validation);
                }
                return "null";
            }
        }
        // Reached only from the zone checks above, because every later failure returns earlier.
        Resources resources13 = activity.getResources();
        if (resources13 != null) {
            return resources13.getString(R.string.select_zone);
        }
        return "null";
    }
}
