/*
 * Builds the feedback service once from the shared Retrofit scope. It then posts each request with
 * the current auth headers and hands the attached view either the reply or the error's detail and
 * code.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.tdfeedback.ResponceGetTDFeedback;
import com.peldera.myleadsanalytics.data.api.tdfeedback.TdFeedbackRequest;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Loads the test-drive feedback of an opportunity for the feedback screen.
 */
public final class TdFeedbackViewModel extends BasePresenter<TdFeedbackView> {
    private final TdFeedbackApi service;

    public TdFeedbackViewModel() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // getScope may return null, and the service then stays null for the life of this object.
        service = scope != null ? scope.create(TdFeedbackApi.class) : null;
    }

    public void fetchTdFeedback(TdFeedbackRequest request) {
        // Without a service no request is made, and the view is still told through showMessage
        // with empty text and status.
        if (service == null) {
            if (getView() != null) getView().showMessage("", "");
            return;
        }
        // The auth headers are read on every call, not at construction.
        service.fetchTdFeedback(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(new ApiCallback<ResponceGetTDFeedback, ApiError>() {
            @Override
            public void onSuccess(ResponceGetTDFeedback responseData) {
                if (getView() != null) getView().onFeedbackLoaded(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) getView().showMessage(failureData.getDetail(), String.valueOf(failureData.getError_code()));
            }
        }));
    }
}
