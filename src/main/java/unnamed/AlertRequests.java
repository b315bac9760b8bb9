/*
 * Holds one shared ReportsRepository. api() builds the AlertApi from it, and send enqueues a call
 * on it with an ApiCallback that unwraps the result into the two small callbacks.
 */
package unnamed;

import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Call;

/**
 * Sends one AlertApi call and hands the reply to onReply, or the error (the reply's detail, or
 * else its msg) to onError.
 */
public final class AlertRequests {
    public interface Reply<T> {
        void onReply(T responseData);
    }

    public interface Failure {
        void onError(String message);
    }

    /**
     * Shared by every alert request; api and send both go through this instance.
     */
    public static final ReportsRepository repository = new ReportsRepository();

    /**
     * Each call asks the repository to create the AlertApi again.
     */
    public static AlertApi api() {
        return repository.create(AlertApi.class);
    }

    public static <T> void send(Call<T> call, Reply<T> reply, Failure failure) {
        repository.enqueue(call, new ApiCallback<T, ApiError>() {
            @Override
            public void onSuccess(T responseData) {
                reply.onReply(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                String detail = failureData.getDetail();
                String msg = failureData.getMsg();
                // Example: detail "" and msg "Timeout" gives "Timeout", while detail null and msg
                // null gives "", so onError never receives null.
                failure.onError(detail != null && detail.length() != 0 ? detail : msg != null ? msg : "");
            }
        });
    }

    private AlertRequests() {
    }
}
