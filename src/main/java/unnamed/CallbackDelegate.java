package unnamed;

/**
 * Passes each connection failure result to delegate unchanged.
 */
public final class CallbackDelegate implements GmsClient.ConnectionFailedListener {
    public final ResultCallback2 delegate;

    public CallbackDelegate(ResultCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnectionFailed(Result3 result) {
        this.delegate.onResult(result);
    }
}
