/*
 * Adapts a Retrofit callback to an ApiCallback for the PPL fetch: status 200 passes the body to
 * onSuccess, while any other status or a transport failure is turned into an ApiError by
 * ApiErrorMapper and sent to onFailure.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.redd.PPLResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PplCallback implements Callback<PPLResponse> {
    public final ApiCallback<PPLResponse, ApiError> callback;

    public PplCallback(ApiCallback<PPLResponse, ApiError> callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<PPLResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.callback.onFailure(ApiErrorMapper.INSTANCE.fromThrowable(t));
    }

    @Override
    public void onResponse(Call<PPLResponse> call, Response<PPLResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Integer code = Integer.valueOf(response.code());
        // Only exactly 200 counts as success, so a 201 or 204 goes to onFailure. A 200 with a null
        // body throws from checkNotNull instead of reaching either callback.
        if (code != null && code.intValue() == 200) {
            PPLResponse data = response.body();
            Intrinsics.checkNotNull(data);
            this.callback.onSuccess(data);
            return;
        }
        this.callback.onFailure(ApiErrorMapper.INSTANCE.fromResponse(response));
    }
}
