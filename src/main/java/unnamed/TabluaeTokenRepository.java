/*
 * Builds a TabluaeTokenService from the ServiceLocator's Retrofit scope. It then requests the
 * token asynchronously with the current auth headers, wrapping the caller's ApiCallback in
 * ApiCallbackAdapter.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tabluaeToken.TabluaeTokenResp;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * Asks the backend for the web dashboards' token (TabluaeTokenResp.sitename).
 */
public final class TabluaeTokenRepository {
    public final TabluaeTokenService service;

    public TabluaeTokenRepository() {
        ServiceLocator locator = ServiceLocator.instance;
        AppConfig config = AppConfig.instance;
        Retrofit scope = locator.getScope(config.createConfigData(), config.createBaseActivityState());
        // service is left null when the locator returns no scope.
        this.service = scope != null ? scope.create(TabluaeTokenService.class) : null;
    }

    public final void fetchToken(ApiCallback<TabluaeTokenResp, ApiError> callback) {
        // A null callback throws here, before any request is made.
        Intrinsics.checkNotNullParameter(callback, "callback");
        service.getTableauToken(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
