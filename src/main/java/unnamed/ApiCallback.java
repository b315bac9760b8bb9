/*
 * ApiCallbackAdapter calls exactly one of these methods for each call.
 */
package unnamed;

/**
 * The outcome of one backend call: the reply on success, the error (an ApiError) on failure.
 */
public interface ApiCallback<T, E> {
    void onSuccess(T responseData);

    void onFailure(E failureData);
}
