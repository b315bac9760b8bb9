/*
 * Creates the analytics API service from the Retrofit instance the ServiceLocator returns for the
 * app config, and fetches the PPL list asynchronously, with results delivered through PplCallback.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PplRepository {
    public final AnalyticsApiService service;

    public PplRepository() {
        ServiceLocator locator = ServiceLocator.instance;
        AppConfig config = AppConfig.instance;
        Retrofit scope = locator.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(AnalyticsApiService.class) : null;
    }

    public final void fetchPpl(ApiCallback<PPLResponse, ApiError> reddResponseListener) {
        Intrinsics.checkNotNullParameter(reddResponseListener, "reddResponseListener");
        AnalyticsApiService api = this.service;
        Call<PPLResponse> call = null;
        if (api != null) {
            call = api.fetchPplList(ApiConfig.instance.getPplEndpoint());
        }
        // If no Retrofit instance was available, service and call are null and checkNotNull throws
        // before anything is enqueued.
        Intrinsics.checkNotNull(call);
        call.enqueue(new PplCallback(reddResponseListener));
    }
}
