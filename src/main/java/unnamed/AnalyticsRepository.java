/*
 * Builds one AnalyticsApiService from the Retrofit scope that ServiceLocator returns for the app's
 * config, then offers one method per lookup. Each method adds the current auth token, enqueues the
 * call and wraps the caller's ApiCallback in ApiCallbackAdapter, so only status 200 with a body
 * reaches onSuccess. Calls are asynchronous and return nothing; results arrive only through the
 * callback, on whatever thread Retrofit delivers them.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.ColorRequest;
import com.peldera.myleadsanalytics.data.api.redd.ColorResponse;
import com.peldera.myleadsanalytics.data.api.redd.FuelRequest;
import com.peldera.myleadsanalytics.data.api.redd.FuelResponse;
import com.peldera.myleadsanalytics.data.api.redd.PLRequest;
import com.peldera.myleadsanalytics.data.api.redd.PLResponse;
import com.peldera.myleadsanalytics.data.api.redd.ReddRequest;
import com.peldera.myleadsanalytics.data.api.redd.ReddResponse;
import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.regiondetails.SHQRegionRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneListRequest;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Lookup lists through AnalyticsApiService: dealer codes (all, or of one region), the zones, and
 * the regions of chosen zones; and the REC-EDD product lists (PPL, fuel, PL, colour) and dates.
 */
public final class AnalyticsRepository {
    /**
     * Null when ServiceLocator returns no scope, and every method then throws NullPointerException
     * when it calls the service.
     */
    public final AnalyticsApiService service;

    public AnalyticsRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(AnalyticsApiService.class) : null;
    }

    public final void fetchDealerCodes(ApiCallback<DealerCodeResponse, ApiError> callback) {
        // The token is read at call time, so a token changed after construction is used by later
        // calls.
        service.fetchDealerCodes(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchDealerCodesByRegion(SHQRegionRequest request, ApiCallback<DealerCodeResponse, ApiError> callback) {
        // Only the region string from the request is sent.
        service.fetchDealerCodesByRegion(ApiConfig.instance.getAuthToken(), request.getRegion()).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchPplForRegion(ApiCallback<PPLResponse, ApiError> callback) {
        // Goes to the service's fetchZones, with the reply decoded as PPLResponse.
        service.fetchZones(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchPplByZone(ZoneListRequest request, ApiCallback<PPLResponse, ApiError> callback) {
        // Goes to the service's fetchRegions with the ZoneListRequest, again decoded as
        // PPLResponse.
        service.fetchRegions(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void getPPL(ApiCallback<PPLResponse, ApiError> callback) {
        service.fetchPplList(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void getFuel(FuelRequest request, ApiCallback<FuelResponse, ApiError> callback) {
        service.fetchFuelList(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void getPL(PLRequest request, ApiCallback<PLResponse, ApiError> callback) {
        service.fetchPlList(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void getColors(ColorRequest request, ApiCallback<ColorResponse, ApiError> callback) {
        service.fetchColors(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void getRedd(ReddRequest request, ApiCallback<ReddResponse, ApiError> callback) {
        // Calls the service's fetchExpectedDeliveryDate with the request.
        service.fetchExpectedDeliveryDate(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
