/*
 * Creates LeadCategoryApi from the Retrofit instance that ServiceLocator gives for the current
 * config. It then sends the category request with ApiConfig's auth headers and passes the
 * asynchronous reply to the caller through ApiCallbackAdapter.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.searchmodel.LeadCategoryResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Loads the lead categories through LeadCategoryApi.
 */
public final class LeadCategoryService {
    public final LeadCategoryApi service;

    public LeadCategoryService() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // Null when ServiceLocator returns no Retrofit instance.
        this.service = scope != null ? scope.create(LeadCategoryApi.class) : null;
    }

    public final void fetchLeadCategories(ApiCallback<LeadCategoryResponse, ApiError> callback) {
        service.getLeadCategories(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
