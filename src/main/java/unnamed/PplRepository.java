package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.restapicommunicator.models.ApiError;

public final class PplRepository {
    public final PplApi service;

    public PplRepository() {
        ServiceLocator locator = ServiceLocator.instance;
        AppConfig config = AppConfig.instance;
        ServiceScope scope = locator.getScope(config.createConfigData(), config.createBaseActivityState());
        // service stays null when no scope is available.
        this.service = scope != null ? scope.create(PplApi.class) : null;
    }

    public final void fetchPpl(ApiCallback<PPLResponse, ApiError> reddResponseListener) {
        Preconditions.checkNotNullParameter(reddResponseListener, "reddResponseListener");
        PplApi api = this.service;
        ApiCall<PPLResponse> call = null;
        if (api != null) {
            call = api.createCall(ApiConfig.instance.getPplEndpoint());
        }
        // Without a scope, call is still null when it reaches this check, and nothing is enqueued.
        Preconditions.checkNotNull(call);
        call.enqueue(new PplCallback(reddResponseListener));
    }
}
