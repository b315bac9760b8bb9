package unnamed;

import com.peldera.myleadsanalytics.data.api.source_of_contact.SourceOfContactResponse;

import java.util.HashMap;

public interface LeadClassificationApi {
    @dp0("/api/myleads-analytics/get/offline/lead_classification/")
    ov<SourceOfContactResponse> getLeadClassification(@as0 HashMap<String, String> headers);
}
