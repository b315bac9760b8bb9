/*
 * Maps Retrofit failures to ApiError for the callbacks, using one Gson instance shared by all
 * calls. fromResponse tries three sources in order: the parsed error body, the HTTP status
 * message, then the status code for a missing error_code.
 */
package unnamed;

import com.google.gson.Gson;
import com.peldera.restapicommunicator.models.ApiError;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Turns a failed call into an ApiError: the server's JSON error body (detail, msg, error_code),
 * else the HTTP status and message; a throwable gives its message.
 */
public final class ApiErrorMapper {
    public static final ApiErrorMapper INSTANCE = new ApiErrorMapper();

    private final Gson gson = new Gson();

    public ApiError fromThrowable(Throwable t) {
        // getLocalizedMessage may be null, for an exception built without a message; msg is then
        // null and no error code is set here.
        ApiError error = new ApiError();
        error.setMsg(t.getLocalizedMessage());
        return error;
    }

    public ApiError fromResponse(Response<?> response) {
        ApiError error = null;
        // try-with-resources closes the error body whether or not parsing succeeds; a non-JSON
        // body throws inside, is swallowed, and leaves error null for the fallback below.
        try (ResponseBody body = response.errorBody()) {
            if (body != null) {
                error = gson.fromJson(body.string(), ApiError.class);
            }
        } catch (Exception ignored) {
        }
        if (error == null) {
            error = new ApiError();
            error.setMsg(response.message());
        }
        // A code from the body wins: a 500 response whose body sets error_code 42 keeps 42, while
        // a body without one gets 500.
        if (error.getError_code() == null) {
            error.setError_code(response.code());
        }
        return error;
    }
}
