package unnamed;

import android.content.Context;

import com.peldera.myleadsanalytics.data.api.source_of_contact.SourceOfContactResponse;
import com.peldera.restapicommunicator.models.ApiError;

/**
 * The sources of contact (lead classifications) through LeadClassificationApi.
 */
public final class SourceOfContactService {
    public final LeadClassificationApi service;

    public SourceOfContactService(Context context) {
        AppConfig config = AppConfig.instance;
        ServiceScope scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        this.service = scope != null ? scope.create(LeadClassificationApi.class) : null;
    }

    public final void fetchSourceOfContacts(ApiCallback<SourceOfContactResponse, ApiError> callback) {
        service.getLeadClassification(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(callback));
    }
}
