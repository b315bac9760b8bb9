/*
 * Drives the three server calls of the CNG calculator: the state list, the PPL list and the
 * calculation itself. Each call is sent with ApiConfig's auth headers, queued asynchronously and
 * answered through a Reply wrapped in ApiCallbackAdapter. A success goes to the matching
 * CngCalculatorNavigator callback, and a failure goes to onError; both reach the view only while
 * one is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.cng_calculator.CngCalculateRequest;
import com.peldera.myleadsanalytics.data.api.cng_calculator.CngCalculatorResponse;
import com.peldera.myleadsanalytics.data.api.cng_calculator.PPLResponse;
import com.peldera.myleadsanalytics.data.api.cng_calculator.StateResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * Presenter of the CNG calculator screen, bound to activity_cng_calculator.
 */
public class FuelViewModel extends BasePresenter<CngCalculatorNavigator> {
    private final CngApi service;

    public FuelViewModel() {
        AppConfig config = AppConfig.instance;
        // The Retrofit instance comes from ServiceLocator for the app's current config data and
        // activity state; when it returns null, service stays null.
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        service = scope != null ? scope.create(CngApi.class) : null;
    }

    public void fetchStateList() {
        service.fetchStateList(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(new Reply<StateResponse>() {
            @Override
            public void onSuccess(StateResponse responseData) {
                // getView() may be null when no view is attached, and then the result is dropped
                // rather than delivered later.
                if (getView() != null) getView().onStateListFetched(responseData);
            }
        }));
    }

    public void fetchPplList() {
        service.fetchPplList(ApiConfig.instance.getAuthToken()).enqueue(new ApiCallbackAdapter<>(new Reply<PPLResponse>() {
            @Override
            public void onSuccess(PPLResponse responseData) {
                if (getView() != null) getView().onPplListFetched(responseData);
            }
        }));
    }

    public void calculateCng(CngCalculateRequest request) {
        service.calculateCng(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(new Reply<CngCalculatorResponse>() {
            @Override
            public void onSuccess(CngCalculatorResponse responseData) {
                if (getView() != null) getView().onCngCalculated(responseData);
            }
        }));
    }

    /** A refused or failed call is reported through onError. */
    private abstract class Reply<T> implements ApiCallback<T, ApiError> {
        @Override
        public void onFailure(ApiError failureData) {
            // Only the detail text of the ApiError reaches the view.
            if (getView() != null) getView().onError(failureData.getDetail());
        }
    }
}
