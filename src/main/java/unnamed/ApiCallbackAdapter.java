/*
 * Retrofit calls onResponse or onFailure once per call, and this adapter turns either into exactly
 * one ApiCallback method. ApiErrorMapper builds the ApiError from a non-200 response or from the
 * throwable.
 */
package unnamed;

import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit reply to an ApiCallback as PplCallback does: status 200 with a body is
 * success, anything else goes through ApiErrorMapper.
 */
public final class ApiCallbackAdapter<T> implements Callback<T> {
    private final ApiCallback<T, ApiError> callback;

    public ApiCallbackAdapter(ApiCallback<T, ApiError> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Example: status 201 with a body, or 200 with no body, counts as a failure.
        if (response.code() == 200 && response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            callback.onFailure(ApiErrorMapper.INSTANCE.fromResponse(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Reached when no HTTP response was produced, such as a network error or a body that
        // failed to convert.
        callback.onFailure(ApiErrorMapper.INSTANCE.fromThrowable(t));
    }
}
