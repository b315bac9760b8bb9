package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse;
import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.myleadsanalytics.data.api.regiondetails.SHQRegionRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneListRequest;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Lookup lists through AnalyticsApiService: dealer codes (all, or of one region), the zones, and
 * the regions of chosen zones.
 */
public final class AnalyticsRepository {
    public final AnalyticsApiService service;

    public AnalyticsRepository() {
        AppConfig config = AppConfig.instance;
        ServiceScope scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(AnalyticsApiService.class) : null;
    }

    public final void fetchDealerCodes(ApiCallback<DealerCodeResponse, ApiError> callback) {
        service.fetchDealerCodes(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchDealerCodesByRegion(SHQRegionRequest request, ApiCallback<DealerCodeResponse, ApiError> callback) {
        service.fetchDealerCodesByRegion(ApiConfig.instance.getAuthToken(), request.getRegion()).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchPplForRegion(ApiCallback<PPLResponse, ApiError> callback) {
        service.fetchZones(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }

    public final void fetchPplByZone(ZoneListRequest request, ApiCallback<PPLResponse, ApiError> callback) {
        service.fetchRegions(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
