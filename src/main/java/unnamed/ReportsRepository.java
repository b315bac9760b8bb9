/*
 * Builds ReportsApi from the Retrofit scope that ServiceLocator returns for AppConfig's settings.
 * Calls run by wrapping an ApiCallback in ApiCallbackAdapter and passing it to Retrofit's enqueue.
 */
package unnamed;

import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Retrofit;

/** Hands ReportsApi's calls to an ApiCallback; the service is built as PplRepository builds its own. */
public class ReportsRepository {
    public final ReportsApi service;

    public ReportsRepository() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // service stays null when no scope is returned.
        this.service = scope != null ? scope.create(ReportsApi.class) : null;
    }

    /** A service of the same backend (another area's interface). */
    public final <S> S create(Class<S> api) {
        AppConfig config = AppConfig.instance;
        // The scope is looked up again on every call, so each result is a new service object, or
        // null when there is no scope.
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        return scope != null ? scope.create(api) : null;
    }

    public final <T> void enqueue(Call<T> call, ApiCallback<T, ApiError> callback) {
        call.enqueue(new ApiCallbackAdapter<>(callback));
    }
}
