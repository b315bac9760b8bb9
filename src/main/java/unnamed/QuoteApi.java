/*
 * Fetches the quote of an opportunity through Retrofit. The constructor builds the service once
 * from the scope that ServiceLocator returns. fetchQuote adds the current auth token and enqueues
 * the call, and ApiCallbackAdapter passes the result to the given callback.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.opportunity.QuoteRequest;
import com.peldera.myleadsanalytics.data.api.opportunity.QuoteResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * The quote of an opportunity, which decides the stage menu of a results card.
 */
public final class QuoteApi {
    private final OptySearchService service;

    public QuoteApi() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // The service stays null when no scope is returned.
        service = scope != null ? scope.create(OptySearchService.class) : null;
    }

    public void fetchQuote(QuoteRequest request, ApiCallback<QuoteResponse, ApiError> callback) {
        service.fetchQuote(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
