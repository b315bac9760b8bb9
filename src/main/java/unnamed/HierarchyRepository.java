/*
 * Builds a HierarchyService from the Retrofit instance that ServiceLocator returns for the current
 * config. It sends one hierarchy request with ApiConfig's auth headers and passes the asynchronous
 * reply to the caller's callback through ApiCallbackAdapter.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Sales hierarchy calls through HierarchyService.
 */
public final class HierarchyRepository {
    public final HierarchyService service;

    public HierarchyRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // Left null when ServiceLocator returns no Retrofit instance.
        this.service = scope != null ? scope.create(HierarchyService.class) : null;
    }

    public final void fetchHierarchy(HierarchyRequest request, ApiCallback<HierarchyResponse, ApiError> callback) {
        service.hierarchy(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
