package unnamed;

import com.peldera.myleadsanalytics.data.api.searchmodel.LeadCategoryResponse;
import com.peldera.restapicommunicator.models.ApiError;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * The lead categories the enquiry search offers.
 */
public final class LeadCategoryService {

    public interface LeadCategoryApi {
        @GET("/api/myleads-analytics/get/lead_category/")
        Call<LeadCategoryResponse> getLeadCategories(@HeaderMap HashMap<String, String> headers);
    }

    public final LeadCategoryApi service;

    public LeadCategoryService() {
        AppConfig config = AppConfig.instance;
        ServiceScope scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(LeadCategoryApi.class) : null;
    }

    public final void fetchLeadCategories(ApiCallback<LeadCategoryResponse, ApiError> callback) {
        service.getLeadCategories(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
