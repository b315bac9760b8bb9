package unnamed;

/**
 * Receives the finished task itself rather than its result.
 */
public interface TaskCompletionCallback<TResult> {
    void onComplete(PendingTask<TResult> task);
}
