/*
 * Fetches the sources of contact asynchronously through LeadClassificationApi. The Retrofit
 * service is built once from the shared ServiceLocator scope, and each result is passed to the
 * caller's ApiCallback through ApiCallbackAdapter.
 */
package unnamed;

import android.content.Context;

import com.peldera.myleadsanalytics.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Loads the sources of contact (offline lead classifications) through LeadClassificationApi.
 */
public final class SourceOfContactService {
    public final Context context;
    public final LeadClassificationApi service;

    public SourceOfContactService(Context context) {
        this.context = context;
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // service stays null when the locator returns no Retrofit scope.
        this.service = scope != null ? scope.create(LeadClassificationApi.class) : null;
    }

    public final void fetchSourceOfContacts(ApiCallback<SourceOfContactResponse, ApiError> callback) {
        // The headers from ApiConfig are read on every call rather than kept from construction.
        service.getLeadClassification(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
