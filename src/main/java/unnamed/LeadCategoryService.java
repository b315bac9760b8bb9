package unnamed;

import com.peldera.myleadsanalytics.data.api.searchmodel.LeadCategoryResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * Loads the lead categories through LeadCategoryApi.
 */
public final class LeadCategoryService {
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
